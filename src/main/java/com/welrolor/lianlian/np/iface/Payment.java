/*
 * Lists the payment methods, each pairing a Chinese display label (type) with a payment code
 * (value). getValueByType turns a label into a code and falls back to OFFLINE's code. getPayments
 * builds one SelectBean per constant, in declaration order, keyed by code, labelled by type, and
 * given a matching icon.
 */
package com.welrolor.lianlian.np.iface;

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

    /**
     * type holds the display label and value holds the code that the label is mapped to.
     */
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

    public static String getValueByType(String type) {
        // An empty label and the TRANSFER_ACCOUNTS label both return the OFFLINE code, so this
        // method never returns "BANK_CARD".
        if (StringUtils.isEmpty(type) || StringUtils.equals(TRANSFER_ACCOUNTS.getType(), type))
            return OFFLINE.value;
        for (Payment payment : Payment.values()) {
            if (StringUtils.equals(type, payment.getType())) return payment.value;
        }
        // Any label that matches no constant also falls back to the OFFLINE code.
        return OFFLINE.value;
    }

    public static List<SelectBean> getPayments() {
        Payment[] payments = Payment.values();
        List<SelectBean> list = new ArrayList<>();
        for (Payment payment : payments) {
            SelectBean bean = new SelectBean();
            // The bean's key is the payment code and its value is the display label, the reverse
            // of the enum's field names.
            bean.setKey(payment.getValue());
            bean.setValue(payment.getType());
            // The icon is chosen by comparing labels. Each of the four constants matches exactly
            // one branch, so every bean gets an icon.
            if (StringUtils.equals(payment.getType(), Payment.ALIPAY.getType())) {
                bean.setIcon(R.mipmap.ic_ali_pay);
            } else if (StringUtils.equals(payment.getType(), Payment.WE_CHAT.getType())) {
                bean.setIcon(R.mipmap.ic_wechat_pay);
            } else if (StringUtils.equals(payment.getType(), Payment.TRANSFER_ACCOUNTS.getType())) {
                bean.setIcon(R.mipmap.ic_bank_card_pay);
            } else if (StringUtils.equals(payment.getType(), Payment.OFFLINE.getType())) {
                bean.setIcon(R.mipmap.ic_cash_pay);
            }
            list.add(bean);
        }
        return list;
    }
}
