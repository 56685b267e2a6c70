/*
 * Shows SMS records in a list through the shared SMS base fragment, asking for records from the
 * start of the day six months back through the end of today. Tapping a row passes its record to
 * onSendSmsOrCall with mode 1. Tapping the customer-info label either opens the create-customer
 * screen, prefilled with the counterpart's phone number, or looks up the linked customer by id.
 */
package com.welrolor.lianlian.np.view.fragment.record;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welrolor.context.bean.Customer;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.adapter.data.SmsAdapter;
import com.welrolor.lianlian.np.bean.SmsRecord;
import com.welrolor.lianlian.np.databinding.FragmentSubSmsBinding;
import com.welrolor.lianlian.np.view.activity.customer.CreateCustomerActivity;
import com.welrolor.lianlian.np.view.fragment.base.BaseSmsFragment;
import com.welrolor.lianlian.np.viewmodel.record.SubSmsViewModel;
import com.welrolor.phone.help.CustomerHelper;
import com.welrolor.utils.DateTimeUtils;
import com.welrolor.utils.StringUtils;
import com.welrolor.utils.ThreadUtils;

public class SubSmsFragment extends BaseSmsFragment<FragmentSubSmsBinding, SubSmsViewModel> {

    private static final String TAG = "SubSmsFragment";

    /**
     * Waits 300 ms on the UI thread before triggering the pull-to-refresh. The null check covers
     * mRefreshLayout not being set when the delayed task runs.
     */
    protected void setAutoRefresh() {
        //刷新
        ThreadUtils.runOnUiThreadDelayed(() -> {
            if (mRefreshLayout != null) {
                mRefreshLayout.autoRefresh();
            }
        }, 300);
    }

    @Override
    protected RequestMap initRequestMap() {
        RequestMap requestMap = RequestMap.getRequestMap();
        // The status and type filters are both fixed at 0 for this list.
        requestMap.put("status", 0);
        requestMap.put("type", 0);
        // The date window starts at the beginning day six months back and ends at the end of
        // today. Both bounds are sent as formatted date strings.
        requestMap.put("start", DateTimeUtils.date2String(DateTimeUtils.getBeginDayOfSixMonth()));
        requestMap.put("end", DateTimeUtils.date2String(DateTimeUtils.getDayEnd()));
        return requestMap;
    }

    @Override
    protected SmsAdapter getAdapter() {
        SmsAdapter smsAdapter = new SmsAdapter(R.layout.item_sms);
        smsAdapter.setOnPhoneClickListener(this);
        // The adapter's number display setting comes from CustomerHelper with arguments 0 and 0L.
        smsAdapter.setNumberShow(CustomerHelper.getNumberShow(0, 0L));
        return smsAdapter;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        SmsRecord record = (SmsRecord) adapter.getItem(position);
        // The whole tapped record is handed on, with an empty string and mode 1.
        onSendSmsOrCall(record, "", 1);
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        if (view.getId() == R.id.tv_customer_info) {
            SmsRecord smsRecord = (SmsRecord) adapter.getItem(position);
            // The phone number defaults to the sender. For data source "1" or "3" the receiver is
            // used instead; for example, a record with source "3", sender A and receiver B
            // resolves to B.
            String phone = smsRecord.getSender();
            if (StringUtils.equals("1", smsRecord.getDataSource())
                    || StringUtils.equals("3", smsRecord.getDataSource())) {
                phone = smsRecord.getReceiver();
            }
            // An empty customer name means the record has no linked customer, so a new one is
            // started. Otherwise the existing customer is fetched by its id.
            if (StringUtils.isEmpty(smsRecord.getCustomerName())) {
                Intent intent = new Intent(getActivity(), CreateCustomerActivity.class);
                Customer customer = new Customer();
                customer.setPhone(phone);
                customer.setOwnerType(0);
                Bundle bundle = new Bundle();
                bundle.putSerializable("customer", customer);
                intent.putExtras(bundle);
                // These extras tell the create screen that the request came from an SMS item, and
                // which record id it came from.
                intent.putExtra("updateType", "smsItem");
                intent.putExtra("updateId", smsRecord.getId());
                startActivity(intent);
            } else {
                queryCustomerById(smsRecord.getCustomerId());
            }
        }
    }
}
