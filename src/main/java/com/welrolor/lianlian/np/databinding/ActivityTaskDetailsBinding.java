/*
 * Holds typed references to the views of the activity_task_details layout plus a
 * TaskDetailsViewModel variable, and offers static factories that inflate that layout or wrap a
 * view already inflated from it. Every factory hands off to the data binding library, which builds
 * the concrete subclass and passes the found views to its constructor, so callers receive this
 * abstract type with all view fields set. After construction, only mVm changes.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.component.fitness.SelectorView;
import com.welrolor.lianlian.np.component.recyclerview.MyRecyclerView;
import com.welrolor.lianlian.np.component.task.TaskDetailsView;
import com.welrolor.lianlian.np.component.titlebar.CommonTitleBar;
import com.welrolor.lianlian.np.viewmodel.task.TaskDetailsViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityTaskDetailsBinding extends ViewDataBinding {
  @NonNull
  public final MyRecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SelectorView selectorView;

  @NonNull
  public final TaskDetailsView taskDetailsView;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView tvWechatTip;

  /**
   * Bindable, so the library gives it a variable id; it is null until setVm runs, and getVm
   * returns it unchanged.
   */
  @Bindable
  protected TaskDetailsViewModel mVm;

  /**
   * Called by the subclass with views already located in the inflated tree; _localFieldCount tells
   * the base class how many observable fields to watch.
   */
  protected ActivityTaskDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyRecyclerView recyclerview, SmartRefreshLayout refreshLayout, SelectorView selectorView,
      TaskDetailsView taskDetailsView, CommonTitleBar titleBar, TextView tvWechatTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.selectorView = selectorView;
    this.taskDetailsView = taskDetailsView;
    this.titleBar = titleBar;
    this.tvWechatTip = tvWechatTip;
  }

  /**
   * Abstract so that the concrete class decides how storing the model affects its pending
   * bindings.
   */
  public abstract void setVm(@Nullable TaskDetailsViewModel vm);

  @Nullable
  public TaskDetailsViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityTaskDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Root, when given, supplies layout parameters; attachToRoot decides whether the new tree is
    // also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTaskDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTaskDetailsBinding>inflateInternal(inflater, R.layout.activity_task_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTaskDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTaskDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root gets no parent layout parameters and
    // stays detached.
    return ViewDataBinding.<ActivityTaskDetailsBinding>inflateInternal(inflater, R.layout.activity_task_details, null, false, component);
  }

  public static ActivityTaskDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTaskDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when view is the root of an activity_task_details layout.
    return (ActivityTaskDetailsBinding)bind(component, view, R.layout.activity_task_details);
  }
}
