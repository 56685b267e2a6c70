/*
 * Holds typed references to the edit-phone layout's two IEditText inputs, their LinearLayout rows
 * and the title bar, plus a bindable EditUserPhoneViewModel. Each short inflate or bind overload
 * passes DataBindingUtil.getDefaultComponent() to a deprecated overload that takes an explicit
 * component. ActivityEditUserPhoneBindingImpl supplies setVm and the mapped views.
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
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.component.ICommonTitleBar;
import com.welrolor.lianlian.np.viewmodel.setting.EditUserPhoneViewModel;

@SuppressWarnings("unchecked")
public abstract class ActivityEditUserPhoneBinding extends ViewDataBinding {
  @NonNull
  public final IEditText etVal1;

  @NonNull
  public final IEditText etVal2;

  @NonNull
  public final LinearLayout llItem1;

  @NonNull
  public final LinearLayout llItem2;

  @NonNull
  public final ICommonTitleBar titleBar;

  /**
   * Null until setVm stores a model; the variable id data binding assigns to it is the one
   * setVariable checks.
   */
  @Bindable
  protected EditUserPhoneViewModel mVm;

  /**
   * This parameter order decides which mapped view lands in each field: the implementation passes
   * slots 3, 5, 2, 4 and 1 in that order.
   */
  protected ActivityEditUserPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IEditText etVal1, IEditText etVal2, LinearLayout llItem1, LinearLayout llItem2,
      ICommonTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etVal1 = etVal1;
    this.etVal2 = etVal2;
    this.llItem1 = llItem1;
    this.llItem2 = llItem2;
    this.titleBar = titleBar;
  }

  public abstract void setVm(@Nullable EditUserPhoneViewModel vm);

  @Nullable
  public EditUserPhoneViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityEditUserPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditUserPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // A null parent and false attach give a detached root without parent layout params.
    return ViewDataBinding.<ActivityEditUserPhoneBinding>inflateInternal(inflater, R.layout.activity_edit_user_phone, null, false, _bindingComponent);
  }

  @NonNull
  public static ActivityEditUserPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditUserPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object _bindingComponent) {
    // With a parent supplied, its layout params apply to the root; attachToParent decides whether
    // the root is also added to it.
    return ViewDataBinding.<ActivityEditUserPhoneBinding>inflateInternal(inflater, R.layout.activity_edit_user_phone, parent, attachToParent, _bindingComponent);
  }

  @NonNull
  public static ActivityEditUserPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditUserPhoneBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The layout id picks the binding to build, and the cast assumes the view came from
    // R.layout.activity_edit_user_phone.
    return (ActivityEditUserPhoneBinding)bind(_bindingComponent, view, R.layout.activity_edit_user_phone);
  }
}
