package com.welrolor.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Bean to map conversion and a "has any filled field" check.
 */
public class ObjectUtils {

    private ObjectUtils() {
    }

    /**
     * The object's values by name. A map (e.g. Gson's parse of an untyped "data") is copied with
     * its keys as strings and values unchanged; a bean gives its non-static fields, its own and
     * those of its superclasses (a subclass field wins over a same-named superclass field). Null
     * gives an empty map.
     */
    public static Map<String, Object> getObjValue(Object obj) {
        Map<String, Object> result = new LinkedHashMap<>();
        if (obj == null) return result;
        if (obj instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) obj).entrySet()) {
                result.put(String.valueOf(entry.getKey()), entry.getValue());
            }
            return result;
        }
        Class<?> c = obj.getClass();
        while (c != null && c != Object.class) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) continue;
                if (result.containsKey(field.getName())) continue;
                try {
                    field.setAccessible(true);
                    result.put(field.getName(), field.get(obj));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            c = c.getSuperclass();
        }
        return result;
    }

    /**
     * True when at least one value of the object (see {@link #getObjValue(Object)}) is filled:
     * not null, and for text, collections, maps and arrays not empty.
     */
    public static boolean checkObjFieldIsNotEmpty(Object obj) {
        for (Object value : getObjValue(obj).values()) {
            if (value == null) continue;
            if (value instanceof CharSequence && ((CharSequence) value).length() == 0) continue;
            if (value instanceof Collection && ((Collection<?>) value).isEmpty()) continue;
            if (value instanceof Map && ((Map<?, ?>) value).isEmpty()) continue;
            if (value.getClass().isArray() && java.lang.reflect.Array.getLength(value) == 0) continue;
            return true;
        }
        return false;
    }
}
