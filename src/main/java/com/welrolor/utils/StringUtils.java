package com.welrolor.utils;

import java.util.Collection;
import java.util.Iterator;
import java.util.regex.Pattern;

/**
 * Null-safe string helpers (blankj style) plus the project's own: replaceEmpty, trim2, subString,
 * removeEndRegex, join and the password character checks.
 */
public class StringUtils {

    private static final Pattern NUMBER = Pattern.compile(".*[0-9].*", Pattern.DOTALL);
    private static final Pattern LOWERCASE = Pattern.compile(".*[a-z].*", Pattern.DOTALL);
    private static final Pattern UPPERCASE = Pattern.compile(".*[A-Z].*", Pattern.DOTALL);

    private StringUtils() {
    }

    /**
     * True for null or "".
     */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }

    /**
     * Null-safe content comparison: two nulls are equal, null and non-null are not.
     */
    public static boolean equals(CharSequence a, CharSequence b) {
        if (a == b) return true;
        if (a == null || b == null) return false;
        int length = a.length();
        if (length != b.length()) return false;
        if (a instanceof String && b instanceof String) return a.equals(b);
        for (int i = 0; i < length; i++) {
            if (a.charAt(i) != b.charAt(i)) return false;
        }
        return true;
    }

    /**
     * Length, 0 for null.
     */
    public static int length(CharSequence s) {
        return s == null ? 0 : s.length();
    }

    /**
     * "" for null, otherwise s.
     */
    public static String null2Empty(String s) {
        return s == null ? "" : s;
    }

    /**
     * Same as {@link #null2Empty(String)}.
     */
    public static String nullToEmpty(String s) {
        return null2Empty(s);
    }

    /**
     * defaultValue when s is null or "", otherwise s as a String.
     */
    public static String replaceEmpty(CharSequence s, String defaultValue) {
        return isEmpty(s) ? defaultValue : s.toString();
    }

    /**
     * Leading and trailing whitespace removed; null stays null. Inner spaces are kept.
     */
    public static String trim(CharSequence s) {
        return s == null ? null : s.toString().trim();
    }

    /**
     * Like trim, but also strips full-width and no-break spaces at both ends; null gives "".
     */
    public static String trim2(CharSequence s) {
        if (s == null) return "";
        String str = s.toString();
        int start = 0;
        int end = str.length();
        while (start < end && isBlankChar(str.charAt(start))) start++;
        while (end > start && isBlankChar(str.charAt(end - 1))) end--;
        return str.substring(start, end);
    }

    private static boolean isBlankChar(char c) {
        return c <= ' ' || Character.isWhitespace(c) || Character.isSpaceChar(c) || c == '\uFEFF';
    }

    /**
     * The part of s from start to end, with both bounds clamped to the string, so a shorter
     * string comes back whole. Null gives "".
     */
    public static String subString(String s, int start, int end) {
        if (s == null) return "";
        int length = s.length();
        int from = Math.max(0, Math.min(start, length));
        int to = Math.max(from, Math.min(end, length));
        return s.substring(from, to);
    }

    /**
     * s without one trailing suffix (taken literally), e.g. ("a;b;", ";") gives "a;b".
     * Null gives "".
     */
    public static String removeEndRegex(String s, String suffix) {
        if (s == null) return "";
        if (isEmpty(suffix)) return s;
        return s.endsWith(suffix) ? s.substring(0, s.length() - suffix.length()) : s;
    }

    /**
     * Every occurrence of target (taken literally) replaced by replacement; null gives "".
     */
    public static String replaceAll(String s, String target, String replacement) {
        if (s == null) return "";
        if (isEmpty(target)) return s;
        return s.replace(target, replacement == null ? "" : replacement);
    }

    /**
     * The items' string values joined by ","; null or empty gives "".
     */
    public static String join(Collection<?> items) {
        return join(items, ",");
    }

    /**
     * The items' string values joined by separator; null items count as "". Null or empty
     * gives "".
     */
    public static String join(Collection<?> items, String separator) {
        if (items == null || items.isEmpty()) return "";
        String sep = separator == null ? "" : separator;
        StringBuilder builder = new StringBuilder();
        Iterator<?> iterator = items.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            builder.append(item == null ? "" : String.valueOf(item));
            if (iterator.hasNext()) builder.append(sep);
        }
        return builder.toString();
    }

    public static String join(Object[] items) {
        return join(items, ",");
    }

    public static String join(Object[] items, String separator) {
        if (items == null) return "";
        return join(java.util.Arrays.asList(items), separator);
    }

    /**
     * True when s holds at least one digit 0-9.
     */
    public static boolean hasNumber(CharSequence s) {
        return s != null && NUMBER.matcher(s).matches();
    }

    /**
     * True when s holds at least one letter a-z.
     */
    public static boolean hasLowercase(CharSequence s) {
        return s != null && LOWERCASE.matcher(s).matches();
    }

    /**
     * True when s holds at least one letter A-Z.
     */
    public static boolean hasUppercase(CharSequence s) {
        return s != null && UPPERCASE.matcher(s).matches();
    }
}
