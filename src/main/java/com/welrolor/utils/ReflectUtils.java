package com.welrolor.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.math.BigDecimal;

/**
 * Reads and writes bean fields by name. Used where a field name comes from configuration
 * (customer config item codes, search properties).
 */
public class ReflectUtils {

    private ReflectUtils() {
    }

    /**
     * The value of the field fieldName declared on obj's class or, failing that, on one of its
     * superclasses. Null when obj is null, the field does not exist or cannot be read.
     */
    public static Object getValueByFieldName(String fieldName, Object obj) {
        if (obj == null || StringUtils.isEmpty(fieldName)) return null;
        Field field = findField(obj.getClass(), fieldName);
        return readField(field, obj);
    }

    /**
     * The value of fieldName looked up through obj's class hierarchy (declared on the class or
     * any superclass). Null when missing or unreadable.
     */
    public static Object getValueBySuperFieldName(String fieldName, Object obj) {
        return getValueByFieldName(fieldName, obj);
    }

    /**
     * Sets fieldName (looked up through the class hierarchy) on obj and returns obj. A String
     * value is converted when the field holds a number, boolean or other non-String type ("" and
     * unparseable numbers set null on object fields and leave primitive fields unchanged). A
     * missing field leaves obj unchanged.
     */
    public static <T> T setValueBySuperFieldName(String fieldName, Object value, T obj) {
        if (obj == null || StringUtils.isEmpty(fieldName)) return obj;
        Field field = findField(obj.getClass(), fieldName);
        if (field == null || Modifier.isStatic(field.getModifiers())) return obj;
        try {
            field.setAccessible(true);
            Class<?> type = field.getType();
            Object converted = convert(value, type, field.getGenericType());
            if (converted == null && type.isPrimitive()) return obj;
            field.set(obj, converted);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    static Field findField(Class<?> clazz, String fieldName) {
        Class<?> c = clazz;
        while (c != null && c != Object.class) {
            try {
                return c.getDeclaredField(fieldName);
            } catch (NoSuchFieldException ignored) {
                c = c.getSuperclass();
            }
        }
        return null;
    }

    private static Object readField(Field field, Object obj) {
        if (field == null) return null;
        try {
            field.setAccessible(true);
            return field.get(Modifier.isStatic(field.getModifiers()) ? null : obj);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static Object convert(Object value, Class<?> type, Type genericType) {
        if (value == null) return null;
        Class<?> boxed = box(type);
        if (boxed.isInstance(value)) return value;
        if (type == String.class || type == CharSequence.class) return String.valueOf(value);
        String text = String.valueOf(value).trim();
        if (boxed == Boolean.class) {
            if (text.isEmpty()) return null;
            return "1".equals(text) || Boolean.parseBoolean(text);
        }
        if (Number.class.isAssignableFrom(boxed)) {
            if (text.isEmpty()) return null;
            BigDecimal number;
            try {
                number = new BigDecimal(text);
            } catch (NumberFormatException e) {
                return null;
            }
            if (boxed == Integer.class) return number.intValue();
            if (boxed == Long.class) return number.longValue();
            if (boxed == Double.class) return number.doubleValue();
            if (boxed == Float.class) return number.floatValue();
            if (boxed == Short.class) return number.shortValue();
            if (boxed == Byte.class) return number.byteValue();
            if (boxed == BigDecimal.class) return number;
            return null;
        }
        if (value instanceof String) {
            // Structured fields (lists, beans) take their JSON text.
            if (text.isEmpty()) return null;
            try {
                return GsonUtils.fromJson(text, genericType);
            } catch (Exception e) {
                return null;
            }
        }
        return value;
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) return type;
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == boolean.class) return Boolean.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        if (type == char.class) return Character.class;
        return type;
    }
}
