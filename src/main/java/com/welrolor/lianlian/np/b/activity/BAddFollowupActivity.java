/*
 * Lets the user add a follow-up record for one customer, whose name, id and phone list (as JSON)
 * arrive in the launching intent. The customer name is shown in a read-only input row and the
 * keyboard is raised on the follow-up text field shortly after start. The title bar's right button
 * asks the view model to save, with repeat taps throttled. When the view model reports a saved
 * response, two list-refresh events are posted on the bus and the screen closes. The type, time
 * and phone-name labels simply mirror the matching view model LiveData.
 */
package com.welrolor.lianlian.np.b.activity;

import android.content.Context;
import android.content.Intent;

import com.welrolor.context.LiveDataBus;
import com.welrolor.context.bean.BCustomer;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.b.viewmodel.BAddFollowupViewModel;
import com.welrolor.lianlian.np.databinding.BActivityAddFollowupBinding;
import com.welrolor.lianlian.np.view.activity.base.BaseObserverActivity;
import com.welrolor.phone.component.customfield.SingleInputView2;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.KeyBoardUtils;
import com.welrolor.utils.ThreadUtils;

import java.util.List;

public class BAddFollowupActivity extends BaseObserverActivity<BActivityAddFollowupBinding, BAddFollowupViewModel> {
    private static final String TAG = "AddFollowupActivity";
    private long customerId;
    private String customerName;
    private List<BCustomer.Phone> phones;
    private long timestamp;

    @Override
    protected void initUI() {
        super.initUI();
        Intent intent = getIntent();
        if (intent != null) {
            // The phones extra is read as a serializable String holding JSON and parsed into a
            // list of BCustomer.Phone.
            phones = GsonUtils.fromJson((String) intent.getSerializableExtra("phones"), GsonUtils.getListType(BCustomer.Phone.class));
            customerId = intent.getLongExtra("customerId", 0);
            customerName = intent.getStringExtra("customerName");
        }

        binding.titleBar.findViewById(R.id.ll_right).setOnClickListener(v -> {
            saveFollowup();
        });
        // The keyboard is requested 100 ms after initUI runs rather than during it.
        ThreadUtils.runOnUiThreadDelayed(() -> KeyBoardUtils.showSoftInput(binding.etFollowup), 100);
        createView();
    }

    protected void createView() {
        Context context = binding.llCompanyName.getContext();
        SingleInputView2 tv = new SingleInputView2(context);
        tv.setProperty("companyName");
        tv.setTitle("关联客户").setValue(customerName);
        // Disabled because the related customer is fixed by the intent and only displayed here.
        tv.setEnable(false);
        binding.llCompanyName.addView(tv);
    }

    @Override
    protected void bindLiveData() {
        super.bindLiveData();
        vm.saveLiveData.observe(this, response -> {
            LiveDataBus.get().with("refresh_customer_followup_list").postValue(null);
            LiveDataBus.get().with("refresh_member_followup_list").postValue(null);
            // The screen closes 500 ms after both refresh events are posted.
            ThreadUtils.runOnUiThreadDelayed(this::finish, 500);
        });
        vm.followupType.observe(this, s -> {
            binding.tvFollowType.setText(s);
        });
        vm.followupTime.observe(this, s -> {
            binding.tvFollowTime.setText(s);
        });
        vm.phoneName.observe(this, s -> {
            binding.tvFollowPhoneName.setText(s);
        });
    }

    private void saveFollowup() {
        long now = System.currentTimeMillis();
        // Throttles saves: timestamp starts at 0, so the first tap always passes. After a tap
        // accepted at 10000 ms, a tap at 11500 returns here, while one at 12500 proceeds. The
        // timestamp only moves on accepted taps, so the window counts from the last save that went
        // through.
        if (now - timestamp <= 2000) {
            return;
        }
        timestamp = now;
        KeyBoardUtils.hideSoftInput(this);
        vm.saveFollowup();
    }
}
