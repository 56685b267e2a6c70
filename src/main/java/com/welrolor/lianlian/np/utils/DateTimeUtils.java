package com.welrolor.lianlian.np.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date and duration texts of the older lists; most are those of
 * {@link com.welrolor.utils.DateTimeUtils}.
 */
public final class DateTimeUtils {

    private DateTimeUtils() {
    }

    /** A record time for list rows (today "HH:mm", yesterday "昨天 HH:mm", ...). */
    public static String formatDateTime(String time) {
        return com.welrolor.utils.DateTimeUtils.formatDateTime(time);
    }

    /** A file time (ms) as "yyyy-MM-dd HH:mm"; "" for 0 or less. */
    public static String formatDateTime1(long millis) {
        if (millis <= 0) {
            return "";
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(millis));
    }

    /** A time text as "yyyy-MM-dd HH:mm" (text that is not a time is returned as it is). */
    public static String formatDateTime1(String time) {
        long millis = com.welrolor.utils.DateTimeUtils.string2Millis(time);
        return millis > 0 ? formatDateTime1(millis) : (time == null ? "" : time);
    }

    /** A short last-contact time (today "HH:mm", yesterday "昨天", this year "MM-dd", ...). */
    public static String formatDateTime2(String time) {
        return com.welrolor.utils.DateTimeUtils.formatDateTime2(time);
    }

    public static String formatDateTime2(long millis) {
        return com.welrolor.utils.DateTimeUtils.formatDateTime2(millis);
    }

    /** Seconds as "1小时2分5秒". */
    public static String formatDuration(long seconds) {
        return com.welrolor.utils.DateTimeUtils.formatDuration(seconds);
    }

    public static String formatDuration(String seconds) {
        return com.welrolor.utils.DateTimeUtils.formatDuration(seconds);
    }

    /** Seconds as "mm:ss" ("h:mm:ss" from one hour on). */
    public static String formatVideoDuration(long seconds) {
        return com.welrolor.utils.DateTimeUtils.formatVideoDuration(seconds);
    }

    public static String formatVideoDuration(String seconds) {
        return com.welrolor.utils.DateTimeUtils.formatVideoDuration(seconds);
    }

    /** A call clock: seconds as "HH:mm:ss". */
    public static String formatVideoDuration2(long seconds) {
        return com.welrolor.utils.DateTimeUtils.formatVideoDuration2(seconds);
    }

    /** The time separator of a chat (today "HH:mm", "昨天 HH:mm", "星期X HH:mm", ...). */
    public static String formatWeChatMessageTime(String time) {
        return com.welrolor.utils.DateTimeUtils.formatWeChatMessageTime(time);
    }

    /** A player position in seconds as "mm:ss" ("h:mm:ss" from one hour on). */
    public static String secToTime(int seconds) {
        return com.welrolor.utils.DateTimeUtils.formatSeconds(seconds);
    }

    /** The last moment of today. */
    public static Date getDayEnd() {
        return com.welrolor.utils.DateTimeUtils.getDayEnd();
    }

    /** Compares two time texts: negative, 0 or positive as time1 is before, equal to or after time2. */
    public static int timeCompare(String time1, String time2) {
        return com.welrolor.utils.DateTimeUtils.timeCompare(time1, time2);
    }
}
