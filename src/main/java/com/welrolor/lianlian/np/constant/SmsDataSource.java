/*
 * Tags each text message with its source as a numeric code plus a label. Unlike most enums here,
 * the key holds the code ("1" to "5") and the value holds the label.
 */
package com.welrolor.lianlian.np.constant;

public enum SmsDataSource {

    SEND("1", "发送"),

    RECEIVER("2", "回复"),

    UNKNOWN_SEND("3", "陌生发送"),

    UNKNOWN_RECEIVE("4", "陌生回复"),

    CHANNEL_RECEIVE("5", "渠道回复");

    private final String key;
    private final String value;

    SmsDataSource(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
