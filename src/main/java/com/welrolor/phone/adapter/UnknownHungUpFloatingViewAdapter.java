/*
 * Extends a hung-up panel by showing or hiding its send-SMS row according to the call's out-call
 * type. updateData stores the custom fields and bean, then rebuilds through updateView, which lets
 * the parent adapter bind first.
 */
package com.welrolor.phone.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrolor.context.bean.CustomerCallBean;
import com.welrolor.context.constant.CallTypeConfig;
import com.welrolor.phone.R;
import com.welrolor.phone.adapter.base.BaseCustomerHungUpFloatingViewAdapter;
import com.welrolor.phone.bean.PopWindowField;
import com.welrolor.phone.component.base.BaseFloatingLayout;
import com.welrolor.utils.SizeUtils;
import com.welrolor.utils.StringUtils;

import java.util.List;

public class UnknownHungUpFloatingViewAdapter extends BaseCustomerHungUpFloatingViewAdapter<CustomerCallBean> {
    private final static String TAG = "UnknownHungUpFloatingViewAdapter";

    @Override
    public void updateData(List<PopWindowField.PopWindowFieldItem> customField, CustomerCallBean data) {
        this.customField = customField;
        this.data = data;
        updateView(view);
    }

    @Override
    public void updateView(BaseFloatingLayout view) {
        // Returning from super.updateView does not end this method, so the null guard on the next
        // line is still needed.
        super.updateView(view);
        if(data == null || this.view == null) return;
        LinearLayout llSendSms = this.view.findViewById(R.id.ll_send_sms);
        TextView tvUnknownCreateCustomer = this.view.findViewById(R.id.tv_unknown_create_customer);
        String outCallType = data.getOutCallType();
        // For SIP calls the SMS row is hidden and the create-customer button gets new params: full
        // width, 49dp high, 15dp start and end margins.
        if (StringUtils.equals(CallTypeConfig.SIP.getType(), outCallType)) {
            llSendSms.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = new LinearLayout
                    .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(49F));
            params.setMarginStart(SizeUtils.dp2px(15F));
            params.setMarginEnd(SizeUtils.dp2px(15F));
            tvUnknownCreateCustomer.setLayoutParams(params);
        } else {
            // Only the visibility is reset here; the button keeps its current layout params.
            llSendSms.setVisibility(View.VISIBLE);
        }
    }
}
