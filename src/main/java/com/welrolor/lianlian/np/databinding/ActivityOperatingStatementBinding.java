/*
 * Holds typed references to the views of the activity_operating_statement layout and creates them
 * either by inflating that layout or by attaching to a view already inflated from it. Every
 * inflate and bind entry point ends in ViewDataBinding's inflateInternal or bind with this
 * layout's resource id, passing DataBindingUtil's default component when the caller gives none.
 * The abstract class only stores views: the concrete subclass maps the inflated tree into an array
 * and passes each view to the protected constructor, which assigns them once to final public
 * fields. It declares no binding variables, so callers read and write these views directly.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.context.component.ObservableHorizontalScrollView;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.component.titlebar.CommonTitleBar;

public abstract class ActivityOperatingStatementBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llActualMoney;

  @NonNull
  public final LinearLayout llIndex;

  @NonNull
  public final LinearLayout llLessonCardMoney;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llNewLessonCardMember;

  @NonNull
  public final LinearLayout llNewMember;

  @NonNull
  public final LinearLayout llNewPersonalLessonMember;

  @NonNull
  public final LinearLayout llNewSignMoney;

  @NonNull
  public final LinearLayout llPerformanceMoney;

  @NonNull
  public final LinearLayout llPersonalLessonMoney;

  @NonNull
  public final LinearLayout llRefundMoney;

  @NonNull
  public final LinearLayout llRenewMoney;

  @NonNull
  public final LinearLayout llScrollContent;

  @NonNull
  public final LinearLayout llSignLessonCount;

  @NonNull
  public final LinearLayout llSignLessonDuration;

  /**
   * sv1 and sv2 are both ObservableHorizontalScrollView instances, taken from different slots of
   * the mapped view array (3 and 18 in the concrete binding).
   */
  @NonNull
  public final ObservableHorizontalScrollView sv1;

  @NonNull
  public final ObservableHorizontalScrollView sv2;

  @NonNull
  public final TextView tvActualMoney;

  @NonNull
  public final TextView tvExpired;

  @NonNull
  public final TextView tvLessonCardMoney;

  @NonNull
  public final TextView tvNewLessonCardMember;

  @NonNull
  public final TextView tvNewMember;

  @NonNull
  public final TextView tvNewPersonalLessonMember;

  @NonNull
  public final TextView tvNewSignMoney;

  @NonNull
  public final TextView tvPerformanceMoney;

  @NonNull
  public final TextView tvPersonalLessonMoney;

  @NonNull
  public final TextView tvRefundMoney;

  @NonNull
  public final TextView tvRenewMoney;

  @NonNull
  public final TextView tvSignLessonCount;

  @NonNull
  public final TextView tvSignLessonDuration;

  @NonNull
  public final CommonTitleBar vTitle;

  /**
   * Parameter order must match exactly the order in which the subclass passes its cast views;
   * swapping two same-typed parameters, such as two LinearLayouts, would still compile but attach
   * fields to the wrong views. _localFieldCount tells the base class how many observable fields to
   * track, and the subclass passes 0.
   */
  protected ActivityOperatingStatementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llActualMoney, LinearLayout llIndex,
      LinearLayout llLessonCardMoney, LinearLayout llName, LinearLayout llNewLessonCardMember,
      LinearLayout llNewMember, LinearLayout llNewPersonalLessonMember, LinearLayout llNewSignMoney,
      LinearLayout llPerformanceMoney, LinearLayout llPersonalLessonMoney,
      LinearLayout llRefundMoney, LinearLayout llRenewMoney, LinearLayout llScrollContent,
      LinearLayout llSignLessonCount, LinearLayout llSignLessonDuration,
      ObservableHorizontalScrollView sv1, ObservableHorizontalScrollView sv2, TextView tvActualMoney,
      TextView tvExpired, TextView tvLessonCardMoney, TextView tvNewLessonCardMember,
      TextView tvNewMember, TextView tvNewPersonalLessonMember, TextView tvNewSignMoney,
      TextView tvPerformanceMoney, TextView tvPersonalLessonMoney, TextView tvRefundMoney,
      TextView tvRenewMoney, TextView tvSignLessonCount, TextView tvSignLessonDuration,
      CommonTitleBar vTitle) {
    // Java requires the base constructor to run first; it records the component, root and local
    // field count before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.llActualMoney = llActualMoney;
    this.llIndex = llIndex;
    this.llLessonCardMoney = llLessonCardMoney;
    this.llName = llName;
    this.llNewLessonCardMember = llNewLessonCardMember;
    this.llNewMember = llNewMember;
    this.llNewPersonalLessonMember = llNewPersonalLessonMember;
    this.llNewSignMoney = llNewSignMoney;
    this.llPerformanceMoney = llPerformanceMoney;
    this.llPersonalLessonMoney = llPersonalLessonMoney;
    this.llRefundMoney = llRefundMoney;
    this.llRenewMoney = llRenewMoney;
    this.llScrollContent = llScrollContent;
    this.llSignLessonCount = llSignLessonCount;
    this.llSignLessonDuration = llSignLessonDuration;
    this.sv1 = sv1;
    this.sv2 = sv2;
    this.tvActualMoney = tvActualMoney;
    this.tvExpired = tvExpired;
    this.tvLessonCardMoney = tvLessonCardMoney;
    this.tvNewLessonCardMember = tvNewLessonCardMember;
    this.tvNewMember = tvNewMember;
    this.tvNewPersonalLessonMember = tvNewPersonalLessonMember;
    this.tvNewSignMoney = tvNewSignMoney;
    this.tvPerformanceMoney = tvPerformanceMoney;
    this.tvPersonalLessonMoney = tvPersonalLessonMoney;
    this.tvRefundMoney = tvRefundMoney;
    this.tvRenewMoney = tvRenewMoney;
    this.tvSignLessonCount = tvSignLessonCount;
    this.tvSignLessonDuration = tvSignLessonDuration;
    this.vTitle = vTitle;
  }

  /**
   * Convenience overload that uses DataBindingUtil's default component; root and attachToRoot
   * behave as in LayoutInflater.inflate, so with attachToRoot false the root only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityOperatingStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOperatingStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_operating_statement and returns the binding
    // created for it; the explicit type argument fixes the return type without a cast.
    return ViewDataBinding.<ActivityOperatingStatementBinding>inflateInternal(inflater, R.layout.activity_operating_statement, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOperatingStatementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the new root gets no layout parameters from a container and is
    // not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOperatingStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the result is detached and the caller must add
    // binding.getRoot() to a view hierarchy itself.
    return ViewDataBinding.<ActivityOperatingStatementBinding>inflateInternal(inflater, R.layout.activity_operating_statement, null, false, component);
  }

  /**
   * For a view already inflated from this layout, such as an activity's content view; uses the
   * default component.
   */
  public static ActivityOperatingStatementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOperatingStatementBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up the binding for this layout id; the cast holds because that lookup
    // yields this layout's binding type, so the view passed in must come from this layout.
    return (ActivityOperatingStatementBinding)bind(component, view, R.layout.activity_operating_statement);
  }
}
