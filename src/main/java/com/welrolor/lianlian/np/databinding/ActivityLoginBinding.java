/*
 * Exposes the login screen's views as public final fields, together with a bindable LoginViewModel
 * that the layout's expressions read, and static factories that inflate activity_login or bind an
 * existing view to it. Callers get an instance through inflate or bind, then call setVm;
 * ActivityLoginBindingImpl implements setVm to store the model, mark it dirty and schedule a
 * rebind, while getVm returns the stored field. Factory overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads, which give the layout id to
 * ViewDataBinding.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.context.component.IEditText;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.viewmodel.LoginViewModel;

/**
 * 登录
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final IEditText etPhone;

  @NonNull
  public final IEditText etPwd;

  /**
   * Typed only as View, so callers must cast it before using anything beyond View methods.
   */
  @NonNull
  public final View llInc;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llScanFaceLogin;

  @NonNull
  public final TextView tvFaceLogin;

  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final TextView tvPhoneTitle;

  @NonNull
  public final TextView tvPwdTitle;

  @NonNull
  public final TextView tvVersion;

  /**
   * Null until setVm is called; the click listeners and the version text are derived from it at
   * each rebind.
   */
  @Bindable
  protected LoginViewModel mVm;

  /**
   * Views come from the subclass's lookup; _localFieldCount is the number of observable fields the
   * layout watches, one for the version LiveData.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnLogin, IEditText etPhone, IEditText etPwd, View llInc,
      LinearLayout llParent, LinearLayout llRoot, LinearLayout llScanFaceLogin, TextView tvFaceLogin,
      TextView tvForgetPwd, TextView tvPhoneTitle, TextView tvPwdTitle, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.llInc = llInc;
    this.llParent = llParent;
    this.llRoot = llRoot;
    this.llScanFaceLogin = llScanFaceLogin;
    this.tvFaceLogin = tvFaceLogin;
    this.tvForgetPwd = tvForgetPwd;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvPwdTitle = tvPwdTitle;
    this.tvVersion = tvVersion;
  }

  /**
   * Implementations store vm in mVm and schedule a rebind; with null, the next rebind removes the
   * click listeners and clears the version text.
   */
  public abstract void setVm(@Nullable LoginViewModel vm);

  @Nullable
  public LoginViewModel getVm() {
    return mVm;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is not attached anywhere yet.
   */
  @NonNull
  public static ActivityLoginBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  /**
   * Expects a view inflated from activity_login; the binding found for it is cast to this type.
   */
  public static ActivityLoginBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(View view, Object component) {
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
