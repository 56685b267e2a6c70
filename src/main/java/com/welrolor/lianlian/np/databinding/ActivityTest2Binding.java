/*
 * Gives typed access to the title bar, refresh layout and list of the activity_test2 layout,
 * together with a TestViewModel variable. Its static inflate and bind overloads all reach the data
 * binding library, which creates the concrete subclass for this layout and hands its views to the
 * constructor.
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
import com.welrolor.lianlian.np.component.recyclerview.MyRecyclerView;
import com.welrolor.lianlian.np.component.titlebar.CommonTitleBar;
import com.welrolor.lianlian.np.viewmodel.TestViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityTest2Binding extends ViewDataBinding {
  @NonNull
  public final MyRecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CommonTitleBar title;

  /**
   * Null until setVm stores a model; getVm returns it as is.
   */
  @Bindable
  protected TestViewModel mVm;

  /**
   * The three views arrive already resolved from the inflated tree and stay fixed for the
   * binding's lifetime.
   */
  protected ActivityTest2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      MyRecyclerView recyclerview, SmartRefreshLayout refreshLayout, CommonTitleBar title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.title = title;
  }

  public abstract void setVm(@Nullable TestViewModel vm);

  @Nullable
  public TestViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityTest2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the library's default component; the four-argument form below does the actual
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTest2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root; with false, root only lends its
    // layout parameters.
    return ViewDataBinding.<ActivityTest2Binding>inflateInternal(inflater, R.layout.activity_test2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTest2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTest2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the result is a detached tree.
    return ViewDataBinding.<ActivityTest2Binding>inflateInternal(inflater, R.layout.activity_test2, null, false, component);
  }

  public static ActivityTest2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTest2Binding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from activity_test2; the library picks the binding class from
    // that layout.
    return (ActivityTest2Binding)bind(component, view, R.layout.activity_test2);
  }
}
