/*
 * Exposes the views of the fragment_admin_home_page layout, including two nested bindings for
 * included layouts, and holds the AdminHomePageViewModel the layout binds to. Callers get an
 * instance through the static inflate or bind factories. These hand the layout id to
 * ViewDataBinding, so the concrete subclass can find the views and pass them to the constructor.
 * After that, setVm on the subclass stores the view model in mVm and triggers a binding pass;
 * getVm reads it back.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.component.chart.ILineChart;
import com.welrolor.lianlian.np.component.chart.PieChartView;
import com.welrolor.lianlian.np.view.view.HomePageBanner;
import com.welrolor.lianlian.np.view.view.HomePageButtonView;
import com.welrolor.lianlian.np.view.view.HomePageTargetTaskView;
import com.welrolor.lianlian.np.viewmodel.fitness.AdminHomePageViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentAdminHomePageBinding extends ViewDataBinding {
  @NonNull
  public final HomePageBanner banner;

  @NonNull
  public final HomePageButtonView btnGroup;

  /**
   * A binding rather than a view: the included title bar has its own binding, which the concrete
   * subclass registers as contained and executes in each of its own passes.
   */
  @NonNull
  public final LayoutHpTitlebarBinding layout;

  /**
   * Nested binding of the un-sign include. The concrete subclass forwards mVm to it during any
   * binding pass that finds the view model changed or everything invalidated.
   */
  @NonNull
  public final LayoutAdminHpUnSignBinding layoutUnSign;

  @NonNull
  public final ILineChart lineChart;

  @NonNull
  public final LinearLayout llLegend;

  @NonNull
  public final PieChartView pieChart;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final HomePageTargetTaskView vTargetTask;

  @Bindable
  protected AdminHomePageViewModel mVm;

  protected FragmentAdminHomePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HomePageBanner banner, HomePageButtonView btnGroup, LayoutHpTitlebarBinding layout,
      LayoutAdminHpUnSignBinding layoutUnSign, ILineChart lineChart, LinearLayout llLegend,
      PieChartView pieChart, SmartRefreshLayout refreshLayout, TextView tvUnit,
      HomePageTargetTaskView vTargetTask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.btnGroup = btnGroup;
    this.layout = layout;
    this.layoutUnSign = layoutUnSign;
    this.lineChart = lineChart;
    this.llLegend = llLegend;
    this.pieChart = pieChart;
    this.refreshLayout = refreshLayout;
    this.tvUnit = tvUnit;
    this.vTargetTask = vTargetTask;
  }

  /**
   * Implemented by the concrete binding, which also marks vm dirty and requests a rebind.
   * Assigning mVm directly would skip both steps.
   */
  public abstract void setVm(@Nullable AdminHomePageViewModel vm);

  @Nullable
  public AdminHomePageViewModel getVm() {
    // Returns null until setVm has been called.
    return mVm;
  }

  @NonNull
  public static FragmentAdminHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAdminHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Every inflate path ends here or in the no-parent variant below, with the same layout id.
    return ViewDataBinding.<FragmentAdminHomePageBinding>inflateInternal(inflater, R.layout.fragment_admin_home_page, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentAdminHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAdminHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAdminHomePageBinding>inflateInternal(inflater, R.layout.fragment_admin_home_page, null, false, component);
  }

  @NonNull
  public static FragmentAdminHomePageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAdminHomePageBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAdminHomePageBinding)bind(component, view, R.layout.fragment_admin_home_page);
  }
}
