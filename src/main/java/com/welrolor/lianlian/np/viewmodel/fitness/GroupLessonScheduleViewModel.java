/*
 * Adds no behaviour to BaseViewModel; it declares only a private log tag.
 */
package com.welrolor.lianlian.np.viewmodel.fitness;

import com.welrolor.context.viewmodel.BaseViewModel;

public class GroupLessonScheduleViewModel extends BaseViewModel {
    private static final String TAG = "GroupLessonScheduleView";
}
