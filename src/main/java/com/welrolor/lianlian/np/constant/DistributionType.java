/*
 * Maps the two assignment-filter labels to their request codes. getAllKeys supplies the labels for
 * display, and getValueByKey turns a chosen label back into a code.
 */
package com.welrolor.lianlian.np.constant;

import com.welrolor.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public enum DistributionType {

    DISTRIBUTION_2_MINE("分配给我的", "1"),
    MY_CREATED("我新建的", "2");

    private final String key;
    private final String value;

    DistributionType(String key, String value) {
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
        for (DistributionType distributionType : DistributionType.values()) {
            keys.add(distributionType.getKey());
        }
        return keys;
    }

    /**
     * Builds a comma-terminated code string instead of returning a bare value. For example, the
     * label of MY_CREATED yields "2,". A null or unknown label yields "". Because the labels
     * differ, at most one code is appended.
     */
    public static String getValueByKey(String key) {
        StringBuilder builder = new StringBuilder();
        for (DistributionType distributionType : DistributionType.values()) {
            if (StringUtils.equals(distributionType.getKey(), key)) {
                builder.append(distributionType.getValue());
                builder.append(",");
            }
        }
        return builder.toString();
    }
}
