/*
 * Declares the typed handle for the caller-setting layout: three public view fields that a
 * concrete subclass fills once, plus static factories that either inflate the layout or attach to
 * an existing view tree. The three-argument and one-argument inflate overloads pass the default
 * binding component to their deprecated counterparts, which do the actual inflation through
 * inflateInternal.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.context.component.IEditText;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.component.ICommonTitleBar;

public abstract class ActivitySettingCallerBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final IEditText etPhone;

  @NonNull
  public final ICommonTitleBar titleBar;

  /**
   * Views arrive already found and cast by the subclass, and the local field count is how many
   * observable slots the base class reserves.
   */
  protected ActivitySettingCallerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirm, IEditText etPhone, ICommonTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.etPhone = etPhone;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivitySettingCallerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingCallerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root; when it is not, a non-null
    // root only supplies layout parameters.
    return ViewDataBinding.<ActivitySettingCallerBinding>inflateInternal(inflater, R.layout.activity_setting_caller, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingCallerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingCallerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the inflated root is left unattached and gets no
    // layout parameters from a container.
    return ViewDataBinding.<ActivitySettingCallerBinding>inflateInternal(inflater, R.layout.activity_setting_caller, null, false, component);
  }

  public static ActivitySettingCallerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingCallerBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already-inflated view, and the layout id tells the base bind which binding class to
    // build for it.
    return (ActivitySettingCallerBinding)bind(component, view, R.layout.activity_setting_caller);
  }
}
