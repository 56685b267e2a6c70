/*
 * Shows tabbed pages using the base tab screen with TopNavigatorAdapter4 and a white navigation
 * bar, and opens on the page given by the "index" intent extra. initData reads that extra and
 * initUI selects the page, so initData must run before initUI for the chosen tab to take effect.
 */
package com.welrolor.lianlian.np.view.activity.setting;

import com.welrolor.lianlian.np.adapter.navigator.TopNavigatorAdapter4;
import com.welrolor.lianlian.np.adapter.navigator.base.BaseNavigatorAdapter;
import com.welrolor.lianlian.np.databinding.ActivityLocalNoticeTabBinding;
import com.welrolor.lianlian.np.view.activity.base.BaseTabActivity;
import com.welrolor.lianlian.np.viewmodel.setting.LocalNoticeTabViewModel;

public class LocalNoticeTabActivity extends BaseTabActivity<ActivityLocalNoticeTabBinding, LocalNoticeTabViewModel> {
    /**
     * Page to show first; it defaults to 0 (the first tab) when the intent carries no "index"
     * extra.
     */
    private int index;

    @Override
    protected void initData() {
        super.initData();
        index = getIntent().getIntExtra("index",0);
    }

    @Override
    protected void initUI() {
        super.initUI();
        // The page is selected after super.initUI, once the base class has set up the pager.
        binding.viewPage.setCurrentItem(index);
    }

    @Override
    protected BaseNavigatorAdapter getNavigatorAdapter() {
        return new TopNavigatorAdapter4();
    }

    @Override
    protected boolean whiteNavigationBar() {
        return true;
    }
}
