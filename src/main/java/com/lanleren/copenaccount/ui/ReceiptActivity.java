package com.lanleren.copenaccount.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.lanleren.copenaccount.R;
import com.lanleren.copenaccount.base.UOpenBaseActivity;
import com.lanleren.copenaccount.model.OpenAccountAction;
import com.lanleren.copenaccount.model.OpenAccountActionModel;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The business receipt of the opening the customer signs for: customer, ID card, number,
 * product and its fees, from the opening's data ("action_data").
 */
public class ReceiptActivity extends UOpenBaseActivity {

    @BindView(R.id.tv_clientSName)
    TextView tv_clientSName;
    @BindView(R.id.tv_customer_type)
    TextView tv_customer_type;
    @BindView(R.id.tv_paperwork_type)
    TextView tv_paperwork_type;
    @BindView(R.id.tv_id_number)
    TextView tv_id_number;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_user_number)
    TextView tv_user_number;
    @BindView(R.id.tv_reception_time)
    TextView tv_reception_time;
    @BindView(R.id.tv_order_num)
    TextView tv_order_num;
    @BindView(R.id.tv_product)
    TextView tv_product;
    @BindView(R.id.content_tariff_explanation)
    TextView content_tariff_explanation;
    @BindView(R.id.bus_btn_confirm)
    Button bus_btn_confirm;

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.bus_activity_receipt;
    }

    @Override
    public String getPageTitle() {
        return "业务受理单";
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Serializable data = getIntent().getSerializableExtra("action_data");
        OpenAccountActionModel model = data instanceof OpenAccountAction ? ((OpenAccountAction) data).openAccountModel : null;
        if (model == null) {
            showToast(getStringRes(R.string.common_err_data));
            finish();
            return;
        }
        tv_clientSName.setText(model.getName());
        tv_customer_type.setText("个人客户");
        tv_paperwork_type.setText("居民身份证");
        tv_id_number.setText(maskIdNumber(model.getCert_num()));
        tv_address.setText(model.getAddress());
        tv_user_number.setText(model.getPhone_num());
        tv_reception_time.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
        tv_order_num.setText(TextUtils.isEmpty(model.getReqOrderId()) ? model.getCustId() : model.getReqOrderId());
        tv_product.setText(model.getProductName());
        content_tariff_explanation.setText(model.getFeeDetail());
        bus_btn_confirm.setOnClickListener(v -> finish());
    }

    /** The ID number with its middle hidden: first 6 and last 4 characters shown. */
    static String maskIdNumber(String number) {
        if (number == null || number.length() <= 10) {
            return number;
        }
        StringBuilder masked = new StringBuilder(number.substring(0, 6));
        for (int i = 6; i < number.length() - 4; i++) {
            masked.append('*');
        }
        return masked.append(number.substring(number.length() - 4)).toString();
    }
}
