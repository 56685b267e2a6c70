/*
 * A tab fragment for a customer's record history: getNavigatorAdapter supplies the tab navigator,
 * and initUI subscribes to two bus counts. Each count is shown as a badge on a fixed tab, index 0
 * for follow-ups and index 1 for the WeChat count.
 */
package com.welrolor.lianlian.np.b.fragment;

import com.welrolor.context.LiveDataBus;
import com.welrolor.lianlian.np.adapter.navigator.base.BaseNavigatorAdapter;
import com.welrolor.lianlian.np.b.viewmodel.BMemberRecordHistoryViewModel;
import com.welrolor.lianlian.np.databinding.FragmentMemberRecordHistoryBinding;
import com.welrolor.lianlian.np.view.fragment.base.BaseTabFragment;
import com.welrolor.lianlian.np.view.view.MemberRecordHistoryNavigator;

/**
 * 客户记录历史
 */
public class BMemberRecordHistoryFragment extends BaseTabFragment<FragmentMemberRecordHistoryBinding, BMemberRecordHistoryViewModel> {

    private static final String TAG = "MemberRecordHistoryFragment";

    @Override
    protected void initUI() {
        // Called first so that navigatorAdapter is set up by the base class before the observers
        // below use it.
        super.initUI();

        // The observers are tied to the view lifecycle, so badge updates stop when the view is
        // destroyed.
        LiveDataBus.get().with("refresh_member_follow_count", Integer.class)
                .observe(getViewLifecycleOwner(), count -> {
                    navigatorAdapter.showMsg(0, count);
                });

        LiveDataBus.get().with("refresh_member_follow_wechat_count", Integer.class)
                .observe(getViewLifecycleOwner(), count -> {
                    navigatorAdapter.showMsg(1, count);
                });

    }

    @Override
    protected boolean statusBarDarkFont() {
        return true;
    }

    @Override
    protected BaseNavigatorAdapter getNavigatorAdapter() {
        // A new navigator is returned on each call.
        return new MemberRecordHistoryNavigator();
    }
}
