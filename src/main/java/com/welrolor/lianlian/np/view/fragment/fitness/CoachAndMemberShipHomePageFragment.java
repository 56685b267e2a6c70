/*
 * Home page for the coach-and-membership role, built on the shared home page base. At start-up it
 * loads user statistics and turnover with no time filter. Several view model LiveData outputs fill
 * the banner, target task list, statistics, stage counts and performance panel. A pull reruns the
 * requests, and each response stops the spinner. A radio group picks today, this month or
 * everything, and passes that range to the RankingFragment on the current page of the ranking
 * pager.
 */
package com.welrolor.lianlian.np.view.fragment.fitness;

import android.view.View;

import com.welrolor.lianlian.np.adapter.navigator.ArcNavigationAdapter;
import com.welrolor.lianlian.np.adapter.navigator.base.BaseNavigatorAdapter;
import com.welrolor.lianlian.np.databinding.FragmentCoachAndMembershipHomePageBinding;
import com.welrolor.lianlian.np.databinding.LayoutHpTitlebarBinding;
import com.welrolor.lianlian.np.view.fragment.fitness.base.BaseHomePageFragment;
import com.welrolor.lianlian.np.view.view.HomePagePerformanceView;
import com.welrolor.lianlian.np.viewmodel.fitness.CoachAndMembershipHomePageViewModel;
import com.welrolor.phone.iface.OnRadioButtonValueChangedListener;
import com.welrolor.utils.DateTimeUtils;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class CoachAndMemberShipHomePageFragment extends BaseHomePageFragment<FragmentCoachAndMembershipHomePageBinding, CoachAndMembershipHomePageViewModel> implements OnRefreshListener, HomePagePerformanceView.OnSelectPerformanceByTimeClickListener, OnRadioButtonValueChangedListener, View.OnClickListener {

    private static final String TAG = "CoachAndMemberShipHomeP";

    @Override
    protected void initUI() {
        super.initUI();
        // Gives the base class the button group it works with, so this must be set before the base
        // uses it.
        buttonView = binding.btnGroup;
        binding.performanceView.setOnSelectPerformanceByTimeClickListener(this);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.ranking.radioButton.setOnRadioButtonClickListener(this);
    }

    @Override
    protected BaseNavigatorAdapter getNavigatorAdapter() {
        return new ArcNavigationAdapter();
    }

    @Override
    protected void initRequest() {
        super.initRequest();
        vm.getUserHomePageStatistics();
        // A null time asks for turnover with no period picked. onSelectPerformanceByTime later
        // passes the period the user chose.
        vm.getCommonTurnover(null);
    }

    @Override
    protected void bindLiveData() {
        super.bindLiveData();

        vm.targetTaskLiveData.observe(getViewLifecycleOwner(), targetTask -> {
            // The KPI for the banner and the list for the task view both come from the same rows
            // object.
            binding.banner.setKpi(targetTask.getRows().getKpi());
            binding.vTargetTask.setDataList(targetTask.getRows());
        });

        vm.statisticsLiveData.observe(getViewLifecycleOwner(), statistics -> {
            // Statistics and turnover are separate requests, so each observer stops the spinner on
            // its own response.
            binding.refreshLayout.finishRefresh();
            binding.statisticsView.setData(statistics);
            // Unlike the coach-only page, this page also fills the stage view from the statistics
            // stage counts.
            binding.stageView.setData(statistics.getStageCount());
        });

        vm.commonTurnoverLiveData.observe(getViewLifecycleOwner(), turnover -> {
            binding.refreshLayout.finishRefresh();
            binding.performanceView.setData(turnover);
        });
    }

    @Override
    protected LayoutHpTitlebarBinding getLayoutTitleBarBinding() {
        return binding.layout;
    }

    @Override
    public void onPageSelectedListener(int position) {
        super.onPageSelectedListener(position);
        // After a page change the ranking pager is resized to fit that page's content.
        binding.ranking.viewPage.resetHeight(position);
    }

    @Override
    public void onTabClick(int position) {
        super.onTabClick(position);
        binding.ranking.viewPage.resetHeight(position);
    }

    @Override
    public void onSelectPerformanceByTime(String time) {
        vm.getCommonTurnover(time);
    }

    @Override
    public void onRadioButtonValueChanged(int checkedId, String checkedName) {
        int currentItem = mViewPager.getCurrentItem();
        // The cast assumes every pager page is a RankingFragment.
        RankingFragment fragment = (RankingFragment) iPageAdapter.getItem(currentItem);
        String startTime = null, endTime = null;
        // checkedId 0 gives today's begin and end, 1 gives the first and last day of this month,
        // and any other id leaves both null for an open range. All use the yyyy-MM-dd pattern.
        if (checkedId == 0){ // 今日
            startTime = DateTimeUtils.getDayBeginStr("yyyy-MM-dd");
            endTime = DateTimeUtils.getDayEndStr("yyyy-MM-dd");
        }else if (checkedId == 1){ // 本月
            startTime = DateTimeUtils.getBeginDayOfMonthStr("yyyy-MM-dd");
            endTime = DateTimeUtils.getEndDayOfMonthStr("yyyy-MM-dd");
        }else {
            // 全部
        }
        // Only the visible ranking page gets the new range. The other pages keep their old one.
        fragment.refreshData(startTime, endTime);
    }
}
