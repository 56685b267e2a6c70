/*
 * Maps member-type filter labels to codes: "2" for favourited, "1" for WeChat and "0" for
 * non-WeChat. Labels are listed for display and decoded back to a code.
 */
package com.welrolor.lianlian.np.constant;

import com.welrolor.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public enum MemberType {

    /**
     * Declaration order runs from code "2" down to "0". getAllKeys returns labels in this order,
     * not sorted by code.
     */
    COLLECTED_MEMBER("收藏会员", "2"),
    WE_CHAT_MEMBER("微信会员", "1"),
    NO_WE_CHAT_MEMBER("非微信会员", "0");

    private final String key;
    private final String value;

    MemberType(String key, String value) {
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
        for (MemberType type : MemberType.values()) {
            values.add(type.getKey());
        }
        return values;
    }

    /**
     * Returns the code for the matching label. For example, WE_CHAT_MEMBER's label yields "1". A
     * null or unknown label yields "".
     */
    public static String getValueByKey(String key) {
        for (MemberType type : MemberType.values()) {
            if (StringUtils.equals(type.getKey(), key)) {
                return type.getValue();
            }
        }
        return "";
    }
}
