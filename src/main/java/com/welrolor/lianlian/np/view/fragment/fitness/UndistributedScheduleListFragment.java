/*
 * Schedule list that forwards the base class's month and day lookups to the view model with the
 * fixed value 3 as the last argument.
 */
package com.welrolor.lianlian.np.view.fragment.fitness;

import com.welrolor.lianlian.np.view.fragment.fitness.base.BaseScheduleListFragment;

public class UndistributedScheduleListFragment extends BaseScheduleListFragment {

    private final static String TAG = "CoachScheduleListFragme";

    @Override
    protected void getSubscribeByMonth(int year, int month) {
        vm.getSubscribeByMonth(year, month, 3);
    }

    @Override
    protected void getSubscribeByDay(String date) {
        vm.getSubscribeByDay(date, 3);
    }
}
