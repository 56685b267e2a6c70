/*
 * Defines the three tabs of the admin target-task screen: performance (KPI), talk and connect
 * targets, each backed by its own admin fragment.
 */
package com.welrolor.lianlian.np.viewmodel.fitness;

import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.NavigatorBean;
import com.welrolor.lianlian.np.view.fragment.fitness.AdminConnectTargetFragment;
import com.welrolor.lianlian.np.view.fragment.fitness.AdminKPITargetFragment;
import com.welrolor.lianlian.np.view.fragment.fitness.AdminTalkTargetFragment;
import com.welrolor.lianlian.np.viewmodel.base.BaseTabViewModel;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.ResourceUtils;

import java.util.List;

public class AdminTargetTaskViewModel extends BaseTabViewModel {

    private static final String TAG = "AdminTargetTaskViewModel";

    @Override
    public List<NavigatorBean> getNavigatorList() {
        // Labels come from string resources, so they follow the app's locale. List order sets tab
        // order, and each call creates fresh fragments.
        return ArrayUtils.createLinkedList(
                new NavigatorBean(new AdminKPITargetFragment(), ResourceUtils.getString(R.string.performance_target)),
                new NavigatorBean(new AdminTalkTargetFragment(), ResourceUtils.getString(R.string.talk_target)),
                new NavigatorBean(new AdminConnectTargetFragment(), ResourceUtils.getString(R.string.connect_target)));
    }
}
