/*
 * Shows a tabbed list whose tabs come from the base tab activity, with a navigator adapter that
 * draws the tab indicator. The int extra "type" picks the starting tab: 1 jumps to the second tab
 * without animation, and any other value or a missing extra keeps the default. initData reads the
 * extra, so it must run before initUI for the jump to happen.
 */
package com.welrolor.lianlian.np.view.activity.fitness;

import android.content.Intent;

import com.welrolor.lianlian.np.adapter.navigator.AdminTargetTaskNavigatorAdapter;
import com.welrolor.lianlian.np.adapter.navigator.base.BaseNavigatorAdapter;
import com.welrolor.lianlian.np.databinding.ActivityUnSignLessonListBinding;
import com.welrolor.lianlian.np.view.activity.base.BaseTabActivity;
import com.welrolor.lianlian.np.viewmodel.fitness.UnSignLessonActivityViewModel;

public class UnSignLessonListActivity extends BaseTabActivity<ActivityUnSignLessonListBinding, UnSignLessonActivityViewModel> {
    private static final String TAG = "UnSignLessonListActivity";
    public static final String _TYPE = "type";
    /**
     * Defaults to 0, meaning the default tab, when the intent or extra is absent.
     */
    private int type = 0;

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getIntExtra(_TYPE, 0);
        }
    }

    @Override
    protected void initUI() {
        super.initUI();
        if (type == 1) {
            // The false argument switches pages without a scroll animation.
            mViewPager.setCurrentItem(1, false);
        }
    }

    @Override
    protected boolean statusBarDarkFont() {
        return true;
    }

    @Override
    protected boolean whiteNavigationBar() {
        return false;
    }

    @Override
    protected BaseNavigatorAdapter getNavigatorAdapter() {
        AdminTargetTaskNavigatorAdapter navigatorAdapter = new AdminTargetTaskNavigatorAdapter();
        navigatorAdapter.isShowIndicator(true);
        return navigatorAdapter;
    }
}
