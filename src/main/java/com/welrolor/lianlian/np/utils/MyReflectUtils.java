/*
 * Reflection helpers: modifyString fetches the field named "value" declared by the source string's
 * class, casts it to a char array and copies the second string's characters over the start of that
 * array, printing the stack trace if the field is missing or inaccessible.
 */
package com.welrolor.lianlian.np.utils;

import java.lang.reflect.Field;

public class MyReflectUtils {

    public static void modifyString(String srcStr, String distStr) {
        Class<?> clz = srcStr.getClass();
        try {
            Field valueFiled = clz.getDeclaredField("value");
            valueFiled.setAccessible(true);
            char[] srcData = (char[]) valueFiled.get(srcStr);
            char[] distData = distStr.toCharArray();
            System.arraycopy(distData, 0, srcData, 0, distData.length);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public static void main(String[] args) {
        String str = "123";
        MyReflectUtils.modifyString(str, "456");
        System.out.println("123");
    }

    public static <T> T setValueByFieldName(String fieldName, String value, T obj) {
        return null;
    }

    public static <T> T getValueByFieldName(String fieldName, Object obj) {
        return null;
    }
}
