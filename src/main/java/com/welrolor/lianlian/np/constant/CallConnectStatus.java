package com.welrolor.lianlian.np.constant;

import com.welrolor.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Connect filter of the call-record lists ("status"): "0" is every call, "1" the answered ones,
 * "2" the unanswered ones.
 */
public enum CallConnectStatus {

    ALL("全部", "0"),
    CONNECTED("已接通", "1"),
    UN_CONNECTED("未接通", "2");

    private final String key;
    private final String value;

    CallConnectStatus(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public static List<String> getAllKeys() {
        List<String> keys = new ArrayList<>();
        for (CallConnectStatus status : values()) {
            keys.add(status.getKey());
        }
        return keys;
    }

    /**
     * The server code of a text; a null or unknown text counts as "全部".
     */
    public static String getValueByKey(String key) {
        for (CallConnectStatus status : values()) {
            if (StringUtils.equals(status.getKey(), key)) {
                return status.getValue();
            }
        }
        return ALL.getValue();
    }
}
