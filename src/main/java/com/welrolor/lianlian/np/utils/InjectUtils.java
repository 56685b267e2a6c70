package com.welrolor.lianlian.np.utils;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.welrolor.lianlian.np.annotation.AutoWired;

import java.lang.reflect.Field;

/**
 * Fills an activity's {@link AutoWired} fields from its Intent's extras: the extra named by the
 * annotation (the field's name when the annotation names none) is put into the field when it is
 * present and of the field's type. Fields without a matching extra keep their value.
 */
public final class InjectUtils {

    private static final String TAG = "InjectUtils";

    private InjectUtils() {
    }

    public static void injectAutoWired(Activity activity) {
        if (activity == null || activity.getIntent() == null) {
            return;
        }
        Bundle extras = activity.getIntent().getExtras();
        if (extras == null) {
            return;
        }
        Class<?> clazz = activity.getClass();
        while (clazz != null && clazz != Activity.class) {
            for (Field field : clazz.getDeclaredFields()) {
                AutoWired autoWired = field.getAnnotation(AutoWired.class);
                if (autoWired == null) {
                    continue;
                }
                String key = autoWired.value().isEmpty() ? field.getName() : autoWired.value();
                if (!extras.containsKey(key)) {
                    continue;
                }
                Object value = extras.get(key);
                if (value == null || !wrap(field.getType()).isInstance(value)) {
                    Log.w(TAG, "injectAutoWired: extra " + key + " does not fit " + field);
                    continue;
                }
                try {
                    field.setAccessible(true);
                    field.set(activity, value);
                } catch (IllegalAccessException e) {
                    Log.e(TAG, "injectAutoWired: " + e);
                }
            }
            clazz = clazz.getSuperclass();
        }
    }

    private static Class<?> wrap(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == boolean.class) return Boolean.class;
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        if (type == char.class) return Character.class;
        return type;
    }
}
