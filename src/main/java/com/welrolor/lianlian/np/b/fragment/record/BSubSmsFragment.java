/*
 * Shows the SMS-record list and lets the user act on an entry or open its customer. The base SMS
 * fragment runs the list, and this class supplies the adapter and a fixed request for status 0 and
 * type 0 over the date range. A tap on an item goes to the base onSendSmsOrCall, and a tap on the
 * customer field either opens the linked customer or starts creating one prefilled with the other
 * party's number.
 */
package com.welrolor.lianlian.np.b.fragment.record;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welrolor.context.bean.Customer;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.adapter.data.SmsAdapter;
import com.welrolor.lianlian.np.b.viewmodel.record.BSubSmsViewModel;
import com.welrolor.lianlian.np.bean.SmsRecord;
import com.welrolor.lianlian.np.databinding.FragmentSubSmsBinding;
import com.welrolor.lianlian.np.view.activity.customer.CreateCustomerActivity;
import com.welrolor.lianlian.np.view.fragment.base.BaseSmsFragment;
import com.welrolor.phone.help.CustomerHelper;
import com.welrolor.utils.DateTimeUtils;
import com.welrolor.utils.StringUtils;
import com.welrolor.utils.ThreadUtils;

/**
 * @Description: 短信记录
 */
public class BSubSmsFragment extends BaseSmsFragment<FragmentSubSmsBinding, BSubSmsViewModel> {
    private static final String TAG = "SubSmsFragment";

    protected void setAutoRefresh() {
        // 触发刷新
        ThreadUtils.runOnUiThreadDelayed(() -> {
            if (mRefreshLayout != null) mRefreshLayout.autoRefresh();
        }, 300);
    }

    @Override
    protected RequestMap initRequestMap() {
        RequestMap requestMap = RequestMap.getRequestMap();
        requestMap.put("status", 0);
        requestMap.put("type", 0);
        requestMap.put("start", DateTimeUtils.date2String(DateTimeUtils.getBeginDayOfSixMonth()));
        requestMap.put("end", DateTimeUtils.date2String(DateTimeUtils.getDayEnd()));
        return requestMap;
    }

    @Override
    protected SmsAdapter getAdapter() {
        SmsAdapter adapter = new SmsAdapter(R.layout.item_sms);
        adapter.setOnPhoneClickListener(this);
        // Uses the number-display mode that CustomerHelper returns for 0 and 0L.
        adapter.setNumberShow(CustomerHelper.getNumberShow(0, 0L));
        return adapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        SmsRecord smsRecord = (SmsRecord) adapter.getItem(position);
        // Passes an empty string and 1 along with the record to the shared send-or-call handler.
        onSendSmsOrCall(smsRecord, "", 1);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tv_customer_info) {
            SmsRecord smsRecord = (SmsRecord) adapter.getItem(position);
            String reportPhone = smsRecord.getSender();

            // Data source is compared as a string here. For "1" or "3" the receiver is the
            // customer, so a record from A to B with source "1" reports B. Other sources keep the
            // sender, A.
            if (StringUtils.equals("1", smsRecord.getDataSource()) ||
                    StringUtils.equals("3", smsRecord.getDataSource())) { // 获取被叫号码
                reportPhone = smsRecord.getReceiver();
            }

            // A record with no customer name has no linked customer yet, so a create screen is
            // opened. It is tagged "smsItem" with the record id so the result can be tied back to
            // this entry.
            if (StringUtils.isEmpty(smsRecord.getCustomerName())) {
                Intent intent = new Intent(getActivity(), CreateCustomerActivity.class);
                Customer customer = new Customer();
                customer.setPhone(reportPhone);
                customer.setOwnerType(0);
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("customer", customer);
                intent.putExtras(mBundle);
                intent.putExtra("updateType", "smsItem");
                intent.putExtra("updateId", smsRecord.getId());
                startActivity(intent);
            } else {
                queryCustomerById(smsRecord.getCustomerId());
            }
        }
    }
}
