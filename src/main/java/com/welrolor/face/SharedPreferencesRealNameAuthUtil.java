package com.welrolor.face;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

/**
 * Settings of the real-name authentication screens, in their own preferences file. A value is
 * stored and read back with the type of the value (or of the default) given.
 */
public class SharedPreferencesRealNameAuthUtil {

    private static final String FILE = "real_name_auth";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /** The stored value, or defaultValue when the key is absent or stored with another type. */
    public static Object getData(Context context, String key, Object defaultValue) {
        Object value = prefs(context).getAll().get(key);
        if (value == null) {
            return defaultValue;
        }
        if (defaultValue != null && !defaultValue.getClass().isInstance(value)) {
            return defaultValue;
        }
        return value;
    }

    /** Stores String, Integer, Long, Float, Boolean and Set&lt;String&gt;; other values as text. */
    @SuppressWarnings("unchecked")
    public static void saveData(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Set) {
            editor.putStringSet(key, (Set<String>) value);
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }
}
