/*
 * Tab-based screen that supplies a BottomNavigatorAdapter for its navigator and asks the base
 * class for a white navigation bar. It adds nothing beyond these two overrides.
 */
package com.welrolor.lianlian.np.view.activity.setting;

import com.welrolor.lianlian.np.adapter.navigator.BottomNavigatorAdapter;
import com.welrolor.lianlian.np.adapter.navigator.base.BaseNavigatorAdapter;
import com.welrolor.lianlian.np.databinding.ActivityLocalRecordBinding;
import com.welrolor.lianlian.np.view.activity.base.BaseTabActivity;
import com.welrolor.lianlian.np.viewmodel.setting.LocalRecordViewModel;

public class LocalRecordActivity extends BaseTabActivity<ActivityLocalRecordBinding, LocalRecordViewModel> {
    @Override
    protected BaseNavigatorAdapter getNavigatorAdapter() {
        return new BottomNavigatorAdapter();
    }

    @Override
    protected boolean whiteNavigationBar() {
        return true;
    }
}
