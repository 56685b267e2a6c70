/*
 * Schedule list for the membership side. It forwards the base class's month and day lookups to the
 * view model with the fixed value 2 as the last argument.
 */
package com.welrolor.lianlian.np.view.fragment.fitness;

import com.welrolor.lianlian.np.view.fragment.fitness.base.BaseScheduleListFragment;

public class MemberShipScheduleListFragment extends BaseScheduleListFragment {

    private final static String TAG = "MemberShipScheduleListF";

    @Override
    protected void getSubscribeByMonth(int year, int month) {
        vm.getSubscribeByMonth(year, month, 2);
    }

    @Override
    protected void getSubscribeByDay(String date) {
        vm.getSubscribeByDay(date, 2);
    }
}
