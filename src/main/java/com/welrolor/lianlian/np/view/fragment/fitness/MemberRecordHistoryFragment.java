/*
 * Shows a tabbed screen whose tab headers come from MemberRecordHistoryNavigator and whose badge
 * numbers follow two LiveDataBus channels. The follow count goes to tab 0 and the WeChat follow
 * count goes to tab 1.
 */
package com.welrolor.lianlian.np.view.fragment.fitness;

import androidx.lifecycle.Observer;

import com.welrolor.context.LiveDataBus;
import com.welrolor.lianlian.np.adapter.navigator.base.BaseNavigatorAdapter;
import com.welrolor.lianlian.np.databinding.FragmentMemberRecordHistoryBinding;
import com.welrolor.lianlian.np.view.fragment.base.BaseTabFragment;
import com.welrolor.lianlian.np.view.view.MemberRecordHistoryNavigator;
import com.welrolor.lianlian.np.viewmodel.fitness.MemberRecordHistoryViewModel;

public class MemberRecordHistoryFragment extends BaseTabFragment<FragmentMemberRecordHistoryBinding,
        MemberRecordHistoryViewModel> {

    private static final String TAG = "MemberRecordHistoryFragment";

    @Override
    protected BaseNavigatorAdapter getNavigatorAdapter() {
        return new MemberRecordHistoryNavigator();
    }

    @Override
    protected void initUI() {
        super.initUI();

        // The observer is tied to getViewLifecycleOwner, so it detaches when the view is
        // destroyed. A recreated view registers a fresh observer instead of stacking duplicates on
        // the old one.
        LiveDataBus.get().with("refresh_member_follow_count", Integer.class).observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer count) {
                // The posted count is handed to the inherited navigatorAdapter unchanged. Tab
                // index 0 is the first tab.
                navigatorAdapter.showMsg(0, count);
            }
        });


        LiveDataBus.get().with("refresh_member_follow_wechat_count", Integer.class).observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer count) {
                // The WeChat follow count uses index 1, so the navigator must supply at least two
                // tabs.
                navigatorAdapter.showMsg(1, count);
            }
        });
    }

    @Override
    protected boolean statusBarDarkFont() {
        return true;
    }
}
