/*
 * Shows one clue's details on a tabbed page whose tab headers come from TopNavigatorAdapter2. The
 * view model fetches the clue when the activity issues its first requests. It fetches it again
 * each time a value is posted to the "refresh_clue_list" channel of LiveDataBus, so the page
 * follows later edits.
 */
package com.welrolor.lianlian.np.view.activity.clue;

import com.welrolor.context.LiveDataBus;
import com.welrolor.lianlian.np.adapter.navigator.TopNavigatorAdapter2;
import com.welrolor.lianlian.np.adapter.navigator.base.BaseNavigatorAdapter;
import com.welrolor.lianlian.np.databinding.ActivityClueDetailBinding;
import com.welrolor.lianlian.np.view.activity.base.BaseTabActivity;
import com.welrolor.lianlian.np.viewmodel.customer.ClueDetailViewModel;

/**
 * 线索详情
 *
 * */
public class ClueDetailActivity extends BaseTabActivity<ActivityClueDetailBinding, ClueDetailViewModel> {

    private static final String TAG = "ClueDetailActivity";

    @Override
    protected BaseNavigatorAdapter getNavigatorAdapter() {
        return new TopNavigatorAdapter2();
    }

    /** A clue saved on EditClueActivity (which posts the clue-list refresh) is loaded again. */
    @Override
    protected void bindLiveData() {
        super.bindLiveData();
        LiveDataBus.get().with("refresh_clue_list").observe(this, o -> vm.queryClueById());
    }

    @Override
    protected void initRequest() {
        super.initRequest();
        vm.queryClueById();
    }
}
