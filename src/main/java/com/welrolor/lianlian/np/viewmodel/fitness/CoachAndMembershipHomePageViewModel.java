/*
 * Supplies two navigator tabs, one for coach performance ranking and one for coach lesson ranking.
 * Each tab is backed by a RankingFragment built with 1 or 2.
 */
package com.welrolor.lianlian.np.viewmodel.fitness;

import com.welrolor.lianlian.np.bean.NavigatorBean;
import com.welrolor.lianlian.np.view.fragment.fitness.RankingFragment;
import com.welrolor.lianlian.np.viewmodel.fitness.base.BaseHomePageViewModel;
import com.welrolor.utils.ArrayUtils;

import java.util.List;

public class CoachAndMembershipHomePageViewModel extends BaseHomePageViewModel {

    private static final String TAG = "CoachHomePageViewModel";

    @Override
    public List<NavigatorBean> getNavigatorList() {
        // Each call builds new RankingFragment instances, so repeated calls never share fragments.
        return ArrayUtils.createList(new NavigatorBean(new RankingFragment(1), "教练业绩排名"),
                new NavigatorBean(new RankingFragment(2), "教练上课排名"));
    }
}
