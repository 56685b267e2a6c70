/*
 * Binding type for the fragment_sub_call layout: it exposes that layout's single DropDownMenu view
 * and a slot for a SubCallViewModel. All factory methods end in inflateInternal or bind with
 * R.layout.fragment_sub_call, and the subclass for that layout supplies the constructor arguments
 * and the setVm body.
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
import com.welrolor.lianlian.np.component.DropDownMenu;
import com.welrolor.lianlian.np.viewmodel.record.SubCallViewModel;

/**
 * Abstract because setVm is left to the subclass.
 */
public abstract class FragmentSubCallBinding extends ViewDataBinding {
  @NonNull
  public final DropDownMenu dropDownMenu;

  /**
   * Null until setVm runs, and getVm reads it back unchanged.
   */
  @Bindable
  protected SubCallViewModel mVm;

  /**
   * The DropDownMenu is passed in by the subclass after it has located the view in the inflated
   * tree.
   */
  protected FragmentSubCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DropDownMenu dropDownMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dropDownMenu = dropDownMenu;
  }

  public abstract void setVm(@Nullable SubCallViewModel vm);

  @Nullable
  public SubCallViewModel getVm() {
    return mVm;
  }

  /**
   * With a null root nothing is attached, regardless of attachToRoot.
   */
  @NonNull
  public static FragmentSubCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSubCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSubCallBinding>inflateInternal(inflater, R.layout.fragment_sub_call, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is detached.
   */
  @NonNull
  public static FragmentSubCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSubCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSubCallBinding>inflateInternal(inflater, R.layout.fragment_sub_call, null, false, component);
  }

  /**
   * Binds an existing view tree inflated from fragment_sub_call, using the default component.
   */
  @NonNull
  public static FragmentSubCallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSubCallBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSubCallBinding)bind(component, view, R.layout.fragment_sub_call);
  }
}
