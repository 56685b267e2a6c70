/*
 * Base binding for the coach home page layout. It exposes the inflated banner, button group,
 * performance, statistics and target-task views, the refresh layout and two included layout
 * bindings as final fields, and holds the bindable CoachHomePageViewModel. Every inflate and bind
 * factory resolves to ViewDataBinding.inflateInternal or bind with the fragment_coach_home_page
 * layout id, and these return the concrete binding for that layout. A subclass fills the fields
 * through the protected constructor and implements setVm.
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

import com.welrolor.lianlian.np.view.view.HomePageBanner;
import com.welrolor.lianlian.np.view.view.HomePageButtonView;
import com.welrolor.lianlian.np.view.view.HomePagePerformanceView;
import com.welrolor.lianlian.np.view.view.HomePageStatisticsView;
import com.welrolor.lianlian.np.view.view.HomePageTargetTaskView;
import com.welrolor.lianlian.np.viewmodel.fitness.CoachHomePageViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentCoachHomePageBinding extends ViewDataBinding {
    @NonNull
    public final HomePageBanner banner;
    @NonNull
    public final HomePageButtonView btnGroup;
    /**
     * Holds the included title bar's own binding, not a view. Its views are reached through that
     * binding's fields.
     */
    @NonNull
    public final LayoutHpTitlebarBinding layout;
    @NonNull
    public final HomePagePerformanceView performanceView;
    /**
     * Binding of the included ranking title layout, owned by this binding as a child.
     */
    @NonNull
    public final LayoutHomePageRankingTitleBinding ranking;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final HomePageStatisticsView statisticsView;
    @NonNull
    public final HomePageTargetTaskView vTargetTask;
    /**
     * Written only by a subclass's setVm and read back through getVm. It may be null until a model
     * is set.
     */
    @Bindable
    protected CoachHomePageViewModel mVm;

    protected FragmentCoachHomePageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , HomePageBanner banner, HomePageButtonView btnGroup, LayoutHpTitlebarBinding layout
        , HomePagePerformanceView performanceView, LayoutHomePageRankingTitleBinding ranking
        , SmartRefreshLayout refreshLayout, HomePageStatisticsView statisticsView
        , HomePageTargetTaskView vTargetTask) {
        // _localFieldCount sizes the table of objects the subclass observes; the implementation
        // passes 2, one for each included binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.btnGroup = btnGroup;
        this.layout = layout;
        this.performanceView = performanceView;
        this.ranking = ranking;
        this.refreshLayout = refreshLayout;
        this.statisticsView = statisticsView;
        this.vTargetTask = vTargetTask;
    }
    public abstract void setVm(@Nullable CoachHomePageViewModel Vm);
    @Nullable
    public CoachHomePageViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentCoachHomePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component, which may be null when none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCoachHomePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_coach_home_page into root and returns the binding. attachToRoot
        // behaves as it does in LayoutInflater.inflate.
        return ViewDataBinding.<FragmentCoachHomePageBinding>inflateInternal(inflater, com.welrolor.lianlian.np.R.layout.fragment_coach_home_page, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentCoachHomePageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCoachHomePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attaches nothing, so the root's layout params are not
        // resolved against a container.
        return ViewDataBinding.<FragmentCoachHomePageBinding>inflateInternal(inflater, com.welrolor.lianlian.np.R.layout.fragment_coach_home_page, null, false, component);
    }
    public static FragmentCoachHomePageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCoachHomePageBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from fragment_coach_home_page.
        return (FragmentCoachHomePageBinding)bind(component, view, com.welrolor.lianlian.np.R.layout.fragment_coach_home_page);
    }
}
