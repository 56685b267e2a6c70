/*
 * Supplies the three record tabs for one customer (all follow-ups, calls and SMS), each fragment
 * built with the customer id passed to the constructor.
 */
package com.welrolor.lianlian.np.viewmodel.customer;

import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.NavigatorBean;
import com.welrolor.lianlian.np.view.fragment.customer.CustomerFollowupFragment;
import com.welrolor.lianlian.np.view.fragment.customer.CustomerSubCallFragment;
import com.welrolor.lianlian.np.view.fragment.customer.CustomerSubSmsFragment;
import com.welrolor.lianlian.np.viewmodel.base.BaseTabViewModel;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.ResourceUtils;

import java.util.List;

public class CustomerRecordViewModel extends BaseTabViewModel {
    private static final String TAG = "CustomerRecordViewModel";
    private final Long customerId;

    public CustomerRecordViewModel(Long customerId) {
        this.customerId = customerId;
    }

    @Override
    public List<NavigatorBean> getNavigatorList() {
        // Each call builds fresh fragment instances, and the entries are handed to the tab base
        // class in the order all, phone, SMS.
        return ArrayUtils.createLinkedList(
                new NavigatorBean(new CustomerFollowupFragment(customerId), ResourceUtils.getString(R.string.all)),
                new NavigatorBean(new CustomerSubCallFragment(customerId), ResourceUtils.getString(R.string.phone)),
                new NavigatorBean(new CustomerSubSmsFragment(customerId), ResourceUtils.getString(R.string.sms))
        );
    }

}
