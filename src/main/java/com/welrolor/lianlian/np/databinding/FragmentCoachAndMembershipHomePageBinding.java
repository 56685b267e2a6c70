/*
 * Gives typed access to the coach and membership home page layout. Static factories inflate or
 * bind R.layout.fragment_coach_and_membership_home_page. The returned object's final fields hold
 * the banner, the button group, the performance, statistics, stage and target-task views, the
 * refresh layout, and two nested bindings for included layouts. The view model is held in mVm and
 * set through the abstract setVm. The constructor fills every field once, so callers reach each
 * widget directly instead of looking it up by id.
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
import com.welrolor.lianlian.np.viewmodel.fitness.CoachAndMembershipHomePageViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentCoachAndMembershipHomePageBinding extends ViewDataBinding {
  @NonNull
  public final HomePageBanner banner;

  @NonNull
  public final HomePageButtonView btnGroup;

  /**
   * A nested binding rather than a view: the included title-bar layout has its own binding object,
   * and its views are reached through it.
   */
  @NonNull
  public final LayoutHpTitlebarBinding layout;

  @NonNull
  public final HomePagePerformanceView performanceView;

  /**
   * Also a nested binding, for the included ranking title layout.
   */
  @NonNull
  public final LayoutHomePageRankingTitleBinding ranking;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final HomePageStageStatisticsView stageView;

  @NonNull
  public final HomePageStatisticsView statisticsView;

  @NonNull
  public final HomePageTargetTaskView vTargetTask;

  /**
   * Null until setVm runs; getVm returns whatever was last stored.
   */
  @Bindable
  protected CoachAndMembershipHomePageViewModel mVm;

  /**
   * Receives every view and nested binding in one call and stores each, unchanged, in its final
   * field.
   */
  protected FragmentCoachAndMembershipHomePageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HomePageBanner banner, HomePageButtonView btnGroup,
      LayoutHpTitlebarBinding layout, HomePagePerformanceView performanceView,
      LayoutHomePageRankingTitleBinding ranking, SmartRefreshLayout refreshLayout,
      HomePageStageStatisticsView stageView, HomePageStatisticsView statisticsView,
      HomePageTargetTaskView vTargetTask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.btnGroup = btnGroup;
    this.layout = layout;
    this.performanceView = performanceView;
    this.ranking = ranking;
    this.refreshLayout = refreshLayout;
    this.stageView = stageView;
    this.statisticsView = statisticsView;
    this.vTargetTask = vTargetTask;
  }

  public abstract void setVm(@Nullable CoachAndMembershipHomePageViewModel vm);

  @Nullable
  public CoachAndMembershipHomePageViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentCoachAndMembershipHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCoachAndMembershipHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the tree is not added to
    // it.
    return ViewDataBinding.<FragmentCoachAndMembershipHomePageBinding>inflateInternal(inflater, R.layout.fragment_coach_and_membership_home_page, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCoachAndMembershipHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCoachAndMembershipHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view has no layout parameters until the caller attaches it.
    return ViewDataBinding.<FragmentCoachAndMembershipHomePageBinding>inflateInternal(inflater, R.layout.fragment_coach_and_membership_home_page, null, false, component);
  }

  public static FragmentCoachAndMembershipHomePageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCoachAndMembershipHomePageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of an inflated home page layout of this type.
    return (FragmentCoachAndMembershipHomePageBinding)bind(component, view, R.layout.fragment_coach_and_membership_home_page);
  }
}
