/*
 * Shows a customer's follow-ups and contacts in a fragment hosted by the layout, passing it the
 * customer id from the intent extra "id".
 */
package com.welrolor.lianlian.np.view.activity.customer;

import androidx.fragment.app.Fragment;

import com.welrolor.context.viewmodel.BaseViewModel;
import com.welrolor.lianlian.np.databinding.ActivityCustomerFollowupBinding;
import com.welrolor.lianlian.np.view.activity.base.BaseObserverActivity;
import com.welrolor.lianlian.np.view.fragment.customer.CustomerSubCallFragment;
import com.welrolor.utils.ArrayUtils;

import java.util.List;

/**
 * @FileName: CustomerFollowupActivity
 * @Description: 客户跟进和联系
 */

public class CustomerFollowupActivity extends BaseObserverActivity<ActivityCustomerFollowupBinding, BaseViewModel> {

    private long customerId;

    @Override
    protected void initData() {
        super.initData();
        // Defaults to 0 when the extra is absent.
        customerId = getIntent().getLongExtra("id", 0);
    }

    @Override
    protected void initUI() {
        super.initUI();
        try {
            // Assumes the first attached fragment is a CustomerSubCallFragment. Any cast or lookup
            // failure is caught and only printed, which leaves the page unrefreshed.
            List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
            if (ArrayUtils.isNotEmpty(fragmentList)) {
                CustomerSubCallFragment fragment = (CustomerSubCallFragment) fragmentList.get(0);
                fragment.refreshPage(customerId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
