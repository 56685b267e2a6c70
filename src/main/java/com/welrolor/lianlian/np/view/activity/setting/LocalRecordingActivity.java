/*
 * Binds the call-recording layout to LocalRecordingViewModel. All behavior comes from
 * BaseObserverActivity.
 */
package com.welrolor.lianlian.np.view.activity.setting;

import com.welrolor.lianlian.np.databinding.ActivityCallRecordingBinding;
import com.welrolor.lianlian.np.view.activity.base.BaseObserverActivity;
import com.welrolor.lianlian.np.viewmodel.setting.LocalRecordingViewModel;

public class LocalRecordingActivity extends BaseObserverActivity<ActivityCallRecordingBinding, LocalRecordingViewModel> {
    private static final String TAG = "LocalRecordingActivity";
}
