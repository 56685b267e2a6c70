/*
 * Gives callers typed, non-null references to twelve views of the activity_call_task_info layout,
 * among them five radio buttons rb0 to rb4, three text views and llStartCall. Static factories
 * either inflate the layout or attach to a view already inflated from it. All factories pass the
 * activity_call_task_info layout id to ViewDataBinding. The subclass supplies the views through
 * the protected constructor, and after that the final fields never change. No binding variables
 * are declared.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.context.view.roundview.RoundLinearLayout;
import com.welrolor.lianlian.np.component.ICommonTitleBar;
import com.welrolor.lianlian.np.view.view.HorizontalProgressBarView;

public abstract class ActivityCallTaskInfoBinding extends ViewDataBinding {
  @NonNull
  public final ICommonTitleBar iTitlaBar;

  @NonNull
  public final RoundLinearLayout llStartCall;

  @NonNull
  public final HorizontalProgressBarView pb;

  @NonNull
  public final AppCompatRadioButton rb0;

  @NonNull
  public final AppCompatRadioButton rb1;

  @NonNull
  public final AppCompatRadioButton rb2;

  @NonNull
  public final AppCompatRadioButton rb3;

  @NonNull
  public final AppCompatRadioButton rb4;

  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvSuccess;

  @NonNull
  public final TextView tvTotal;

  /**
   * Parameters arrive in alphabetical field order, and the subclass maps each one from its own
   * slot. Reordering the parameters here must be matched in the subclass's super call, or views
   * would land in the wrong fields.
   */
  protected ActivityCallTaskInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ICommonTitleBar iTitlaBar, RoundLinearLayout llStartCall, HorizontalProgressBarView pb,
      AppCompatRadioButton rb0, AppCompatRadioButton rb1, AppCompatRadioButton rb2,
      AppCompatRadioButton rb3, AppCompatRadioButton rb4, RadioGroup rg, TextView tvRate,
      TextView tvSuccess, TextView tvTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iTitlaBar = iTitlaBar;
    this.llStartCall = llStartCall;
    this.pb = pb;
    this.rb0 = rb0;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.rb4 = rb4;
    this.rg = rg;
    this.tvRate = tvRate;
    this.tvSuccess = tvSuccess;
    this.tvTotal = tvTotal;
  }

  @NonNull
  public static ActivityCallTaskInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default binding component so callers need not supply one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCallTaskInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true the inflated layout is added to parent. The returned binding
    // still refers to the layout's own root, not to parent.
    return ViewDataBinding.<ActivityCallTaskInfoBinding>inflateInternal(inflater, com.welrolor.lianlian.np.R.layout.activity_call_task_info, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityCallTaskInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCallTaskInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false means the XML root's layout params are not applied
    // until the view is placed in a container.
    return ViewDataBinding.<ActivityCallTaskInfoBinding>inflateInternal(inflater, com.welrolor.lianlian.np.R.layout.activity_call_task_info, null, false, component);
  }

  public static ActivityCallTaskInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCallTaskInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_call_task_info hierarchy for this cast to hold.
    return (ActivityCallTaskInfoBinding)bind(component, view, com.welrolor.lianlian.np.R.layout.activity_call_task_info);
  }
}
