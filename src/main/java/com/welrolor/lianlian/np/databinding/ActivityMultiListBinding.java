/*
 * Holds typed references to the views of the activity_multi_list layout: a title bar, a search
 * view, a refresh layout, two recycler views, and a LinearLayout along with a title item. The
 * class declares no variables, so it carries no data of its own. Callers create it with inflate or
 * attach it with bind, then use the final view fields directly. Each overload resolves to a
 * concrete subclass through ViewDataBinding using the layout id.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.component.CommonSearchViewLayout;
import com.welrolor.lianlian.np.component.ICommonTitleBar;
import com.welrolor.lianlian.np.component.customer.CustomerInfoTitleItem;
import com.welrolor.lianlian.np.component.recyclerview.MyRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityMultiListBinding extends ViewDataBinding {
  @NonNull
  public final CustomerInfoTitleItem citiSelectedCount;

  @NonNull
  public final LinearLayout llSelectMulti;

  @NonNull
  public final MyRecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvSelected;

  @NonNull
  public final CommonSearchViewLayout searchView;

  @NonNull
  public final ICommonTitleBar titleBar;

  /**
   * Stores each view as given; the subclass passes them from its mapped slots, and
   * _localFieldCount is the number of fields it observes.
   */
  protected ActivityMultiListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomerInfoTitleItem citiSelectedCount, LinearLayout llSelectMulti,
      MyRecyclerView recyclerview, SmartRefreshLayout refreshLayout, RecyclerView rvSelected,
      CommonSearchViewLayout searchView, ICommonTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.citiSelectedCount = citiSelectedCount;
    this.llSelectMulti = llSelectMulti;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.rvSelected = rvSelected;
    this.searchView = searchView;
    this.titleBar = titleBar;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityMultiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the given component to ViewDataBinding instead of DataBindingUtil's default one.
   */
  @NonNull
  @Deprecated
  public static ActivityMultiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMultiListBinding>inflateInternal(inflater, R.layout.activity_multi_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach the result.
   */
  @NonNull
  public static ActivityMultiListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMultiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMultiListBinding>inflateInternal(inflater, R.layout.activity_multi_list, null, false, component);
  }

  /**
   * The view should be the root of an activity_multi_list layout, since the lookup goes by that
   * layout id.
   */
  public static ActivityMultiListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMultiListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMultiListBinding)bind(component, view, R.layout.activity_multi_list);
  }
}
