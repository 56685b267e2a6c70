/*
 * Binding type for the fragment_task layout. It exposes a create entry, a recycler view inside a
 * SmartRefreshLayout, a selector view and a title bar, together with a TaskViewModel slot. All
 * factories end in inflateInternal or bind with R.layout.fragment_task. The subclass for that
 * layout locates the views, passes them to the constructor and implements setVm.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.component.fitness.SelectorView;
import com.welrolor.lianlian.np.component.recyclerview.MyRecyclerView;
import com.welrolor.lianlian.np.component.titlebar.CommonTitleBar;
import com.welrolor.lianlian.np.viewmodel.task.TaskViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Abstract because setVm is left to the subclass.
 */
public abstract class FragmentTaskBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llCreate;

  @NonNull
  public final MyRecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SelectorView selectorView;

  @NonNull
  public final CommonTitleBar titleBar;

  /**
   * Null until setVm is called, so getVm returns null before that.
   */
  @Bindable
  protected TaskViewModel mVm;

  /**
   * Each view argument is stored in the field of the same name; _localFieldCount goes to the base
   * class, which uses it to size its observed-field table.
   */
  protected FragmentTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llCreate, MyRecyclerView recyclerview, SmartRefreshLayout refreshLayout,
      SelectorView selectorView, CommonTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCreate = llCreate;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.selectorView = selectorView;
    this.titleBar = titleBar;
  }

  /**
   * The implementation decides whether a new model also schedules a view rebind.
   */
  public abstract void setVm(@Nullable TaskViewModel vm);

  @Nullable
  public TaskViewModel getVm() {
    return mVm;
  }

  /**
   * Uses DataBindingUtil's default component; a null root leaves the view unattached whatever
   * attachToRoot says.
   */
  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component form that the three-argument inflate delegates to.
   */
  @Deprecated
  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTaskBinding>inflateInternal(inflater, R.layout.fragment_task, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root view is detached.
   */
  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTaskBinding>inflateInternal(inflater, R.layout.fragment_task, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from fragment_task instead of inflating a new one.
   */
  @NonNull
  public static FragmentTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding built for fragment_task being a subclass of this type.
    return (FragmentTaskBinding)bind(component, view, R.layout.fragment_task);
  }
}
