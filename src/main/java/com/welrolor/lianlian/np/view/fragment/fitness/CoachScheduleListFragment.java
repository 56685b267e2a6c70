/*
 * Coach version of the schedule list: it fills the base class's month and day hooks by calling the
 * view model with a trailing constant 1.
 */
package com.welrolor.lianlian.np.view.fragment.fitness;

import com.welrolor.lianlian.np.view.fragment.fitness.base.BaseScheduleListFragment;

public class CoachScheduleListFragment extends BaseScheduleListFragment {

    private static final String TAG = "CoachScheduleListFragme";

    @Override
    protected void getSubscribeByMonth(int year, int month) {
        // The same constant 1 is passed to the day query too, so both views use the same coach
        // variant.
        vm.getSubscribeByMonth(year, month, 1);
    }

    @Override
    protected void getSubscribeByDay(String select) {
        vm.getSubscribeByDay(select, 1);
    }

}
