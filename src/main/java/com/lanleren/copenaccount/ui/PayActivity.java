/*
 * Shows a payment confirmation screen for a phone number and starts the payment. On create and on
 * each new intent, init resets the views and reads a NavPayModel from the "action_data" extra. It
 * then posts request 100019 for the amount due, and the reply sets mShowPayMoney and enables the
 * two payment options. Tapping pay posts request 100021 or 100020, depending on the checked
 * option, and either reply opens H5OpenAccountActivity with the returned URL. The pay button is
 * disabled while a payment request is sent and is enabled again in onResume.
 */
package com.lanleren.copenaccount.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welrolor.lianlian.np.R;
import com.lanleren.copenaccount.base.UOpenBaseActivity;
import com.lanleren.copenaccount.model.NavPayModel;
import com.lanleren.copenaccount.response.QueryALiPayParamResponse;
import com.lanleren.copenaccount.response.QueryPhonePayInfoResponse;
import com.lanleren.copenaccount.response.QueryWeChatPayParamResponse;
import com.lanleren.copenaccount.utils.AccountUtils;
import com.lanleren.copenaccount.utils.net.UYouHttpClient;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

/**
 * 缴费确认界面
 */
public class PayActivity extends UOpenBaseActivity {

    /**
     * 阿里支付标识
     */
    private static final int FLAG_ALI_PAY = 999;

    @Override
    public String getPageTitle() {
        return getStringRes(com.lanleren.copenaccount.R.string.pay_title_confirm);
    }

    @BindView(com.welrolor.ocr.R.layout.bd_ocr_take_picture_i)
    RadioButton radioAliPay;
    @BindView(R.layout.bread_item)
    RadioButton radioWeChat;

    @BindView(com.baidu.ocr.ui.R.layout.bd_ocr_confirm_result)
    RadioGroup groupPay;

    @BindView(R.layout.bus_activity_open_account)
    TextView txtTip;

    @BindView(R.layout.bus_activity_upload_open_account_pic)
    TextView txtPayMoney;

    @BindView(R.layout.b_title_right_customer)
    Button btnPay;

    @BindView(R.layout.bus_activity_face_verify_result_fail)
    TextView txtAmount;

    @BindView(R.layout.bus_adapter_agreement_list)
    TextView txtPaymentCount;

    @BindView(R.layout.bus_adapter_spinner)
    TextView txtPaymentPrice;

    @BindView(R.layout.bus_adapter_spinner_check_style)
    TextView txtPaymentType;

    @BindView(com.welrolor.ocr.R.layout.bd_ocr_crop_i)
    LinearLayoutCompat layoutNumber;

    @BindView(com.baidu.ocr.ui.R.layout.bd_ocr_take_picture)
    LinearLayout layoutPayment;

    @BindView(R.layout.bus_adapter_spinner_show)
    TextView txtPhoneNum;

    /**
     * A value of -1 means no amount has arrived yet; toPay checks for a negative value and queries
     * again instead of paying.
     */
    private double mShowPayMoney = -1;

    private String mPayCode;

    /**
     * An integer amount that queryRechargeData divides by 100 for display, so 1990 shows as 19.90.
     */
    private int mPayPriceValue;

    private String mPhone;

    private String mOpenAccountRequestId;//开户请求流水号

    private String mIsPay;

    private String mICCID;

    private String mPayType;

    private String mAmount;//金额

    /**
     * Set only when the recharge reply carries a positive discount, and sent as the "discount"
     * field of the payment request; init resets it to empty.
     */
    private String mPayDiscount;//优惠

    /**
     * When true, this forces pay_type "2" in the recharge query and type "2" in queryPayParams,
     * overriding the value chosen for an ICCID.
     */
    private boolean isNotPreRecordCard;

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return com.lanleren.copenaccount.R.layout.pay_activity_pay;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //初始化文字显示
        initPayMethodTxt();
        //初始化初始数据
        init(getIntent());

