/*
 * Abstract binding for the activity_group_lesson_info layout. It exposes a LadderNavigatorView,
 * three RoundLinearLayout containers, a CommonTitleBar and a NoScrollViewPager, plus a bindable
 * SubscribeLesson held in mLessonInfo. The data binding library supplies the concrete subclass
 * through the static inflate and bind factories. That subclass implements setLessonInfo, and
 * getLessonInfo reads the stored value back.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.context.view.roundview.RoundLinearLayout;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.SubscribeLesson;
import com.welrolor.lianlian.np.component.navigator.LadderNavigatorView;
import com.welrolor.lianlian.np.component.titlebar.CommonTitleBar;
import com.welrolor.lianlian.np.component.viewpager.NoScrollViewPager;

public abstract class ActivityGroupLessonInfoBinding extends ViewDataBinding {
  @NonNull
  public final LadderNavigatorView ladderNavigator;

  @NonNull
  public final RoundLinearLayout llBatchSign;

  @NonNull
  public final RoundLinearLayout llBottomBtn;

  @NonNull
  public final RoundLinearLayout llSubscribe;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final NoScrollViewPager viewPage;

  @Bindable
  protected SubscribeLesson mLessonInfo;

  /**
   * Views arrive already located by the subclass. The parameter order must match the casts there,
   * and _localFieldCount sets how many observer slots the base class allocates.
   */
  protected ActivityGroupLessonInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LadderNavigatorView ladderNavigator, RoundLinearLayout llBatchSign,
      RoundLinearLayout llBottomBtn, RoundLinearLayout llSubscribe, CommonTitleBar titleBar,
      NoScrollViewPager viewPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ladderNavigator = ladderNavigator;
    this.llBatchSign = llBatchSign;
    this.llBottomBtn = llBottomBtn;
    this.llSubscribe = llSubscribe;
    this.titleBar = titleBar;
    this.viewPage = viewPage;
  }

  /**
   * Abstract, so the implementation controls whether setting the lesson flags dirty bits and
   * requests a rebind.
   */
  public abstract void setLessonInfo(@Nullable SubscribeLesson lessonInfo);

  @Nullable
  public SubscribeLesson getLessonInfo() {
    // null until setLessonInfo has been called.
    return mLessonInfo;
  }

  @NonNull
  public static ActivityGroupLessonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards DataBindingUtil's default component, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupLessonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates a detached root.
    return ViewDataBinding.<ActivityGroupLessonInfoBinding>inflateInternal(inflater, R.layout.activity_group_lesson_info, null, false, component);
  }

  @NonNull
  public static ActivityGroupLessonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupLessonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root before the binding is
    // returned.
    return ViewDataBinding.<ActivityGroupLessonInfoBinding>inflateInternal(inflater, R.layout.activity_group_lesson_info, root, attachToRoot, component);
  }

  public static ActivityGroupLessonInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGroupLessonInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an already-inflated activity_group_lesson_info layout. The cast
    // relies on the library returning the binding registered for that layout.
    return (ActivityGroupLessonInfoBinding)bind(component, view, R.layout.activity_group_lesson_info);
  }
}
