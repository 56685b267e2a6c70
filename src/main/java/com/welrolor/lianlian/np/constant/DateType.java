package com.welrolor.lianlian.np.constant;

import com.welrolor.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Which date a date-range search filters on. key is the text shown in the search dialog, value the
 * server's "dataflag". The clue search offers the first three.
 */
public enum DateType {

    DISTRIBUTION_TIME("分配时间", "1"),
    CREATE_TIME("创建时间", "2"),
    LAST_CALL_TIME("最后联系时间", "3"),
    NEXT_CONTACT_TIME("下次联系时间", "4");

    private final String key;
    private final String value;

    DateType(String key, String value) {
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
        for (DateType type : values()) {
            keys.add(type.getKey());
        }
        return keys;
    }

    /**
     * The date type of a text; null for a null or unknown text.
     */
    public static DateType getDateTypeByKey(String key) {
        for (DateType type : values()) {
            if (StringUtils.equals(type.getKey(), key)) {
                return type;
            }
        }
        return null;
    }
}
