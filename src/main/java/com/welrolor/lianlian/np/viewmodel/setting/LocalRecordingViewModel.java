/*
 * Holds handler methods that each take the clicked View, as click callbacks do, and keeps no state
 * apart from a log tag.
 */
package com.welrolor.lianlian.np.viewmodel.setting;

import android.view.View;

import com.welrolor.context.viewmodel.BaseViewModel;

public class LocalRecordingViewModel extends BaseViewModel {
    private static final String TAG = "LocalRecordingViewModel";

    public void startSystemCallLogActivity(View view) {
    }

    public void startWaitUploadActivity(View view) {
    }

    public void startUploadedActivity(View view) {
    }

    public void startUploadFailedActivity(View view) {
    }

    public void startRecordingManagerActivity(View view) {
    }
}
