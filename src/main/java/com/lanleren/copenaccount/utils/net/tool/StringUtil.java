package com.lanleren.copenaccount.utils.net.tool;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Text helpers of the request envelope.
 */
public class StringUtil {

    /** The server's time zone, UTC+8 (Beijing time). */
    private static final TimeZone EAST_EIGHT = TimeZone.getTimeZone("GMT+08:00");

    private StringUtil() {
    }

    /** "" for null, otherwise the value itself. */
    public static String checkNull(String value) {
        return value == null ? "" : value;
    }

    /** The current time in UTC+8 as yyyyMMddHHmmss, e.g. "20240131153012". */
    public static String getEightTimeStamp() {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
        format.setTimeZone(EAST_EIGHT);
        return format.format(new Date());
    }
}
