package com.welrolor.lianlian.np.constant;

import com.welrolor.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Contact state filter of the clue list ("lianxi"): key is the text shown, value the server code;
 * "全部" sends "" (no filter).
 */
public enum ConnectStatus {

    ALL("全部", ""),
    CONNECTED("已联系", "1"),
    UN_CONNECTED("未联系", "0");

    private final String key;
    private final String value;

    ConnectStatus(String key, String value) {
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
        for (ConnectStatus status : values()) {
            keys.add(status.getKey());
        }
        return keys;
    }

    /**
     * The server code of a text; "" for "全部", null or an unknown text.
     */
    public static String getValueByKey(String key) {
        for (ConnectStatus status : values()) {
            if (StringUtils.equals(status.getKey(), key)) {
                return status.getValue();
            }
        }
        return "";
    }
}
