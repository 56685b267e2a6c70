/*
 * Profile screen that runs the base class's request step and then asks MyInfoViewModel to query
 * the logged-in user's info.
 */
package com.welrolor.lianlian.np.view.activity.setting;

import com.welrolor.lianlian.np.databinding.ActivityMyInfoBinding;
import com.welrolor.lianlian.np.view.activity.base.BaseObserverActivity;
import com.welrolor.lianlian.np.viewmodel.setting.MyInfoViewModel;

public class MyInfoActivity extends BaseObserverActivity<ActivityMyInfoBinding, MyInfoViewModel> {
    private static final String TAG = "MyInfoActivity";

    @Override
    protected void initRequest() {
        super.initRequest();
        vm.queryLoginInfo();
    }
}
