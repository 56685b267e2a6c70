/*
 * Home page for the coach role, sharing the base home page with the coach-and-membership page but
 * without the stage view. At start-up it loads turnover with no time filter, then user statistics.
 * Observers fill the banner and task list, the performance panel, and the statistics view. A pull
 * triggers the requests again, and the spinner stops on each response. A radio group sends a
 * today, this month or all range to the ranking page shown in the pager.
 */
package com.welrolor.lianlian.np.view.fragment.fitness;

import android.view.View;

import com.welrolor.lianlian.np.adapter.navigator.ArcNavigationAdapter;
import com.welrolor.lianlian.np.adapter.navigator.base.BaseNavigatorAdapter;
import com.welrolor.lianlian.np.databinding.FragmentCoachHomePageBinding;
import com.welrolor.lianlian.np.databinding.LayoutHpTitlebarBinding;
import com.welrolor.lianlian.np.view.fragment.fitness.base.BaseHomePageFragment;
import com.welrolor.lianlian.np.view.view.HomePagePerformanceView;
import com.welrolor.lianlian.np.viewmodel.fitness.CoachHomePageViewModel;
import com.welrolor.phone.iface.OnRadioButtonValueChangedListener;
import com.welrolor.utils.DateTimeUtils;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class CoachHomePageFragment extends BaseHomePageFragment<FragmentCoachHomePageBinding, CoachHomePageViewModel> implements OnRefreshListener, HomePagePerformanceView.OnSelectPerformanceByTimeClickListener, OnRadioButtonValueChangedListener, View.OnClickListener {

    private static final String TAG = "CoachHomePageFragment";

    @Override
    protected void initUI() {
        super.initUI();
        // The base class uses buttonView, so it is set right after the base initUI has run.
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
        // A null time requests turnover with no chosen period. Later calls from the performance
        // view pass the chosen period.
        vm.getCommonTurnover(null);
        vm.getUserHomePageStatistics();
    }

    @Override
    protected void bindLiveData() {
        super.bindLiveData();
        vm.targetTaskLiveData.observe(getViewLifecycleOwner(), targetTask -> {
            // The banner KPI and the task list both read the same rows object from one response.
            binding.banner.setKpi(targetTask.getRows().getKpi());
            binding.vTargetTask.setDataList(targetTask.getRows());
        });

        vm.commonTurnoverLiveData.observe(getViewLifecycleOwner(), turnover -> {
            // Turnover and statistics arrive on their own, so both observers stop the
            // pull-to-refresh spinner.
            binding.refreshLayout.finishRefresh();
            binding.performanceView.setData(turnover);
        });

        vm.statisticsLiveData.observe(getViewLifecycleOwner(), statistics -> {
            binding.refreshLayout.finishRefresh();
            binding.statisticsView.setData(statistics);
        });
    }

    @Override
    protected LayoutHpTitlebarBinding getLayoutTitleBarBinding() {
        return binding.layout;
    }

    @Override
    public void onPageSelectedListener(int position) {
        super.onPageSelectedListener(position);
        // Resizes the ranking pager to the newly selected page.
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
        // The cast requires each page of the ranking pager to be a RankingFragment.
        RankingFragment fragment = (RankingFragment) iPageAdapter.getItem(currentItem);
        String startTime = null, endTime = null;
        // Id 0 maps to today's begin and end, 1 to this month's first and last day, and anything
        // else to null bounds, meaning no limit. All strings use yyyy-MM-dd.
        if (checkedId == 0){ // 今日
            startTime = DateTimeUtils.getDayBeginStr("yyyy-MM-dd");
            endTime = DateTimeUtils.getDayEndStr("yyyy-MM-dd");
        }else if (checkedId == 1){ // 本月
            startTime = DateTimeUtils.getBeginDayOfMonthStr("yyyy-MM-dd");
            endTime = DateTimeUtils.getEndDayOfMonthStr("yyyy-MM-dd");
        }else {
            // 全部
        }
        // Only the ranking page now in view is refreshed with the range.
        fragment.refreshData(startTime, endTime);
    }
}
