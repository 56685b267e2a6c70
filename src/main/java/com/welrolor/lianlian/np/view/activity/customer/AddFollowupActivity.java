/*
 * Screen for writing a follow-up note. The keyboard opens on the input shortly after layout, and
 * the title bar's right button saves through the view model. A successful save tells both the
 * customer and member follow-up lists to refresh, then closes the screen half a second later.
 */
package com.welrolor.lianlian.np.view.activity.customer;

import com.welrolor.context.LiveDataBus;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.databinding.ActivityAddFollowupBinding;
import com.welrolor.lianlian.np.view.activity.base.BaseObserverActivity;
import com.welrolor.lianlian.np.viewmodel.customer.AddFollowupViewModel;
import com.welrolor.utils.KeyBoardUtils;
import com.welrolor.utils.ThreadUtils;

/**
 * @FileName: AddFollowupActivity
 * @Description: 添加跟进
 */

public class AddFollowupActivity extends BaseObserverActivity<ActivityAddFollowupBinding, AddFollowupViewModel> {

    private static final String TAG = "AddFollowupActivity";
    private long timestamp;

    @Override
    protected void initUI() {
        super.initUI();

        binding.titleBar.findViewById(R.id.ll_right).setOnClickListener(view -> {
            saveFollowup();
        });

        ThreadUtils.runOnUiThreadDelayed(() -> KeyBoardUtils.showSoftInput(binding.etFollowup), 100);
    }

    @Override
    protected void bindLiveData() {
        super.bindLiveData();

        vm.saveLiveData.observe(this, response -> {
            LiveDataBus.get().with("refresh_customer_followup_list").postValue(null);
            LiveDataBus.get().with("refresh_member_followup_list").postValue(null);
            ThreadUtils.runOnUiThreadDelayed(AddFollowupActivity.this::finish, 500);
        });
    }

    private void saveFollowup() {
        long current = System.currentTimeMillis();
        // Ignores taps within 2000 ms of the last accepted one. For example, a tap at 10000 ms
        // after one accepted at 8500 ms returns here. The first tap passes because timestamp
        // starts at 0.
        if ((current - timestamp) <= 2000)
            return;
        timestamp = current;
        KeyBoardUtils.hideSoftInput(this);
        vm.saveFollowup();
    }
}
