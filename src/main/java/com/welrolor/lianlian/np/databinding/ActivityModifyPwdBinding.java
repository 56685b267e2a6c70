/*
 * Exposes the modify-password screen's title bar, its three LoginEditText fields and a
 * ModifyPwdViewModel slot for the activity_modify_pwd layout. The concrete subclass fills the view
 * fields from mapped layout slots and implements setModifyPwdVM. getModifyPwdVM returns whatever
 * that setter last stored. The inflate and bind overloads create or attach the binding and resolve
 * to that subclass.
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

import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.component.ICommonTitleBar;
import com.welrolor.lianlian.np.component.edittext.LoginEditText;
import com.welrolor.lianlian.np.viewmodel.setting.ModifyPwdViewModel;

public abstract class ActivityModifyPwdBinding extends ViewDataBinding {
  @NonNull
  public final LoginEditText newPwd1;

  @NonNull
  public final LoginEditText newPwd2;

  @NonNull
  public final LoginEditText oldPwd;

  @NonNull
  public final ICommonTitleBar titleBar;

  /**
   * Written only by setModifyPwdVM and null until that is called.
   */
  @Bindable
  protected ModifyPwdViewModel mModifyPwdVM;

  /**
   * The argument order is newPwd1, newPwd2, oldPwd, titleBar; the subclass passes them from slots
   * 3, 4, 2 and 1.
   */
  protected ActivityModifyPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoginEditText newPwd1, LoginEditText newPwd2, LoginEditText oldPwd, ICommonTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newPwd1 = newPwd1;
    this.newPwd2 = newPwd2;
    this.oldPwd = oldPwd;
    this.titleBar = titleBar;
  }

  /**
   * Each implementation decides whether storing the model also schedules a rebind.
   */
  public abstract void setModifyPwdVM(@Nullable ModifyPwdViewModel modifyPwdVM);

  @Nullable
  public ModifyPwdViewModel getModifyPwdVM() {
    return mModifyPwdVM;
  }

  /**
   * With attachToRoot true the new tree is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityModifyPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the given component on instead of DataBindingUtil's default one.
   */
  @NonNull
  @Deprecated
  public static ActivityModifyPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityModifyPwdBinding>inflateInternal(inflater, R.layout.activity_modify_pwd, root, attachToRoot, component);
  }

  /**
   * No parent, so the root view gets no layout parameters from a container.
   */
  @NonNull
  public static ActivityModifyPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModifyPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityModifyPwdBinding>inflateInternal(inflater, R.layout.activity_modify_pwd, null, false, component);
  }

  /**
   * The view should be the root of an activity_modify_pwd layout.
   */
  public static ActivityModifyPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModifyPwdBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityModifyPwdBinding)bind(component, view, R.layout.activity_modify_pwd);
  }
}
