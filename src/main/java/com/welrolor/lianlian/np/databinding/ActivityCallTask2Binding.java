/*
 * Declares the binding type for the activity_call_task2 layout, exposing its CallTaskTitleBar and
 * IViewPager as fields. Static factories either inflate that layout or attach to an already
 * inflated view, and each one returns the concrete binding that the data binding runtime picks for
 * this layout id.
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
import com.welrolor.lianlian.np.component.customer.CallTaskTitleBar;
import com.welrolor.lianlian.np.component.viewpager.IViewPager;

public abstract class ActivityCallTask2Binding extends ViewDataBinding {
  @NonNull
  public final CallTaskTitleBar cfTitleBar;

  @NonNull
  public final IViewPager viewpage;

  /**
   * Stores the two views located by the concrete binding; _localFieldCount goes straight to the
   * base class.
   */
  protected ActivityCallTask2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      CallTaskTitleBar cfTitleBar, IViewPager viewpage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cfTitleBar = cfTitleBar;
    this.viewpage = viewpage;
  }

  @NonNull
  public static ActivityCallTask2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil, which stays null unless one was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCallTask2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_call_task2 into root (attached only if
    // attachToRoot) and returns the binding for the new view tree.
    return ViewDataBinding.<ActivityCallTask2Binding>inflateInternal(inflater, R.layout.activity_call_task2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCallTask2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCallTask2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the returned root view is detached.
    return ViewDataBinding.<ActivityCallTask2Binding>inflateInternal(inflater, R.layout.activity_call_task2, null, false, component);
  }

  public static ActivityCallTask2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCallTask2Binding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an existing view by the activity_call_task2 layout id.
    return (ActivityCallTask2Binding)bind(component, view, R.layout.activity_call_task2);
  }
}
