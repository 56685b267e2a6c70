/*
 * Lists the SMS records of one customer, requested by customerId, in an SmsAdapter with the
 * customer SMS type and this fragment as its phone click listener. After each loaded result it
 * posts a CustomerDataCount with customerId, count and this class under "update_record_count", so
 * the record tab host can show the count on this page's tab.
 */
package com.welrolor.lianlian.np.view.fragment.customer;

import com.welrolor.context.LiveDataBus;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.adapter.data.SmsAdapter;
import com.welrolor.lianlian.np.bean.CustomerDataCount;
import com.welrolor.lianlian.np.bean.SmsRecord;
import com.welrolor.lianlian.np.databinding.FragmentCustomerSubSmsBinding;
import com.welrolor.lianlian.np.view.fragment.base.BaseSmsFragment;
import com.welrolor.lianlian.np.viewmodel.customer.CustomerSubSmsViewModel;

import java.util.List;

public class CustomerSubSmsFragment extends BaseSmsFragment<FragmentCustomerSubSmsBinding, CustomerSubSmsViewModel> {

    private static final String TAG = "CustomerSubSmsFragment";

    /**
     * Stays 0 when the no-argument constructor is used; it is sent as the request's customerId and
     * in each count event.
     */
    private long customerId;


    public CustomerSubSmsFragment() {

    }

    public CustomerSubSmsFragment(long customerId) {
        this.customerId = customerId;
    }

    @Override
    protected RequestMap initRequestMap() {
        RequestMap requestMap = RequestMap.getRequestMap();
        requestMap.put("customerId", customerId);
        return requestMap;
    }

    @Override
    protected SmsAdapter getAdapter() {
        SmsAdapter adapter = new SmsAdapter(R.layout.item_sms);
        // Phone taps in a row call back into this fragment.
        adapter.setOnPhoneClickListener(this);
        adapter.setSmsType(SmsType.CUSTOMER_SMS);
        return adapter;
    }

    @Override
    public void observeListData(List<SmsRecord> listData, int count) {
        super.observeListData(listData, count);

        CustomerDataCount event = new CustomerDataCount();
        event.setCustomerId(customerId);
        event.setCount(count);
        event.setPage(getClass());

        // Tab badges match this event by customerId and page. postValue delivers it on the main
        // thread.
        LiveDataBus.get().with("update_record_count", CustomerDataCount.class).postValue(event);

        // The count event is posted before the list itself is refreshed.
        refreshListView(listData, count);
    }


}
