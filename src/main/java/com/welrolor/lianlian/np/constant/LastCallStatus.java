package com.welrolor.lianlian.np.constant;

/**
 * Result of a record's last call; key is the value the server sends as lastCallStatus.
 */
public enum LastCallStatus {

    LAST_CALL_STATUS_0(0, "未联系"),
    LAST_CALL_STATUS_5(5, "未接通"),
    LAST_CALL_STATUS_7(7, "已接通");

    private final int key;
    private final String value;

    LastCallStatus(int key, String value) {
        this.key = key;
        this.value = value;
    }

    public int getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
