/*
 * Shows a tabbed admin target/task screen whose tabs come from AdminTargetTaskNavigatorAdapter
 * with its indicator shown, and can open straight on a tab chosen by the caller. initData reads
 * the tab index from the "type" extra, and initUI then moves mViewPager to it, so that value must
 * already be set when initUI runs.
 */
package com.welrolor.lianlian.np.view.activity.fitness;

import android.content.Intent;

import com.welrolor.lianlian.np.adapter.navigator.AdminTargetTaskNavigatorAdapter;
import com.welrolor.lianlian.np.adapter.navigator.base.BaseNavigatorAdapter;
import com.welrolor.lianlian.np.databinding.ActivityAdminTargetTaskBinding;
import com.welrolor.lianlian.np.view.activity.base.BaseTabActivity;
import com.welrolor.lianlian.np.viewmodel.fitness.AdminTargetTaskViewModel;

public class AdminTargetTaskActivity extends BaseTabActivity<ActivityAdminTargetTaskBinding, AdminTargetTaskViewModel> {

    private static final String TAG = "AdminTargetTaskActivity";
    public static final String _TYPE = "type";
    /**
     * Page index to open; 0 is the first tab and also means "no jump".
     */
    private int type = 0;

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra also yields 0, leaving the pager on its first tab.
            type = intent.getIntExtra(_TYPE, 0);
        }
    }

    @Override
    protected void initUI() {
        super.initUI();
        if (type != 0) {
            // The false argument switches pages without the scroll animation; for example type 2
            // opens the third tab directly.
            mViewPager.setCurrentItem(type, false);
        }
    }

    @Override
    protected BaseNavigatorAdapter getNavigatorAdapter() {
        AdminTargetTaskNavigatorAdapter navigatorAdapter = new AdminTargetTaskNavigatorAdapter();
        navigatorAdapter.isShowIndicator(true);
        return navigatorAdapter;
    }


    @Override
    protected boolean startHardwareAccelerated() {
        return true;
    }

    @Override
    protected boolean statusBarDarkFont() {
        return true;
    }

    @Override
    protected boolean whiteNavigationBar() {
        return false;
    }

}