        // Runs after init, whose resetView unchecked both options, so one option is always
        // preselected.
        groupPay.check(com.lanleren.copenaccount.R.id.pay_radio_method_alipay);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reuses the screen for another order: init clears the old amount and discount before it
        // reads the new extras.
        init(intent);
    }

    private void init(Intent intent) {
        resetView();
        // Cleared before the intent is validated, so a bad intent cannot leave the previous
        // order's amount payable.
        mShowPayMoney = -1;
        mAmount = "";
        mPayDiscount = "";
        if (intent == null) {
            resetErrorViews();
            return;
        }
        Serializable data = intent.getSerializableExtra("action_data");
        // A missing extra, or one of the wrong type, is handled like a null intent: a toast,
        // cleared fields and a hidden pay button, with no request sent.
        if(data == null || !(data instanceof NavPayModel)){
            resetErrorViews();
            return;
        }

        NavPayModel model = (NavPayModel) data;
        mICCID = model.getICCID();
        mIsPay = model.getIsPayed();
        mPayCode = model.getPriceCode();
        mPayPriceValue = model.getPriceVal();
        mPhone = model.getPhone();
        mOpenAccountRequestId = model.getOpenAccountRequestId();
        mPayType = model.getPayType();
        isNotPreRecordCard = model.isNotPreRecordCard();

        //缴费界面显示
        initView();
        //查询充值数据
        queryRechargeData();
    }

    private void resetErrorViews() {
        showToast(getStringRes(com.lanleren.copenaccount.R.string.common_toast_param_error));

        mPhone = null;
        mPayCode = null;
        mPayPriceValue = 0;
        mPayType = null;
        mICCID = null;
        mOpenAccountRequestId = null;
        mIsPay = null;

        // Hiding the button stops a payment with cleared fields; initView shows it again only
        // after a valid model has been read.
        btnPay.setVisibility(View.GONE);
    }

    private void resetView() {
        // Both options stay disabled until a recharge reply with a pay value arrives.
        resetPayMethodEnable(false);
        txtTip.setText(getStringRes(com.lanleren.copenaccount.R.string.pay_confirm_come_on_pay));
        layoutNumber.setVisibility(View.VISIBLE);
        layoutPayment.setVisibility(View.GONE);
        txtPayMoney.setText("");
        txtAmount.setText("");
        txtPhoneNum.setText("");
    }

    private void initView() {
        btnPay.setVisibility(View.VISIBLE);
    }

    /**
     * Posts request 100019 with the current order fields, and onHttpResponseSuccess handles the
     * reply. pay_type becomes "2" when an ICCID is present or the card is not pre-recorded;
     * otherwise it keeps the model's value.
     */
    private void queryRechargeData() {
        if (!TextUtils.isEmpty(mICCID)) {
            mPayType = "2";
        }
        if (isNotPreRecordCard) {
            mPayType = "2";
        }
        txtPhoneNum.setText(getResources().getString(com.lanleren.copenaccount.R.string.pay_confirm_phone_num, mPhone));
        // Float division produces the display value, for example 1990 / 100f formats as "19.90".
        txtAmount.setText(getStringRes(com.lanleren.copenaccount.R.string.pay_confirm_phone_amount, String.format("%.02f", mPayPriceValue / 100f)));
        txtPayMoney.setText(getStringRes(com.lanleren.copenaccount.R.string.pay_confirm_phone_pay_money));
        try {
            JSONObject jsonObject = new JSONObject();
            if (!TextUtils.isEmpty(mICCID)) {
                mPayType = "2";
            }
            if (isNotPreRecordCard) {
                mPayType = "2";
            }
            jsonObject.put("request_id", mOpenAccountRequestId);
            jsonObject.put("mobile_no", mPhone);
            jsonObject.put("pay_code", mPayCode);
            jsonObject.put("pay_type", mPayType);
            jsonObject.put("is_pay", mIsPay);
            jsonObject.put("ICCID", mICCID);

            UYouHttpClient.getInstance().requestPost(getContext(), this, 100019, "out_line/get_recharge", jsonObject,
                    getSDK_VERSION(), this);
        } catch (Exception e) {

            // The error is only logged, so no request goes out and mShowPayMoney stays -1; the
            // next pay tap calls this method again.
            e.printStackTrace();
        }
    }

    /**
     * Dispatches on the request code. The reply to 100019 carries the amount due, while 100020 and
     * 100021 each carry a URL that is opened in H5OpenAccountActivity; each reply is parsed with
     * Gson into its own response type.
     */
    @Override
    protected void onHttpResponseSuccess(int requestCode, JSONObject jsonObject, String response) {
        Gson gson = new Gson();
        String payValue = null;
        double pay = 0;
        double discount = 0;
        switch (requestCode) {
            case 100019: {
                QueryPhonePayInfoResponse res = gson.fromJson(response, QueryPhonePayInfoResponse.class);
                // Without a pay_value the options stay disabled and mShowPayMoney stays -1, so a
                // pay tap only queries again.
                if (res.getData().getPay_value() != null) {
                    payValue = res.getData().getPay_value();
                    pay = Double.parseDouble(payValue);
                    if (res.getData().getDiscount() != null) {
                        discount = Double.parseDouble(res.getData().getDiscount());
                    }
                }
                if (payValue != null && payValue.length() > 0) {
                    mShowPayMoney = pay;
                    if (discount > 0) {
                        mPayDiscount = String.valueOf(discount);
                        // The amount is divided by 100 and the discount multiplied by 10; for
                        // example, pay_value "2500" with discount "0.8" shows 25.00元(8.00折).
                        txtPayMoney.setText(Html.fromHtml("应付金额：<font color=\"#f39700\">"
                                + String.format("%.02f元", mShowPayMoney / 100)
                                + String.format("(%.02f折", discount * 10) + ")</font>"));
                    } else {
                        txtPayMoney.setText(Html.fromHtml("应付金额：<font color=\"#f39700\">"
                                + String.format("%.02f元", mShowPayMoney / 100) + "</font>"));
                    }
                    radioAliPay.setEnabled(true);
                    radioWeChat.setEnabled(true);
                }
                break;
            }
            case 100020: {
                QueryWeChatPayParamResponse payParams = gson.fromJson(response, QueryWeChatPayParamResponse.class);
                // Both payment replies lead to the same web screen, and only the field holding the
                // URL differs between the two response types.
                String url = payParams.getData().getMwebUrl();
                Intent intent = new Intent(this, H5OpenAccountActivity.class);
                intent.putExtra("action_data", url);
                startActivity(intent);
                break;
            }
            case 100021: {
                QueryALiPayParamResponse payParams = gson.fromJson(response, QueryALiPayParamResponse.class);
                String url = payParams.getData().getResult();
                Intent intent = new Intent(this, H5OpenAccountActivity.class);
                intent.putExtra("action_data", url);
                startActivity(intent);
                break;
            }
            default:
                break;
        }
    }

    @OnClick(2131493058)
    void toPay() {
        // With no amount yet, the tap refreshes the recharge data instead of paying, so the user
        // has to tap again after the reply arrives.
        if (mShowPayMoney < 0) {
            queryRechargeData();
            return;
        }
        // If neither option is checked, the tap sends nothing.
        int id = groupPay.getCheckedRadioButtonId();
        if (id == com.lanleren.copenaccount.R.id.pay_radio_method_alipay) {
            payByAliPay();
        } else if (id == com.lanleren.copenaccount.R.id.pay_radio_method_wechat) {
            payByWeChat();
        }
    }

    /**
     * 阿里支付
     */
    private void payByAliPay() {
        queryPayParams(1);
    }

    /**
     * 微信支付
     */
    private void payByWeChat() {
        queryPayParams(2);
    }

    /**
     * type is "1" when there is an ICCID and "2" for a card that is not pre-recorded, and "2" wins
     * when both hold; otherwise it stays empty.
     */
    private void queryPayParams(int flag) {
        String type = "";
        if (!TextUtils.isEmpty(mICCID)) {
            type = "1";
        }
        if (isNotPreRecordCard) {
            type = "2";
        }
        // Disabled to block repeated submissions; onResume enables it again, for example on return
        // from the web payment screen.
        btnPay.setEnabled(false);
        queryPhonePayParams(flag, mPhone, mPayCode, mPayDiscount, mOpenAccountRequestId, type);
    }

    /**
     * Builds the payment request JSON and posts it by flag: 1 posts 100021 and 2 posts 100020,
     * while any other flag sends nothing.
     */
    public void queryPhonePayParams(int flag, String mobile_no, String code, String discount, String requestId, String type) {

        JSONObject json = new JSONObject();
        try {
            if (!TextUtils.isEmpty(mICCID)) {
                mPayType = "2";
            }
            if (isNotPreRecordCard) {
                mPayType = "2";
            }
            // With no open-account request id, a local one is built from "110", a 15-digit
            // timestamp from getTimeStr and a trailing "1", which gives 19 characters.
            if (TextUtils.isEmpty(requestId)) {
                requestId = "110" + getTimeStr() + "1";
                json.put("request_id", requestId);
            } else {
                json.put("request_id", requestId);
            }
            json.put("sys_code", AccountUtils.getUserName(getContext()));
            json.put("mobile_no", mobile_no);
            json.put("code", code);
            json.put("notify_url", "");
            json.put("discount", discount);
            json.put("type", type);
            json.put("trade_type","MWEB");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 1: Alipay, 2: WeChat Pay
        switch (flag) {
            case 1: {
                UYouHttpClient.getInstance().requestPost(getContext(), this, 100021, "out_line/payment_submit_api", json,
                        getSDK_VERSION(), this);
                break;
            }
            case 2: {
                UYouHttpClient.getInstance().requestPost(getContext(), this, 100020, "out_line/wei_xin_payment", json,
                        getSDK_VERSION(), this);
                break;
            }
        }
    }

    private String getTimeStr() {
        Date date = new Date(System.currentTimeMillis());
        // The pattern yields 15 digits, down to the millisecond, so ids built in different
        // milliseconds differ.
        return new SimpleDateFormat("yyMMddHHmmssSSS").format(date);
    }

    private void initPayMethodTxt() {
        String strAliPay = getStringRes(com.lanleren.copenaccount.R.string.pay_confirm_method_alipay);
        // Splits the label into two styles: the first 3 characters take the title style and the
        // rest take the content style. The WeChat label below splits at 4.
        radioAliPay.setText(getSpan(strAliPay, 3, true));

        String strWeChat = getStringRes(com.lanleren.copenaccount.R.string.pay_confirm_method_wechat);
        radioWeChat.setText(getSpan(strWeChat, 4, true));
    }

    /**
     * flagIndex must not exceed the length of src, or setSpan throws. enable only switches the
     * style of the leading part.
     */
    private SpannableString getSpan(String src, int flagIndex, boolean enable) {
        SpannableString spannableString = new SpannableString(src);
        spannableString.setSpan(new TextAppearanceSpan(this, enable ? com.lanleren.copenaccount.R.style.pay_radio_txt_title : com.lanleren.copenaccount.R.style.pay_radio_txt_title_unenable), 0, flagIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new TextAppearanceSpan(this, com.lanleren.copenaccount.R.style.pay_radio_txt_content), flagIndex, src.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    private void resetPayMethodEnable(boolean enable) {
        radioAliPay.setEnabled(enable);
        radioWeChat.setEnabled(enable);
        radioAliPay.setChecked(false);
        radioWeChat.setChecked(false);
    }

    private int getColorRes(int resid){
        return getResources().getColor(resid);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables the pay button that queryPayParams disabled, once the user returns from the
        // payment page or any other pause.
        btnPay.setEnabled(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
