package com.welrolor.lianlian.np.utils;

/**
 * String helpers of the older screens.
 */
public final class MyStringUtils {

    private MyStringUtils() {
    }

    /** The text, or "" for null. */
    public static String null2Empty(String s) {
        return s == null ? "" : s;
    }

    /** Whether the text holds an ASCII capital letter. */
    public static boolean hasUppercase(String s) {
        if (s == null) {
            return false;
        }
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c >= 'A' && c <= 'Z') {
                return true;
            }
        }
        return false;
    }

    /** Whether the text holds an ASCII small letter. */
    public static boolean hasLowercase(String s) {
        if (s == null) {
            return false;
        }
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c >= 'a' && c <= 'z') {
                return true;
            }
        }
        return false;
    }

    /** Whether the text holds a digit 0-9. */
    public static boolean hasNumber(String s) {
        if (s == null) {
            return false;
        }
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c >= '0' && c <= '9') {
                return true;
            }
        }
        return false;
    }
}
