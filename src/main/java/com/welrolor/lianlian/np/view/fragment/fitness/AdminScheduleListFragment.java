/*
 * Adds the administrator schedule screen to the shared tab-fragment base by supplying an immersive
 * status bar setup and a styled tab navigator adapter.
 */
package com.welrolor.lianlian.np.view.fragment.fitness;

import android.graphics.Color;

import com.gyf.immersionbar.ImmersionBar;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.adapter.navigator.AdminScheduleNavigatorAdapter;
import com.welrolor.lianlian.np.adapter.navigator.base.BaseNavigatorAdapter;
import com.welrolor.lianlian.np.databinding.FragmentAdminScheduleBinding;
import com.welrolor.lianlian.np.view.fragment.base.BaseTabFragment;
import com.welrolor.lianlian.np.viewmodel.fitness.AdminScheduleListViewModel;
import com.welrolor.utils.ResourceUtils;

public class AdminScheduleListFragment extends BaseTabFragment<FragmentAdminScheduleBinding, AdminScheduleListViewModel> {

    private static final String TAG = "AdminScheduleListFragme";

    @Override
    protected void initImmersionBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        // The bar is laid out under binding.llTitleBar, and the status bar font colour comes from
        // the overridable statusBarDarkFont() instead of being fixed here.
        immersionBar.autoDarkModeEnable(true)
                .titleBar(binding.llTitleBar, false)
                .autoStatusBarDarkModeEnable(true).keyboardEnable(true)
                .statusBarDarkFont(statusBarDarkFont())
                .fullScreen(false).navigationBarColor(R.color.white)
                .init();
    }

    @Override
    protected BaseNavigatorAdapter getNavigatorAdapter() {
        AdminScheduleNavigatorAdapter adapter = new AdminScheduleNavigatorAdapter();
        // White marks the selected tab and the 70% white resource marks the others, so the
        // selected tab stands out against the bar.
        adapter.isShowIndicator(true);
        adapter.setSelectTextColor(Color.WHITE);
        adapter.setNormalTextColor(ResourceUtils.getColor(R.color.white70));
        adapter.isShowIndicator(true);
        adapter.setTextSize(17);
        // Text size 17 and indicator offset 32 are raw numbers passed to the adapter, which
        // decides their units.
        adapter.setIndicatorYOffset(32);
        return adapter;
    }

    @Override
    protected boolean isAdjustMode() {
        // Returning true turns on the base class's adjust mode for this tab strip.
        return true;
    }
}
