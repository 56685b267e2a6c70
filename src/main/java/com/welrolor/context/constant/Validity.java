package com.welrolor.context.constant;

import java.util.ArrayList;
import java.util.List;

/**
 * Validity of a clue: key is the text shown and held by the app, value the status number the
 * server uses.
 */
public enum Validity {
    VALIDITY_("有效", 1),
    UN_VALIDITY("无效", 2);

    /**
     * Filter entry that stands for no validity filter.
     */
    private static final String ALL = "全部";

    private final String key;

    private final int value;

    Validity(String key, int value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    /**
     * The text of a status number, "" for an unknown number.
     */
    public static String getKeyByValue(int value) {
        for (Validity validity : values()) {
            if (validity.value == value) {
                return validity.key;
            }
        }
        return "";
    }

    /**
     * The status number of a text, 0 for an unknown text.
     */
    public static int getValueByKey(String key) {
        for (Validity validity : values()) {
            if (validity.key.equals(key)) {
                return validity.value;
            }
        }
        return 0;
    }

    /**
     * The filter choices: "全部" and every validity text.
     */
    public static List<String> getAllKeys() {
        List<String> keys = new ArrayList<>();
        keys.add(ALL);
        keys.addAll(getEditKeys());
        return keys;
    }

    /**
     * The texts a clue can be set to.
     */
    public static List<String> getEditKeys() {
        List<String> keys = new ArrayList<>();
        for (Validity validity : values()) {
            keys.add(validity.key);
        }
        return keys;
    }
}
