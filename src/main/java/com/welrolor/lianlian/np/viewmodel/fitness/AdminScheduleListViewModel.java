/*
 * Defines the admin schedule screen's three tabs: coach schedules, membership schedules and
 * unassigned schedules.
 */
package com.welrolor.lianlian.np.viewmodel.fitness;

import com.welrolor.lianlian.np.bean.NavigatorBean;
import com.welrolor.lianlian.np.view.fragment.fitness.CoachScheduleListFragment;
import com.welrolor.lianlian.np.view.fragment.fitness.MemberShipScheduleListFragment;
import com.welrolor.lianlian.np.view.fragment.fitness.UndistributedScheduleListFragment;
import com.welrolor.lianlian.np.viewmodel.base.BaseTabViewModel;
import com.welrolor.utils.ArrayUtils;

import java.util.List;

public class AdminScheduleListViewModel extends BaseTabViewModel {

    private static final String TAG = "AdminScheduleListViewMo";

    @Override
    public List<NavigatorBean> getNavigatorList() {
        // List order is tab order, and each call creates new fragment instances.
        return ArrayUtils.createLinkedList(
                new NavigatorBean(new CoachScheduleListFragment(), "教练"),
                new NavigatorBean(new MemberShipScheduleListFragment(), "会籍"),
                new NavigatorBean(new UndistributedScheduleListFragment(), "未分配"));
    }
}
