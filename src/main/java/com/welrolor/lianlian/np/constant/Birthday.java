package com.welrolor.lianlian.np.constant;

import com.welrolor.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Birthday filter of the member search: key is the text shown, value the server's "birthday" code.
 */
public enum Birthday {

    TODAY("今天生日", "1"),
    THIS_WEEK("本周生日", "2"),
    THIS_MONTH("本月生日", "3"),
    NEXT_MONTH("下月生日", "4");

    private final String key;
    private final String value;

    Birthday(String key, String value) {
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
        for (Birthday birthday : values()) {
            keys.add(birthday.getKey());
        }
        return keys;
    }

    /**
     * The server code of a text; "" (no filter) for a null or unknown text.
     */
    public static String getValueByKey(String key) {
        for (Birthday birthday : values()) {
            if (StringUtils.equals(birthday.getKey(), key)) {
                return birthday.getValue();
            }
        }
        return "";
    }
}
