/*
 * Maps SIP call-state codes to Chinese labels: -1 for error, 0 for no call through to 6 for hung
 * up, and -1024 with an empty label.
 */
package com.welrolor.lianlian.np.constant;

public enum SipStatus {
    SIP_STATUS_NULL(-1024, ""),
    SIP_STATUS_ERROR(-1, "错误"),
    SIP_STATUS_0(0, "无通话"),
    SIP_STATUS_1(1, "正在外呼"),
    SIP_STATUS_2(2, "收到来电"),
    SIP_STATUS_3(3, "已振铃"),
    SIP_STATUS_4(4, "响应"),
    SIP_STATUS_5(5, "接通"),
    SIP_STATUS_6(6, "挂断");

    private final int key;
    private final String value;

    SipStatus(int key, String value) {
        this.key = key;
        this.value = value;
    }

    public int getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    /**
     * Linear search by code. Any code without a match, such as 7, yields the label for 0 rather
     * than null.
     */
    public static String getValueByKey(int key) {
        for (SipStatus ss: values()) {
            if (ss.getKey() == key) {
                return ss.getValue();
            }
        }
        return SIP_STATUS_0.value;
    }
}
