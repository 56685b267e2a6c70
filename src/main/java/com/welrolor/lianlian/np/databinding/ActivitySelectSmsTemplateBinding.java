/*
 * Exposes the recyclerview and refreshLayout views of the activity_select_sms_template layout and
 * supplies static inflate and bind factories. The shorter overloads add
 * DataBindingUtil.getDefaultComponent() and delegate to the longer ones. Those hand
 * R.layout.activity_select_sms_template to ViewDataBinding and cast or type the result as this
 * class.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.component.recyclerview.MyRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivitySelectSmsTemplateBinding extends ViewDataBinding {
  @NonNull
  public final MyRecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The views arrive already cast by ActivitySelectSmsTemplateBindingImpl: recyclerview from slot
   * 2 and refreshLayout from slot 1, with 0 observable fields.
   */
  protected ActivitySelectSmsTemplateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MyRecyclerView recyclerview, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static ActivitySelectSmsTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectSmsTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; when attachToRoot is false, root only supplies layout parameters for the
    // inflated view.
    return ViewDataBinding.<ActivitySelectSmsTemplateBinding>inflateInternal(inflater, R.layout.activity_select_sms_template, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectSmsTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectSmsTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectSmsTemplateBinding>inflateInternal(inflater, R.layout.activity_select_sms_template, null, false, component);
  }

  public static ActivitySelectSmsTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectSmsTemplateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works only if view is the root of an activity_select_sms_template tree, since the result is
    // cast to this type.
    return (ActivitySelectSmsTemplateBinding)bind(component, view, R.layout.activity_select_sms_template);
  }
}
