package com.welrolor.context.constant;

import java.util.ArrayList;
import java.util.List;

/**
 * The call channels a seat can use. type is the code the server and the local setting hold
 * (a seat's call types come as a comma list such as "TYC,SIP"); val is the text shown to the user.
 */
public enum CallTypeConfig {
    /**
     * 网络电话
     */
    SIP("SIP", "SIP"),
    /**
     * 本机SIM卡外呼
     */
    SIM("SIM", "SIM"),
    /**
     * 双呼（回拨）
     */
    TYC("TYC", "双呼"),
    /**
     * 小号（隐私号）
     */
    X("X", "小号");

    private final String type;

    private final String val;

    CallTypeConfig(String type, String val) {
        this.type = type;
        this.val = val;
    }

    public String getType() {
        return type;
    }

    public String getVal() {
        return val;
    }

    /**
     * The display text of a type code, "" for an unknown code.
     */
    public static String getValByType(String type) {
        for (CallTypeConfig config : values()) {
            if (config.type.equals(type)) {
                return config.val;
            }
        }
        return "";
    }

    /**
     * The type code of a display text, "" when the text is no built-in type (a seat sub-type name,
     * for instance).
     */
    public static String getTypeByVal(String val) {
        for (CallTypeConfig config : values()) {
            if (config.val.equals(val)) {
                return config.type;
            }
        }
        return "";
    }

    /**
     * The display texts of the given type codes, in their order; unknown codes are left out. The
     * list is a new, changeable one.
     */
    public static List<String> getValListByTypeList(List<String> typeList) {
        List<String> valList = new ArrayList<>();
        if (typeList == null) {
            return valList;
        }
        for (String type : typeList) {
            String val = getValByType(type == null ? null : type.trim());
            if (!val.isEmpty()) {
                valList.add(val);
            }
        }
        return valList;
    }
}
