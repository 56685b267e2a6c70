/*
 * Holds typed references to the recyclerview and refreshLayout views of the activity_select_pool
 * layout and offers inflate and bind factories for it. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to those that take one. Every path passes
 * R.layout.activity_select_pool to ViewDataBinding and returns the result as this type.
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

public abstract class ActivitySelectPoolBinding extends ViewDataBinding {
  @NonNull
  public final MyRecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * ActivitySelectPoolBindingImpl passes 0 observable fields, then the RecyclerView from slot 2
   * and the refresh layout from slot 1.
   */
  protected ActivitySelectPoolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyRecyclerView recyclerview, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static ActivitySelectPoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectPoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only lends
    // layout parameters.
    return ViewDataBinding.<ActivitySelectPoolBinding>inflateInternal(inflater, R.layout.activity_select_pool, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectPoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectPoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectPoolBinding>inflateInternal(inflater, R.layout.activity_select_pool, null, false, component);
  }

  public static ActivitySelectPoolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectPoolBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of an activity_select_pool tree.
    return (ActivitySelectPoolBinding)bind(component, view, R.layout.activity_select_pool);
  }
}
