package com.welrolor.utils;

import java.lang.reflect.Type;

/**
 * JSON through the shared Gson instance. Hands on to blankj GsonUtils.
 */
public class GsonUtils {

    private GsonUtils() {
    }

    public static String toJson(Object object) {
        return com.blankj.utilcode.util.GsonUtils.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return com.blankj.utilcode.util.GsonUtils.fromJson(json, type);
    }

    public static <T> T fromJson(String json, Type type) {
        return com.blankj.utilcode.util.GsonUtils.fromJson(json, type);
    }

    /**
     * The type List&lt;type&gt;.
     */
    public static Type getListType(Type type) {
        return com.blankj.utilcode.util.GsonUtils.getListType(type);
    }

    /**
     * The type Map&lt;keyType, valueType&gt;.
     */
    public static Type getMapType(Type keyType, Type valueType) {
        return com.blankj.utilcode.util.GsonUtils.getMapType(keyType, valueType);
    }
}
