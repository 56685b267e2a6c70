package com.welrolor.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Null-safe map helpers.
 */
public class MapUtils {

    private MapUtils() {
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isNotEmpty(Map<?, ?> map) {
        return !isEmpty(map);
    }

    /**
     * The map itself, or a new empty HashMap for null.
     */
    public static <K, V> Map<K, V> createIfNull(Map<K, V> map) {
        return map == null ? new HashMap<>() : map;
    }
}
