/*
 * Maps the two sharing-filter labels to request codes "3" and "4". getAllKeys lists the labels for
 * display, and getValueByKey joins the codes of all chosen labels.
 */
package com.welrolor.lianlian.np.constant;

import com.welrolor.utils.ArrayUtils;

import java.util.ArrayList;
import java.util.List;

public enum ShareType {

    SHARED_2_MINE("共享给我的", "3"),
    MY_SHARED("我共享的", "4");

    private final String key;
    private final String value;

    ShareType(String key, String value) {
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
        for (ShareType shareType : ShareType.values()) {
            keys.add(shareType.getKey());
        }
        return keys;
    }

    /**
     * Walks the enum, not the list, so codes come out in declaration order whatever order the
     * labels arrive in. For example, both labels give "3,4,". A null or empty list, or labels with
     * no match, gives "".
     */
    public static String getValueByKey(List<String> keys) {
        StringBuilder builder = new StringBuilder();
        for (ShareType shareType : ShareType.values()) {
            if (ArrayUtils.isNotEmpty(keys) && keys.contains(shareType.getKey())) {
                builder.append(shareType.getValue());
                builder.append(",");
            }
        }
        return builder.toString();
    }
}
