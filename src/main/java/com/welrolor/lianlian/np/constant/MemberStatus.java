/*
 * Maps the two membership-expiry labels to codes: "0" for not expired and "1" for expired. Labels
 * are listed for display and decoded back to a code.
 */
package com.welrolor.lianlian.np.constant;

import com.welrolor.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public enum MemberStatus {

    VALIDITY("未过期", "0"),
    INVALIDITY("已过期", "1");

    private final String key;
    private final String value;

    MemberStatus(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public static List<String> getAllKeys(){
        List<String>values = new ArrayList<>();
        for (MemberStatus status : MemberStatus.values()) {
            values.add(status.getKey());
        }
        return values;
    }

    /**
     * Scans the entries in order and returns the first matching code. For example, INVALIDITY's
     * label yields "1". A null or unknown label yields "".
     */
    public static String getValueByKey(String key) {
        for (MemberStatus status : MemberStatus.values()) {
            if (StringUtils.equals(status.getKey(), key)) {
                return status.getValue();
            }
        }
        return "";
    }
}
