/*
 * Shows one ranking list, picked by type. Type 1 requests user performance ranking, type 2
 * requests coach teaching ranking, and any other value makes no request. The date range defaults
 * to today's begin and end strings. refreshData replaces the range and requests again. Each result
 * rebuilds the item views in llContent, numbering ranks from 1.
 */
package com.welrolor.lianlian.np.view.fragment.fitness;

import android.view.View;

import androidx.lifecycle.Observer;

import com.welrolor.lianlian.np.bean.UserStatistics;
import com.welrolor.lianlian.np.databinding.FragmentRankingBinding;
import com.welrolor.lianlian.np.view.fragment.base.BaseObserverFragment;
import com.welrolor.lianlian.np.view.view.HomePageRankingItemView;
import com.welrolor.lianlian.np.viewmodel.fitness.RankingViewModel;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.DateTimeUtils;

import java.util.List;

public class RankingFragment extends BaseObserverFragment<FragmentRankingBinding, RankingViewModel> {

    /**
     * Both dates are kept in fields so every later initRequest reuses the last range set.
     */
    String startDate = null;
    String endDate = null;

    /**
     * Type is only set by the one-argument constructor. With the no-argument constructor it stays
     * 0, which matches neither branch in initRequest.
     */
    private int type;

    private final static String TAG = "RankingFragment";

    public RankingFragment(int type){
        this.type = type;
    }

    public RankingFragment() {
    }

    @Override
    protected boolean shouldInitImmersionBar() {
        return false;
    }

    @Override
    protected void initData() {
        super.initData();

        // Both bounds are formatted as yyyy-MM-dd, covering the current day.
        startDate = DateTimeUtils.getDayBeginStr("yyyy-MM-dd");
        endDate = DateTimeUtils.getDayEndStr("yyyy-MM-dd");
    }

    /**
     * Stores the new range before requesting, so a later initRequest call keeps this range instead
     * of today's.
     */
    protected void refreshData(String startDate, String endDate){
        this.startDate = startDate;
        this.endDate = endDate;
        initRequest();
    }

    @Override
    protected void initRequest() {
        super.initRequest();
        if (type == 1) {
            vm.getUserPerformanceRanking(startDate, endDate);
        } else if (type == 2) {
            vm.getCoachTeachingRanking(startDate, endDate);
        }
    }

    @Override
    protected void bindLiveData() {
        super.bindLiveData();

        vm.rankLiveData.observe(getViewLifecycleOwner(), new Observer<List<UserStatistics>>() {
            @Override
            public void onChanged(List<UserStatistics> statistics) {
                setContent(statistics);
            }
        });
    }

    private void setContent(List<UserStatistics> statistics){
        // Old item views are removed first, so each result replaces the list rather than appending
        // to it.
        binding.llContent.removeAllViews();
        if(ArrayUtils.isNotEmpty(statistics)){
            binding.llNoData.setVisibility(View.GONE);

            for (int i = 0; i < statistics.size(); i++) {

                UserStatistics statistic = statistics.get(i);
                // Rank is the 1-based position in the list as received, for example the third
                // entry gets 3. Ordering is therefore decided by the view model's data.
                statistic.setRanking(i + 1);

                HomePageRankingItemView simpleRankingItemView = new HomePageRankingItemView(getContext());
                // Type is passed to each item view along with the entry.
                simpleRankingItemView.setData(type, statistic);
                binding.llContent.addView(simpleRankingItemView);
            }
        } else {
            binding.llNoData.setVisibility(View.VISIBLE);
        }
    }
}
