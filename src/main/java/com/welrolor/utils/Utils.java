package com.welrolor.utils;

import java.math.BigDecimal;

/**
 * Lenient number parsing for values that arrive as numbers, strings or null.
 */
public class Utils {

    private Utils() {
    }

    /**
     * The value as an int: numbers are truncated, strings are trimmed and parsed ("12", "12.0",
     * "12.7" give 12); null, "" or anything unparseable gives 0.
     */
    public static int parseInteger(Object value) {
        if (value == null) return 0;
        if (value instanceof Number) return ((Number) value).intValue();
        if (value instanceof Boolean) return ((Boolean) value) ? 1 : 0;
        BigDecimal decimal = toDecimal(value.toString());
        return decimal == null ? 0 : decimal.intValue();
    }

    /**
     * The value as a long, with the same rules as {@link #parseInteger(Object)}.
     */
    public static long parseLong(Object value) {
        if (value == null) return 0L;
        if (value instanceof Number) return ((Number) value).longValue();
        if (value instanceof Boolean) return ((Boolean) value) ? 1L : 0L;
        BigDecimal decimal = toDecimal(value.toString());
        return decimal == null ? 0L : decimal.longValue();
    }

    private static BigDecimal toDecimal(String text) {
        String s = text.trim();
        if (s.isEmpty()) return null;
        try {
            return new BigDecimal(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
