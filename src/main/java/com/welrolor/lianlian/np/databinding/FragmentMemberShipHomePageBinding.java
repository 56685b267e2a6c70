/*
 * Declares the binding type for fragment_member_ship_home_page. Final fields hold the refresh
 * layout, six custom views and the binding of an included title-bar layout, and a bindable vm
 * field holds a MemberShipHomePageViewModel. The concrete subclass fills the view fields through
 * the protected constructor and supplies setVm, and getVm reads the field back. The inflate and
 * bind overloads fetch the default binding component when none is given and go through the
 * data-binding runtime with this layout id.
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
import com.welrolor.lianlian.np.view.view.HomePageBanner;
import com.welrolor.lianlian.np.view.view.HomePageButtonView;
import com.welrolor.lianlian.np.view.view.HomePagePerformanceView;
import com.welrolor.lianlian.np.view.view.HomePageStageStatisticsView;
import com.welrolor.lianlian.np.view.view.HomePageStatisticsView;
import com.welrolor.lianlian.np.view.view.HomePageTargetTaskView;
import com.welrolor.lianlian.np.viewmodel.fitness.MemberShipHomePageViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentMemberShipHomePageBinding extends ViewDataBinding {
  @NonNull
  public final HomePageBanner banner;

  @NonNull
  public final HomePageButtonView btnGroup;

  /**
   * This is a nested binding for the included title bar, not a view. The subclass makes it a child
   * so that invalidation, pending checks, binding passes and the lifecycle owner reach it.
   */
  @NonNull
  public final LayoutHpTitlebarBinding layout;

  @NonNull
  public final HomePagePerformanceView performanceView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final HomePageStageStatisticsView stageView;

  @NonNull
  public final HomePageStatisticsView statisticsView;

  @NonNull
  public final HomePageTargetTaskView vTargetTask;

  /**
   * Written only through setVm, and null until a view model is set.
   */
  @Bindable
  protected MemberShipHomePageViewModel mVm;

  /**
   * Arguments are positional and stored unchanged, so the subclass must pass them in this order.
   */
  protected FragmentMemberShipHomePageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HomePageBanner banner, HomePageButtonView btnGroup,
      LayoutHpTitlebarBinding layout, HomePagePerformanceView performanceView,
      SmartRefreshLayout refreshLayout, HomePageStageStatisticsView stageView,
      HomePageStatisticsView statisticsView, HomePageTargetTaskView vTargetTask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.btnGroup = btnGroup;
    this.layout = layout;
    this.performanceView = performanceView;
    this.refreshLayout = refreshLayout;
    this.stageView = stageView;
    this.statisticsView = statisticsView;
    this.vTargetTask = vTargetTask;
  }

  /**
   * Implemented by the subclass, which also accepts this model through setVariable under variable
   * id 9.
   */
  public abstract void setVm(@Nullable MemberShipHomePageViewModel vm);

  @Nullable
  public MemberShipHomePageViewModel getVm() {
    return mVm;
  }

  /**
   * With attachToRoot false, root only lends layout parameters, and the caller must add the view.
   */
  @NonNull
  public static FragmentMemberShipHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMemberShipHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMemberShipHomePageBinding>inflateInternal(inflater, R.layout.fragment_member_ship_home_page, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMemberShipHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMemberShipHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMemberShipHomePageBinding>inflateInternal(inflater, R.layout.fragment_member_ship_home_page, null, false, component);
  }

  /**
   * The view must be the root of a fragment_member_ship_home_page inflation for the cast to hold.
   */
  public static FragmentMemberShipHomePageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMemberShipHomePageBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentMemberShipHomePageBinding)bind(component, view, R.layout.fragment_member_ship_home_page);
  }
}
