/*
 * Hosts the notification overview fragment. During setup it takes the first attached fragment,
 * refreshes it and turns off load-more, so the page shows a single refreshed batch.
 */
package com.welrolor.lianlian.np.view.activity.task;

import androidx.fragment.app.Fragment;

import com.welrolor.context.viewmodel.BaseViewModel;
import com.welrolor.lianlian.np.databinding.ActivityMessageNotificationBinding;
import com.welrolor.lianlian.np.view.activity.base.BaseObserverActivity;
import com.welrolor.lianlian.np.view.fragment.NotificationOverViewFragment;
import com.welrolor.utils.ArrayUtils;

import java.util.List;

/**
 * description 消息通知
 */
public class NotificationOverViewActivity extends BaseObserverActivity<ActivityMessageNotificationBinding, BaseViewModel> {
    private static final String TAG = "NotificationOverViewActivity";

    @Override
    protected boolean statusBarDarkFont() {
        return true;
    }

    @Override
    protected boolean whiteNavigationBar() {
        return false;
    }

    @Override
    protected void initData() {
        super.initData();
        try {
            List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
            if (ArrayUtils.isNotEmpty(fragmentList)) {
                // The cast assumes index 0 is a NotificationOverViewFragment; any other type
                // throws, the catch below prints it, and the page is left without the refresh and
                // load-more change.
                NotificationOverViewFragment fragment = (NotificationOverViewFragment) fragmentList.get(0);
                fragment.refreshPage();
                fragment.setEnableLoadMore(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
