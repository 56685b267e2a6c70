/*
 * Keeps typed references to the fragment_call_task2 views: an empty-state container with its text,
 * a SmartRefreshLayout and a MyRecyclerView. The static inflate overloads create the layout
 * through ViewDataBinding.inflateInternal, and bind wraps a view that was already inflated from
 * it. The overloads without a component argument fill in DataBindingUtil's default component. A
 * subclass finds the views and passes them in through the protected constructor.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.component.recyclerview.MyRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentCallTask2Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final MyRecyclerView rv;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Each final field keeps the view passed here for the lifetime of the binding. _localFieldCount
   * sizes the base class's table of observed fields.
   */
  protected FragmentCallTask2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llEmpty, SmartRefreshLayout refreshLayout, MyRecyclerView rv,
      TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llEmpty = llEmpty;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.tvEmpty = tvEmpty;
  }

  @NonNull
  public static FragmentCallTask2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCallTask2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new view is added to root; when it is false, the caller must
    // add binding.getRoot() itself.
    return ViewDataBinding.<FragmentCallTask2Binding>inflateInternal(inflater, R.layout.fragment_call_task2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCallTask2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCallTask2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the result is not placed anywhere
    // yet.
    return ViewDataBinding.<FragmentCallTask2Binding>inflateInternal(inflater, R.layout.fragment_call_task2, null, false, component);
  }

  public static FragmentCallTask2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCallTask2Binding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding found for fragment_call_task2. The cast relies on the view having come
    // from that layout.
    return (FragmentCallTask2Binding)bind(component, view, R.layout.fragment_call_task2);
  }
}
