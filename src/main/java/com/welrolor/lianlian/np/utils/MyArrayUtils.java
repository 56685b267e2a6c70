package com.welrolor.lianlian.np.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * List helpers of the older screens.
 */
public final class MyArrayUtils {

    private MyArrayUtils() {
    }

    /**
     * A new list of the given texts without the null or empty ones: createList("A") is ["A"],
     * createList("") and createList((String) null) are empty lists (a selection with nothing
     * chosen).
     */
    public static List<String> createList(String... items) {
        List<String> list = new ArrayList<>();
        if (items == null) {
            return list;
        }
        for (String item : items) {
            if (item != null && !item.isEmpty()) {
                list.add(item);
            }
        }
        return list;
    }

    /** True for null or an empty collection. */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
