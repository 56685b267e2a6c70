/*
 * Renders the panel shown after a customer hangs up. After the base class's updateView it shows
 * the name and lays out the action buttons by call type. It then picks one of two menu rows,
 * depending on whether WindowCacheApp holds a non-empty call-out list. With a list, tv_next shows
 * the customer's 1-based place over the list size.
 */
package com.welrolor.phone.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrolor.context.bean.CustomerCallBean;
import com.welrolor.context.constant.CallTypeConfig;
import com.welrolor.phone.R;
import com.welrolor.phone.adapter.base.BaseCustomerHungUpFloatingViewAdapter;
import com.welrolor.phone.bean.CallOutListBean;
import com.welrolor.phone.bean.PopWindowField;
import com.welrolor.phone.cache.WindowCacheApp;
import com.welrolor.phone.component.base.BaseFloatingLayout;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.SizeUtils;
import com.welrolor.utils.StringUtils;

import java.util.List;

/**
 * 客户挂机界面
 */
public class CustomerHungUpFloatingViewAdapter extends BaseCustomerHungUpFloatingViewAdapter<CustomerCallBean> {

    private static final String TAG = "CustorHuUpFloaVieAda";

    @Override
    public void updateData(List<PopWindowField.PopWindowFieldItem> customField, CustomerCallBean data) {
        this.customField = customField;
        this.data = data;

        updateView(view);
    }

    @Override
    public void updateView(BaseFloatingLayout view) {
        super.updateView(view);
        if (data == null || this.view == null) return;

        LinearLayout llSendSms = this.view.findViewById(R.id.ll_send_sms);
        LinearLayout llSaveCustomer = this.view.findViewById(R.id.ll_save_customer);

        LinearLayout ll_menu1 = this.view.findViewById(R.id.ll_menu1);
        LinearLayout ll_menu2 = this.view.findViewById(R.id.ll_menu2);
        TextView tvNext = this.view.findViewById(R.id.tv_next);
        TextView tvName = this.view.findViewById(R.id.tv_name);

        String callType = data.getOutCallType();
        tvName.setText(data.getName());
        // For SIP calls the send-SMS button is hidden, and the save-customer button gets
        // full-width, 49dp-high params with 15dp start and end margins; other call types only show
        // the SMS button.
        if (StringUtils.equals(CallTypeConfig.SIP.getType(), callType)) {
            llSendSms.setVisibility(View.GONE);
            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(49));
            linearLayoutParams.setMarginStart(SizeUtils.dp2px(15));
            linearLayoutParams.setMarginEnd(SizeUtils.dp2px(15));
            llSaveCustomer.setLayoutParams(linearLayoutParams);
        } else {
            llSendSms.setVisibility(View.VISIBLE);
        }
        List<CallOutListBean> callOutList = WindowCacheApp.getCallOutList();
        if (ArrayUtils.isNotEmpty(callOutList)) {
            ll_menu1.setVisibility(View.VISIBLE);
            ll_menu2.setVisibility(View.GONE);
            // Stays 0 when no entry's first phone equals the customer's number, so the label then
            // reads like 下一个(0/5).
            int index = 0;
            for (int i = 0; i < callOutList.size(); i++) {
                CallOutListBean callOutListBean = callOutList.get(i);
                // Only each entry's first phone is compared; an entry with no phones is skipped.
                if (ArrayUtils.isNotEmpty(callOutListBean.getPhones())
                        && StringUtils.equals(callOutListBean.getPhones().get(0).getPhone(), data.getCPhone())) {
                    // A match at i = 1 in a list of 4 gives 下一个(2/4); the first match wins.
                    index = i + 1;
                    break;
                }
            }
            tvNext.setText("下一个(" + index + "/" + callOutList.size() + ")");
        } else {
            // With no queued list, menu row 2 is shown instead and tv_next is left unchanged.
            ll_menu1.setVisibility(View.GONE);
            ll_menu2.setVisibility(View.VISIBLE);
        }
    }
}
