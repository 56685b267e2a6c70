/*
 * Gives typed references to the activity_comm_list layout's MyRecyclerView, SmartRefreshLayout and
 * title bar, with static factories that inflate that layout or bind a view already inflated from
 * it. Each factory passes the activity_comm_list layout id to ViewDataBinding. A subclass supplies
 * the three views through the protected constructor, and the fields are final and never
 * reassigned. No variables are declared.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.component.ICommonTitleBar;
import com.welrolor.lianlian.np.component.recyclerview.MyRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityCommListBinding extends ViewDataBinding {
  @NonNull
  public final MyRecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ICommonTitleBar titleBar;

  /**
   * Parameters are in alphabetical field order, which a subclass must match when it passes the
   * views from their slots.
   */
  protected ActivityCommListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyRecyclerView recyclerview, SmartRefreshLayout refreshLayout, ICommonTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityCommListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default binding component. parent supplies layout params, and receives the root
    // only when attachToParent is true.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityCommListBinding>inflateInternal(inflater, com.welrolor.lianlian.np.R.layout.activity_comm_list, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityCommListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCommListBinding>inflateInternal(inflater, com.welrolor.lianlian.np.R.layout.activity_comm_list, null, false, component);
  }

  public static ActivityCommListBinding bind(@NonNull View view) {
    // The view must come from an activity_comm_list hierarchy for the cast in the other overload
    // to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCommListBinding)bind(component, view, com.welrolor.lianlian.np.R.layout.activity_comm_list);
  }
}
