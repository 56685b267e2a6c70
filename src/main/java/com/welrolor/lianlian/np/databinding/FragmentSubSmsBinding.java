/*
 * Binding type for the fragment_sub_sms layout, which exposes no views by id and carries only a
 * SubSmsViewModel slot. Every factory ends in inflateInternal or bind with
 * R.layout.fragment_sub_sms, and the subclass for that layout builds the instance and implements
 * setVm.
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
import com.welrolor.lianlian.np.viewmodel.record.SubSmsViewModel;

/**
 * Abstract because setVm is left to the subclass.
 */
public abstract class FragmentSubSmsBinding extends ViewDataBinding {
  /**
   * Null until setVm runs; getVm returns it as stored.
   */
  @Bindable
  protected SubSmsViewModel mVm;

  /**
   * Takes no view arguments, because the layout has no views that need fields.
   */
  protected FragmentSubSmsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable SubSmsViewModel vm);

  @Nullable
  public SubSmsViewModel getVm() {
    return mVm;
  }

  /**
   * A null root means the new view is not attached, whatever attachToRoot says.
   */
  @NonNull
  public static FragmentSubSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSubSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSubSmsBinding>inflateInternal(inflater, R.layout.fragment_sub_sms, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view comes back detached.
   */
  @NonNull
  public static FragmentSubSmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSubSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSubSmsBinding>inflateInternal(inflater, R.layout.fragment_sub_sms, null, false, component);
  }

  /**
   * Wraps an existing view tree inflated from fragment_sub_sms, using the default component.
   */
  @NonNull
  public static FragmentSubSmsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSubSmsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSubSmsBinding)bind(component, view, R.layout.fragment_sub_sms);
  }
}
