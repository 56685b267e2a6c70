/*
 * Asks the user to confirm syncing one customer. The id is read from the fragment arguments under
 * CUSTOMER_ID. Confirm calls the view model's syncCustomer, and once its result LiveData emits,
 * the host activity is finished and the dialog closed after a one-second delay.
 */
package com.welrolor.lianlian.np.view.dialog;

import android.os.Bundle;
import android.view.View;

import com.welrolor.context.component.base.BaseObserverDialogFragment;
import com.welrolor.lianlian.np.databinding.DialogCustomerSyncBinding;
import com.welrolor.lianlian.np.viewmodel.dialog.CustomerSyncViewModel;
import com.welrolor.utils.ThreadUtils;

public class CustomerSyncDialog extends BaseObserverDialogFragment<DialogCustomerSyncBinding, CustomerSyncViewModel> {
    private static final String TAG = "CustomerSyncDialog";
    public static final String CUSTOMER_ID = "customer_id";

    /**
     * Stays 0 when no arguments bundle was supplied, and 0 is then what syncCustomer receives.
     */
    private long customerId;

    public static CustomerSyncDialog getInstance() {
        return new CustomerSyncDialog();
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getArguments();
        if (bundle != null) {
            customerId = bundle.getLong(CUSTOMER_ID);
        }
    }

    @Override
    protected void initUI() {
        super.initUI();
        binding.layout.llClose.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);
    }

    @Override
    protected void bindLiveData() {
        super.bindLiveData();
        vm.resultLiveData.observe(getViewLifecycleOwner(), result -> {
            // The result value is not inspected, so any emission closes both the activity and the
            // dialog after 1000 ms.
            ThreadUtils.runOnUiThreadDelayed(() -> {
                mActivity.finish();
                dismissAllowingStateLoss();
            }, 1000L);
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == binding.layout.llClose.getId()) {
            dismissAllowingStateLoss();
        } else if (v.getId() == binding.tvConfirm.getId()) {
            vm.syncCustomer(customerId);
        }
    }
}
