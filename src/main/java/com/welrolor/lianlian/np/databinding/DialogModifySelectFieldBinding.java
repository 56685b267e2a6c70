/*
 * Gives typed access to the views of the dialog_modify_select_field layout: two MyRecyclerView
 * lists, a CommonTitleBar, and one bindable view-model slot. The static inflate and bind methods
 * pass the layout id to the data binding runtime. The runtime builds the concrete subclass, which
 * hands the found views to the protected constructor and supplies setVm.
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
import com.welrolor.lianlian.np.component.recyclerview.MyRecyclerView;
import com.welrolor.lianlian.np.component.titlebar.CommonTitleBar;
import com.welrolor.lianlian.np.viewmodel.dialog.ModifyCustomerSelectFieldViewModel;

public abstract class DialogModifySelectFieldBinding extends ViewDataBinding {
  @NonNull
  public final MyRecyclerView recyclerview1;

  @NonNull
  public final MyRecyclerView recyclerview2;

  @NonNull
  public final CommonTitleBar titleBar;

  /**
   * Holds whatever setVm last stored; getVm returns it, and it stays null until setVm is called.
   */
  @Bindable
  protected ModifyCustomerSelectFieldViewModel mVm;

  /**
   * Called by subclasses with views they have already found; _localFieldCount is passed straight
   * to ViewDataBinding as the number of observable fields the subclass watches.
   */
  protected DialogModifySelectFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyRecyclerView recyclerview1, MyRecyclerView recyclerview2, CommonTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview1 = recyclerview1;
    this.recyclerview2 = recyclerview2;
    this.titleBar = titleBar;
  }

  public abstract void setVm(@Nullable ModifyCustomerSelectFieldViewModel vm);

  @Nullable
  public ModifyCustomerSelectFieldViewModel getVm() {
    return mVm;
  }

  /**
   * Uses DataBindingUtil's default component, which is null unless one was set through
   * setDefaultComponent.
   */
  @NonNull
  public static DialogModifySelectFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogModifySelectFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogModifySelectFieldBinding>inflateInternal(inflater, R.layout.dialog_modify_select_field, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and attachToRoot false, so the root's layout_ attributes are not turned
   * into LayoutParams; the caller must add the returned root to a container itself.
   */
  @NonNull
  public static DialogModifySelectFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogModifySelectFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogModifySelectFieldBinding>inflateInternal(inflater, R.layout.dialog_modify_select_field, null, false, component);
  }

  /**
   * Wraps a view already inflated from dialog_modify_select_field instead of inflating a new tree;
   * the layout id tells the runtime which binding class to return.
   */
  public static DialogModifySelectFieldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogModifySelectFieldBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogModifySelectFieldBinding)bind(component, view, R.layout.dialog_modify_select_field);
  }
}
