package com.welrolor.context.constant;

/**
 * Kind of the active network connection, as posted on the "network_changed" bus key.
 */
public enum NetWorkType {
    NETWORK_ETHERNET("以太网"),
    NETWORK_WIFI("WIFI"),
    NETWORK_5G("5G"),
    NETWORK_4G("4G"),
    NETWORK_3G("3G"),
    NETWORK_2G("2G"),
    NETWORK_UNKNOWN("未知网络"),
    NETWORK_NO("无网络");

    private final String desc;

    NetWorkType(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
