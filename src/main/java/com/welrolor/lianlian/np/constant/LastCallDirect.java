package com.welrolor.lianlian.np.constant;

/**
 * Direction of a record's last call; key is the value the server sends as lastCallDirect.
 */
public enum LastCallDirect {

    LAST_CALL_DIRECT_0("0", "未知"),
    LAST_CALL_DIRECT_1("1", "呼入"),
    LAST_CALL_DIRECT_2("2", "呼出");

    private final String key;
    private final String value;

    LastCallDirect(String key, String value) {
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
