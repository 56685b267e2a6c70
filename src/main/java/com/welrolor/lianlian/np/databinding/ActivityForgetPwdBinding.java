/*
 * Abstract binding for the activity_forget_pwd layout. It exposes six views (two IEditText fields,
 * a LinearLayout, a TimerDownView, a CommonTitleBar and a RoundTextView) and one bindable
 * ForgetPwdViewModel. The data binding library creates the concrete subclass through the static
 * inflate and bind factories. That subclass implements setVm, and getVm returns whatever the
 * subclass last stored in mVm.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.context.component.IEditText;
import com.welrolor.context.view.roundview.RoundTextView;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.component.TimerDownView;
import com.welrolor.lianlian.np.component.titlebar.CommonTitleBar;
import com.welrolor.lianlian.np.viewmodel.ForgetPwdViewModel;

public abstract class ActivityForgetPwdBinding extends ViewDataBinding {
  @NonNull
  public final IEditText etAuthCode;

  @NonNull
  public final IEditText etPhone;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TimerDownView timerDownView;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final RoundTextView tvNextStep;

  @Bindable
  protected ForgetPwdViewModel mVm;

  /**
   * Views arrive already located by the subclass. The parameter order must match the casts in its
   * constructor.
   */
  protected ActivityForgetPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IEditText etAuthCode, IEditText etPhone, LinearLayout llParent, TimerDownView timerDownView,
      CommonTitleBar titleBar, RoundTextView tvNextStep) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAuthCode = etAuthCode;
    this.etPhone = etPhone;
    this.llParent = llParent;
    this.timerDownView = timerDownView;
    this.titleBar = titleBar;
    this.tvNextStep = tvNextStep;
  }

  /**
   * Left abstract, so the implementation decides whether assigning the model also flags a rebind.
   */
  public abstract void setVm(@Nullable ForgetPwdViewModel vm);

  @Nullable
  public ForgetPwdViewModel getVm() {
    // null until setVm runs, including right after inflate or bind.
    return mVm;
  }

  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached root.
    return ViewDataBinding.<ActivityForgetPwdBinding>inflateInternal(inflater, R.layout.activity_forget_pwd, null, false, component);
  }

  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityForgetPwdBinding>inflateInternal(inflater, R.layout.activity_forget_pwd, root, attachToRoot, component);
  }

  public static ActivityForgetPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgetPwdBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_forget_pwd layout, or the library cannot match
    // it to this binding.
    return (ActivityForgetPwdBinding)bind(component, view, R.layout.activity_forget_pwd);
  }
}
