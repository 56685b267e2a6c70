package com.welrolor.lianlian.np.constant;

import com.welrolor.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The "my customers" filter: key is the text shown, value what the server takes as "shoucang".
 */
public enum CustomerType {

    COLLECTED_CUSTOMER("收藏客户", "2"),
    WE_CHAT_CUSTOMER("微信客户", "1"),
    NO_WE_CHAT_CUSTOMER("非微信客户", "0");

    private final String key;
    private final String value;

    CustomerType(String key, String value) {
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
        for (CustomerType type : values()) {
            keys.add(type.getKey());
        }
        return keys;
    }

    /**
     * The server value of a text; "" (no filter) for a null or unknown text.
     */
    public static String getValueByKey(String key) {
        for (CustomerType type : values()) {
            if (StringUtils.equals(type.getKey(), key)) {
                return type.getValue();
            }
        }
        return "";
    }
}
