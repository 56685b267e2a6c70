/*
 * Course-booking list for admins: all behaviour comes from BaseSubscribeListViewModel, and only a
 * log tag is added here.
 */
package com.welrolor.lianlian.np.viewmodel.fitness;

import com.welrolor.lianlian.np.viewmodel.fitness.base.BaseSubscribeListViewModel;

/**
 * 课程预约
 */
public class AdminSubscribeListViewModel extends BaseSubscribeListViewModel {

    private static final String TAG = "AdminSubscribeListViewM";

}
