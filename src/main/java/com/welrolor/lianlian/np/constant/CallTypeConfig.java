package com.welrolor.lianlian.np.constant;

import com.welrolor.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Call channels of the older seat model. type is the code the server and the local setting hold,
 * val the text shown. A seat of type {@link #SIM_SIP} or {@link #SIM_X} may call either way, and
 * the user picks one of the two ({@link #getCallTypeItem}).
 */
public enum CallTypeConfig {
    /** 网络电话 */
    SIP("SIP", "SIP"),
    /** 本机SIM卡外呼 */
    SIM("SIM", "SIM"),
    /** 双呼（回拨） */
    TYC("TYC", "双呼"),
    /** 小号（隐私号） */
    X("X", "小号"),
    /** SIM卡或SIP */
    SIM_SIP("SIM_SIP", "SIM/SIP"),
    /** SIM卡或小号 */
    SIM_X("SIM_X", "SIM/小号");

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

    /** The text of a type code, "" for an unknown code. */
    public static String getValByType(String type) {
        for (CallTypeConfig config : values()) {
            if (StringUtils.equals(config.type, type)) {
                return config.val;
            }
        }
        return "";
    }

    /** The type code of a text, "" for an unknown text. */
    public static String getTypeByVal(String val) {
        for (CallTypeConfig config : values()) {
            if (StringUtils.equals(config.val, val)) {
                return config.type;
            }
        }
        return "";
    }

    /**
     * The texts of the channels a seat of the given type can choose from: SIM and SIP for
     * {@link #SIM_SIP}, SIM and 小号 for {@link #SIM_X}, otherwise the one channel of the type
     * (none for an unknown type). A new list on every call.
     */
    public static List<String> getCallTypeItem(String outCallType) {
        List<String> items = new ArrayList<>();
        if (StringUtils.equals(SIM_SIP.type, outCallType)) {
            items.add(SIM.val);
            items.add(SIP.val);
        } else if (StringUtils.equals(SIM_X.type, outCallType)) {
            items.add(SIM.val);
            items.add(X.val);
        } else {
            String val = getValByType(outCallType);
            if (!val.isEmpty()) {
                items.add(val);
            }
        }
        return items;
    }
}
