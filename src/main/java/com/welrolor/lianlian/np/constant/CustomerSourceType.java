/*
 * Pairs each customer source's Chinese display label with a code, and turns a list of chosen
 * labels into a comma-joined code string.
 */
package com.welrolor.lianlian.np.constant;

import java.util.ArrayList;
import java.util.List;

public enum CustomerSourceType {
    DISTRIBUTION_2_MINE("分配给我的", "1"),
    MY_CREATED("我新建的", "2"),
    SHARED_2_MINE("共享给我的", "3"),
    MY_SHARED("我共享的", "4");

    private final String key;
    private final String value;

    CustomerSourceType(String key, String value) {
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
        for (CustomerSourceType cst: values()) {
            keys.add(cst.getKey());
        }
        return keys;
    }

    /**
     * Appends codes in enum order, not list order, each followed by a comma. For example, labels
     * ["我共享的", "分配给我的"] give "1,4,". A null list or a list with no matching label gives an empty
     * string.
     */
    public static String getValueByKey(List<String> keys) {
        StringBuilder sources = new StringBuilder();
        for (CustomerSourceType cst: values()) {
            if (keys != null && keys.contains(cst.getKey())) {
                sources.append(cst.getValue()).append(",");
            }
        }
        return sources.toString();
    }
}
