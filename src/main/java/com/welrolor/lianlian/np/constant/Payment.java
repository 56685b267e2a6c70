/*
 * Maps payment-method labels to payment codes and builds the selectable payment list. getPayments
 * produces one SelectBean per method with an icon. getValueByType converts a chosen label back
 * into the code to send.
 */
package com.welrolor.lianlian.np.constant;

import com.welrolor.context.bean.SelectBean;
import com.welrolor.lianlian.np.R;
import com.welrolor.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public enum Payment {

    WE_CHAT("微信支付", "MINIPAY"),

    ALIPAY("支付宝支付", "ALIPAY"),

    TRANSFER_ACCOUNTS("银行卡转账", "BANK_CARD"),

    OFFLINE("线下支付", "OFFLINE");

    private final String type;
    private final String value;

    Payment(String type, String value) {
        this.type = type;
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    /**
     * An empty label or the bank-transfer label maps to OFFLINE's code, so "BANK_CARD" is never
     * returned here. For example, ALIPAY's label yields "ALIPAY", and an unknown label also falls
     * back to "OFFLINE".
     */
    public static String getValueByType(String type) {
        if (StringUtils.isEmpty(type) || StringUtils.equals(TRANSFER_ACCOUNTS.getType(), type)) {
            return OFFLINE.value;
        }
        for (Payment payment : Payment.values()) {
            if (StringUtils.equals(type, payment.getType())) {
                return payment.value;
            }
        }
        return OFFLINE.value;

    }

    /**
     * Each bean's key is the payment code and its value is the display label. Beans follow
     * declaration order: WeChat, Alipay, bank card, then offline. Every declared method matches
     * one of the icon branches.
     */
    public static List<SelectBean> getPayments() {
        Payment[] payments = Payment.values();
        List<SelectBean> selectBeans = new ArrayList<>();
        for (Payment payment : payments) {
            SelectBean selectBean = new SelectBean();
            selectBean.setKey(payment.getValue());
            selectBean.setValue(payment.getType());
            if (StringUtils.equals(payment.getType(), Payment.ALIPAY.getType())) {
                selectBean.setIcon(R.mipmap.ic_ali_pay);
            } else if (StringUtils.equals(payment.getType(), Payment.WE_CHAT.getType())) {
                selectBean.setIcon(R.mipmap.ic_wechat_pay);
            } else if (StringUtils.equals(payment.getType(), Payment.TRANSFER_ACCOUNTS.getType())) {
                selectBean.setIcon(R.mipmap.ic_bank_card_pay);
            } else if (StringUtils.equals(payment.getType(), Payment.OFFLINE.getType())) {
                selectBean.setIcon(R.mipmap.ic_cash_pay);
            }
            selectBeans.add(selectBean);
        }
        return selectBeans;
    }


}
