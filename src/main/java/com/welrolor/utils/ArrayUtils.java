package com.welrolor.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Null-safe list and array helpers.
 */
public class ArrayUtils {

    private ArrayUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isNotEmpty(Object[] array) {
        return !isEmpty(array);
    }

    /**
     * A new, modifiable ArrayList holding the items in order (empty for a null array).
     */
    @SafeVarargs
    public static <T> List<T> createList(T... items) {
        List<T> list = new ArrayList<>();
        if (items != null) Collections.addAll(list, items);
        return list;
    }

    /**
     * A new, modifiable LinkedList holding the items in order (empty for a null array).
     */
    @SafeVarargs
    public static <T> List<T> createLinkedList(T... items) {
        List<T> list = new LinkedList<>();
        if (items != null) Collections.addAll(list, items);
        return list;
    }

    /**
     * The list itself, or a new empty list for null.
     */
    public static <T> List<T> null2Empty(List<T> list) {
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * A new, modifiable ArrayList with the array's items (empty for null).
     */
    public static <T> List<T> array2List(T[] array) {
        if (array == null) return new ArrayList<>();
        return new ArrayList<>(Arrays.asList(array));
    }

    /**
     * A new list with the items in reverse order; null gives an empty list.
     */
    public static <T> List<T> reverse(List<T> list) {
        List<T> reversed = list == null ? new ArrayList<>() : new ArrayList<>(list);
        Collections.reverse(reversed);
        return reversed;
    }

    /**
     * The strings as an array (empty for null).
     */
    public static String[] stringList2Array(List<String> list) {
        if (list == null) return new String[0];
        return list.toArray(new String[0]);
    }
}
