/*
 * Subscribe list view model that adds nothing to BaseSubscribeListViewModel beyond a log tag.
 */
package com.welrolor.lianlian.np.viewmodel.fitness;

import com.welrolor.lianlian.np.viewmodel.fitness.base.BaseSubscribeListViewModel;

public class CoachSubscribeListViewModel extends BaseSubscribeListViewModel {

    private static final String TAG = "CoachScheduleListViewMo";
}
