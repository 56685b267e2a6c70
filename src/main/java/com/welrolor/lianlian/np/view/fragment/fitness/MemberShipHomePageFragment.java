/*
 * Drives the membership home page, built on BaseHomePageFragment. The first load requests turnover
 * with no period and the page statistics. Three LiveData observers fill the target task banner and
 * list, the statistics and stage views, and the performance view. Choosing a period in the
 * performance view calls back into onSelectPerformanceByTime, which re-requests turnover for that
 * period only. Each response ends the pull-to-refresh animation.
 */
package com.welrolor.lianlian.np.view.fragment.fitness;

import android.view.View;

import androidx.lifecycle.Observer;

import com.welrolor.lianlian.np.bean.HomePageStatistics;
import com.welrolor.lianlian.np.bean.TargetTask;
import com.welrolor.lianlian.np.bean.Turnover;
import com.welrolor.lianlian.np.databinding.FragmentMemberShipHomePageBinding;
import com.welrolor.lianlian.np.databinding.LayoutHpTitlebarBinding;
import com.welrolor.lianlian.np.view.fragment.fitness.base.BaseHomePageFragment;
import com.welrolor.lianlian.np.view.view.HomePagePerformanceView;
import com.welrolor.lianlian.np.viewmodel.fitness.MemberShipHomePageViewModel;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class MemberShipHomePageFragment extends BaseHomePageFragment<FragmentMemberShipHomePageBinding, MemberShipHomePageViewModel>
        implements OnRefreshListener, View.OnClickListener, HomePagePerformanceView.OnSelectPerformanceByTimeClickListener {


    private final static String TAG = "MemberShipHomePageFragm";

    @Override
    protected void initUI() {
        super.initUI();

        // buttonView is assigned here so the base class can use the button group. It must be set
        // after super.initUI().
        buttonView = binding.btnGroup;

        binding.performanceView.setOnSelectPerformanceByTimeClickListener(this);

        binding.refreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initRequest() {
        super.initRequest();

        // No period is passed on the first load. Later loads pass the time string chosen in the
        // performance view.
        vm.getCommonTurnover(null);
        vm.getUserHomePageStatistics();
    }

    @Override
    protected LayoutHpTitlebarBinding getLayoutTitleBarBinding() {
        return binding.layout;
    }

    @Override
    protected void bindLiveData() {
        super.bindLiveData();

        vm.targetTaskLiveData.observe(getViewLifecycleOwner(), new Observer<TargetTask>() {
            @Override
            public void onChanged(TargetTask targetTask) {
                // All three observers finish the refresh, so whichever response arrives first
                // stops the animation. The others call finishRefresh again.
                binding.refreshLayout.finishRefresh();
                // The banner gets only the KPI of the rows, while the task view receives the rows
                // object itself.
                binding.banner.setKpi(targetTask.getRows().getKpi());
                binding.vTargetTask.setDataList(targetTask.getRows());
            }
        });

        vm.statisticsLiveData.observe(getViewLifecycleOwner(), new Observer<HomePageStatistics>() {
            @Override
            public void onChanged(HomePageStatistics statistics) {
                binding.refreshLayout.finishRefresh();
                binding.statisticsView.setData(statistics);
                // The stage view is fed from the same statistics response, so the two views always
                // update together.
                binding.stageView.setData(statistics.getStageCount());
            }
        });

        vm.commonTurnoverLiveData.observe(getViewLifecycleOwner(), new Observer<Turnover>() {
            @Override
            public void onChanged(Turnover turnover) {
                binding.refreshLayout.finishRefresh();
                binding.performanceView.setData(turnover);
            }
        });
    }

    @Override
    public void onSelectPerformanceByTime(String time) {
        // Only turnover is reloaded for a new period. Statistics and target tasks keep their
        // current values.
        vm.getCommonTurnover(time);
    }
}
