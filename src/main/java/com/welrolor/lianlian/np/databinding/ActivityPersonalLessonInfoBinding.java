/*
 * Holds typed views of the activity_personal_lesson_info layout plus one bindable variable, a
 * SubscribeLesson, whose values the concrete binding writes into text views. Callers inflate or
 * bind through the static factories, which all go to ViewDataBinding with this layout's id, then
 * call setLesson; the subclass stores the lesson in mLesson and schedules a rebind. getLesson
 * returns whatever was last stored.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.context.view.roundview.RoundLinearLayout;
import com.welrolor.context.view.roundview.RoundTextView;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.SubscribeLesson;
import com.welrolor.lianlian.np.component.recyclerview.MyRecyclerView;
import com.welrolor.lianlian.np.component.textview.FontTextView;
import com.welrolor.lianlian.np.component.titlebar.CustomTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityPersonalLessonInfoBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setLesson and read during executeBindings; null until a lesson is
   * set.
   */
  @Bindable
  protected SubscribeLesson mLesson;

  /**
   * Views are assigned once by the constructor; tvCoach, tvStore and tvTitle are also overwritten
   * with lesson text on each rebind, while the others are left to callers.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RoundLinearLayout llSubscribe;

  @NonNull
  public final RoundLinearLayout llType;

  @NonNull
  public final MyRecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final RoundTextView tvAddMember;

  @NonNull
  public final TextView tvCoach;

  @NonNull
  public final TextView tvStore;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FontTextView tvType;

  /**
   * Parameter order must match the subclass's casts; same-typed neighbours such as the plain text
   * views would still compile if swapped but point at the wrong views.
   */
  protected ActivityPersonalLessonInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llContent, RoundLinearLayout llSubscribe,
      RoundLinearLayout llType, MyRecyclerView recyclerview, SmartRefreshLayout refreshLayout,
      CustomTitleBar titleBar, RoundTextView tvAddMember, TextView tvCoach, TextView tvStore,
      TextView tvTime, TextView tvTitle, FontTextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContent = llContent;
    this.llSubscribe = llSubscribe;
    this.llType = llType;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.tvAddMember = tvAddMember;
    this.tvCoach = tvCoach;
    this.tvStore = tvStore;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  /**
   * Implementations store the lesson and request a rebind; passing null makes the next pass write
   * null names and "1Vnull" into the group size view.
   */
  public abstract void setLesson(@Nullable SubscribeLesson lesson);

  @Nullable
  public SubscribeLesson getLesson() {
    // Returns the last value given to setLesson, or null if none was set.
    return mLesson;
  }

  @NonNull
  public static ActivityPersonalLessonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; root and attachToRoot follow
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalLessonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_personal_lesson_info and returns its binding,
    // typed by the explicit type argument.
    return ViewDataBinding.<ActivityPersonalLessonInfoBinding>inflateInternal(inflater, R.layout.activity_personal_lesson_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPersonalLessonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalLessonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false give a detached root that the caller must add to a hierarchy via
    // getRoot().
    return ViewDataBinding.<ActivityPersonalLessonInfoBinding>inflateInternal(inflater, R.layout.activity_personal_lesson_info, null, false, component);
  }

  public static ActivityPersonalLessonInfoBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPersonalLessonInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the base bind returns this layout's binding type for this layout id.
    return (ActivityPersonalLessonInfoBinding)bind(component, view, R.layout.activity_personal_lesson_info);
  }
}
