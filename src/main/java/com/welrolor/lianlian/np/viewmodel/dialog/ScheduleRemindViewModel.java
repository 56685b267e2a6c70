/*
 * Declares a view model that adds only a tag constant to BaseViewModel.
 */
package com.welrolor.lianlian.np.viewmodel.dialog;

import com.welrolor.context.viewmodel.BaseViewModel;

public class ScheduleRemindViewModel extends BaseViewModel {

    private static final String TAG = "ScheduleRemindViewModel";

}
