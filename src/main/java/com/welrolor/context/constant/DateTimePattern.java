package com.welrolor.context.constant;

/**
 * The date and time patterns the app formats and parses with (SimpleDateFormat syntax).
 */
public class DateTimePattern {

    private DateTimePattern() {
    }

    /**
     * yyyy-MM-dd
     */
    public static String getDateFormat() {
        return "yyyy-MM-dd";
    }

    /**
     * The given pattern, or the date pattern when none is given.
     */
    public static String getDateFormat(String pattern) {
        return pattern == null || pattern.isEmpty() ? getDateFormat() : pattern;
    }

    /**
     * yyyyMMdd, for names and paths
     */
    public static String getDateFormat3() {
        return "yyyyMMdd";
    }

    /**
     * yyyyMM, for names and paths
     */
    public static String getDateFormat4() {
        return "yyyyMM";
    }

    /**
     * dd
     */
    public static String getDayFormat() {
        return "dd";
    }

    /**
     * yyyy-MM-dd HH:mm
     */
    public static String getDateTimeFormat() {
        return "yyyy-MM-dd HH:mm";
    }

    /**
     * yyyy-MM-dd HH:mm:ss
     */
    public static String getDateTimeWithSecondFormat() {
        return "yyyy-MM-dd HH:mm:ss";
    }

    /**
     * yyyyMMddHHmmss, for names and paths
     */
    public static String getDateTimeWithSecondFormat3() {
        return "yyyyMMddHHmmss";
    }

    /**
     * MM-dd
     */
    public static String getMonthDayFormat() {
        return "MM-dd";
    }

    /**
     * HH:mm
     */
    public static String getTimeFormat() {
        return "HH:mm";
    }

    /**
     * yyyy-MM
     */
    public static String getYearMonthFormat() {
        return "yyyy-MM";
    }
}
