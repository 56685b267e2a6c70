/*
 * Lists call-duration filter options, each pairing a display label with a threshold in seconds
 * (DURATION_2_M is 120). getAllKeys feeds a picker in declaration order, and getValueByKey
 * converts the picked label back to seconds.
 */
package com.welrolor.lianlian.np.constant;

import com.welrolor.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public enum Duration {

    DURATION_ALL("全部",0),
    DURATION_20_S("大于20秒", 20),
    DURATION_30_S("大于30秒", 30),
    DURATION_1_M("大于1分钟", 60),
    DURATION_2_M("大于2分钟", 120),
    DURATION_3_M("大于3分钟", 180),
    DURATION_5_M("大于5分钟", 300),
    DURATION_10_M("大于10分钟", 600),
    DURATION_30_M("大于30分钟", 1800);

    private final String key;
    private final int value;

    Duration(String key, int value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public int getValue() {
        return value;
    }

    /**
     * A null or unmatched label falls back to DURATION_ALL's 0, so callers get the same result for
     * "all" and for an unrecognised label.
     */
    public static int getValueByKey(String key) {
        for (Duration duration : Duration.values()) {
            if (StringUtils.equals(duration.getKey(), key)) {
                return duration.getValue();
            }
        }
        return DURATION_ALL.getValue();
    }

    public static List<String> getAllKeys(){
        List<String>values = new ArrayList<>();
        for (Duration duration : Duration.values()) {
            values.add(duration.getKey());
        }
        return values;
    }

}
