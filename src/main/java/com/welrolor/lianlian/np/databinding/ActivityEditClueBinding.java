/*
 * Declares typed references to the edit-clue layout's four SelectDialogView pickers and its title
 * bar, along with a view-model slot and static factories. The inflate and bind overloads go
 * through DataBindingUtil's default component into ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_edit_clue. setVm is abstract, so storing the model and any rebind are left to
 * a subclass; getVm just returns the stored field.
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
import com.welrolor.lianlian.np.component.customer.SelectDialogView;
import com.welrolor.lianlian.np.viewmodel.customer.EditClueViewModel;

@SuppressWarnings("unchecked")
public abstract class ActivityEditClueBinding extends ViewDataBinding {
  @NonNull
  public final SelectDialogView sdvCluePool;

  @NonNull
  public final SelectDialogView sdvLabel;

  @NonNull
  public final SelectDialogView sdvSource;

  @NonNull
  public final SelectDialogView sdvValidity;

  @NonNull
  public final ICommonTitleBar titleBar;

  @Bindable
  protected EditClueViewModel mVm;

  /**
   * The view fields are final and assigned only here, in parameter order. Swapping two
   * SelectDialogView arguments would still compile but bind the wrong picker.
   */
  protected ActivityEditClueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SelectDialogView sdvCluePool, SelectDialogView sdvLabel, SelectDialogView sdvSource,
      SelectDialogView sdvValidity, ICommonTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sdvCluePool = sdvCluePool;
    this.sdvLabel = sdvLabel;
    this.sdvSource = sdvSource;
    this.sdvValidity = sdvValidity;
    this.titleBar = titleBar;
  }

  public abstract void setVm(@Nullable EditClueViewModel vm);

  @Nullable
  public EditClueViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityEditClueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditClueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // With no parent, the root is inflated detached and gets no parent layout params.
    return ViewDataBinding.<ActivityEditClueBinding>inflateInternal(inflater, R.layout.activity_edit_clue, null, false, _bindingComponent);
  }

  @NonNull
  public static ActivityEditClueBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditClueBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object _bindingComponent) {
    // Passing parent lets its layout params apply to the root, while attachToParent decides
    // whether the root is added to it.
    return ViewDataBinding.<ActivityEditClueBinding>inflateInternal(inflater, R.layout.activity_edit_clue, parent, attachToParent, _bindingComponent);
  }

  @NonNull
  public static ActivityEditClueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditClueBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // The cast to this type holds only for a view inflated from R.layout.activity_edit_clue.
    return (ActivityEditClueBinding)bind(_bindingComponent, view, R.layout.activity_edit_clue);
  }
}
