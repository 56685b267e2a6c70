package com.welrolor.utils;

import java.text.DateFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time helpers: conversions between text, Date, Calendar and milliseconds, day, week
 * and month bounds (the *Str variants format them with the given pattern), the duration and
 * "friendly time" texts the lists show, and day comparisons.
 * Weeks run Monday to Sunday. Months are numbered 1-12. Patterns are SimpleDateFormat patterns
 * (see DateTimePattern); a few methods also take a ready DateFormat, as their callers hold one.
 * Time text without a pattern is read leniently: yyyy-MM-dd HH:mm:ss, yyyy-MM-dd HH:mm,
 * yyyy-MM-dd and the same with "/" or ".", ISO "T" forms, yyyyMMdd(HHmmss), or 10/13-digit epoch
 * seconds/milliseconds.
 */
public class DateTimeUtils {

    public static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE_PATTERN = "yyyy-MM-dd";

    /** Patterns tried by the lenient reader, longest first. */
    private static final String[] KNOWN_PATTERNS = {
            "yyyy-MM-dd HH:mm:ss.SSS", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss.SSS", "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd HH:mm", "yyyy-MM-dd'T'HH:mm", "yyyy-MM-dd",
            "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd HH:mm", "yyyy/MM/dd",
            "yyyy.MM.dd HH:mm:ss", "yyyy.MM.dd HH:mm", "yyyy.MM.dd",
            "yyyyMMddHHmmss", "yyyyMMdd", "yyyy-MM", "HH:mm:ss", "HH:mm"};

    private static final String[] WEEK_DAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    private DateTimeUtils() {
    }

    // ---------------------------------------------------------------- formats and parsing

    private static SimpleDateFormat format(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(StringUtils.isEmpty(pattern) ? DEFAULT_PATTERN : pattern, Locale.getDefault());
        format.setLenient(false);
        return format;
    }

    /** A private copy, so shared DateFormat instances are never used from two threads. */
    private static DateFormat copy(DateFormat format) {
        return format == null ? format(DEFAULT_PATTERN) : (DateFormat) format.clone();
    }

    /** Whole-text parse with the format; null when the text does not fit it exactly. */
    private static Date parseExact(String text, DateFormat format) {
        if (StringUtils.isEmpty(text) || format == null) return null;
        String s = text.trim();
        ParsePosition position = new ParsePosition(0);
        Date date = format.parse(s, position);
        if (date == null || position.getErrorIndex() >= 0 || position.getIndex() != s.length()) return null;
        return date;
    }

    /** Lenient read of a time text (see class comment); null when nothing fits. */
    private static Date parseAny(String text) {
        if (StringUtils.isEmpty(text)) return null;
        String s = text.trim();
        if (s.matches("\\d{13}")) return new Date(Long.parseLong(s));
        if (s.matches("\\d{10}")) return new Date(Long.parseLong(s) * 1000L);
        for (String pattern : KNOWN_PATTERNS) {
            Date date = parseExact(s, format(pattern));
            if (date != null) return date;
        }
        return null;
    }

    private static Calendar calendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.setTime(date);
        return calendar;
    }

    private static Calendar now() {
        return calendar(new Date());
    }

    private static Calendar startOfDay(Calendar c) {
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    private static Calendar endOfDay(Calendar c) {
        c.set(Calendar.HOUR_OF_DAY, 23);
        c.set(Calendar.MINUTE, 59);
        c.set(Calendar.SECOND, 59);
        c.set(Calendar.MILLISECOND, 999);
        return c;
    }

    /** The pattern of KNOWN_PATTERNS that reads the whole text, or "" when none does. */
    public static String getDateTimePattern(String time) {
        if (StringUtils.isEmpty(time)) return "";
        String s = time.trim();
        for (String pattern : KNOWN_PATTERNS) {
            if (parseExact(s, format(pattern)) != null) return pattern;
        }
        return "";
    }

    // ---------------------------------------------------------------- conversions

    /** Formatted with "yyyy-MM-dd HH:mm:ss"; "" for null. */
    public static String date2String(Date date) {
        return date2String(date, DEFAULT_PATTERN);
    }

    /** Formatted with the pattern; "" for null. */
    public static String date2String(Date date, String pattern) {
        return date == null ? "" : format(pattern).format(date);
    }

    /** The text read with exactly this pattern; null when empty or it does not fit. */
    public static Date string2Date(String time, String pattern) {
        return parseExact(time, format(pattern));
    }

    /** Epoch milliseconds of a time text read leniently; -1 when unreadable. */
    public static long string2Millis(String time) {
        Date date = parseAny(time);
        return date == null ? -1L : date.getTime();
    }

    /** Epoch milliseconds of the text read with exactly this pattern; -1 when it does not fit. */
    public static long string2Millis(String time, String pattern) {
        Date date = string2Date(time, pattern);
        return date == null ? -1L : date.getTime();
    }

    /** Formatted with "yyyy-MM-dd HH:mm:ss". */
    public static String millis2String(long millis) {
        return millis2String(millis, DEFAULT_PATTERN);
    }

    public static String millis2String(long millis, String pattern) {
        return format(pattern).format(new Date(millis));
    }

    /** The date as a Calendar; null for null. */
    public static Calendar date2Calendar(Date date) {
        return date == null ? null : calendar(date);
    }

    /** The text read with exactly this pattern as a Calendar; null when it does not fit. */
    public static Calendar string2Calendar(String time, String pattern) {
        return date2Calendar(string2Date(time, pattern));
    }

    /**
     * The time text re-written with the pattern (read leniently); the text unchanged when it
     * cannot be read, "" for null.
     */
    public static String formatString(String time, String pattern) {
        Date date = parseAny(time);
        if (date == null) return StringUtils.null2Empty(time);
        return format(pattern).format(date);
    }

    /**
     * The time text read with fromPattern and written with toPattern, e.g.
     * ("2024-05-01", "yyyy-MM-dd", "MM-dd") gives "05-01". Unchanged when it does not fit
     * fromPattern, "" for null.
     */
    public static String formatString(String time, String fromPattern, String toPattern) {
        Date date = string2Date(time, fromPattern);
        if (date == null) return StringUtils.null2Empty(time);
        return format(toPattern).format(date);
    }

    // ---------------------------------------------------------------- now

    /** The current moment. */
    public static Date getCurrentTime() {
        return new Date();
    }

    /** The current moment formatted with the pattern. */
    public static String getCurrentTime(String pattern) {
        return format(pattern).format(new Date());
    }

    public static String getCurrentTime(DateFormat format) {
        return copy(format).format(new Date());
    }

    /** The current moment cut to the pattern's precision (formatted, then read back). */
    public static Date getCurrentTime2(String pattern) {
        SimpleDateFormat format = format(pattern);
        Date date = parseExact(format.format(new Date()), format);
        return date == null ? new Date() : date;
    }

    /** Now as "yyyy-MM-dd HH:mm:ss". */
    public static String getNowString() {
        return getCurrentTime(DEFAULT_PATTERN);
    }

    public static int getCurrentYear() {
        return now().get(Calendar.YEAR);
    }

    /** The current month, 1-12. */
    public static int getCurrentMonth() {
        return now().get(Calendar.MONTH) + 1;
    }

    // ---------------------------------------------------------------- arithmetic

    /**
     * The date text moved by days (negative goes back), written in the same layout it was given
     * in, e.g. ("2024-05-01", 6) gives "2024-05-07". A text that cannot be read is returned as
     * it is ("" for null).
     */
    public static String getAddDate(String date, int days) {
        String pattern = getDateTimePattern(date);
        if (StringUtils.isEmpty(pattern)) return StringUtils.null2Empty(date);
        Calendar c = calendar(parseExact(date, format(pattern)));
        c.add(Calendar.DAY_OF_MONTH, days);
        return format(pattern).format(c.getTime());
    }

    /** The date days before today, as "yyyy-MM-dd" (0 is today). */
    public static String getPassDay(int days) {
        Calendar c = now();
        c.add(Calendar.DAY_OF_MONTH, -days);
        return format(DATE_PATTERN).format(c.getTime());
    }

    /** The date days before date, formatted with the pattern. */
    public static String getFrontDay(Date date, int days, String pattern) {
        Calendar c = calendar(date == null ? new Date() : date);
        c.add(Calendar.DAY_OF_MONTH, -days);
        return format(pattern).format(c.getTime());
    }

    /** end minus start in milliseconds (negative when end is earlier); 0 when either is null. */
    public static long dateDiff(Date start, Date end) {
        if (start == null || end == null) return 0L;
        return end.getTime() - start.getTime();
    }

    /**
     * Calendar days from date1 to date2 (negative when date2 is earlier); the time of day does
     * not count, so 1 May 23:00 to 2 May 01:00 is 1. 0 when either is null.
     */
    public static int differentDays(Date date1, Date date2) {
        if (date1 == null || date2 == null) return 0;
        Calendar c1 = startOfDay(calendar(date1));
        Calendar c2 = startOfDay(calendar(date2));
        // Rounded, so a daylight-saving hour does not cut a day off.
        return (int) Math.round((c2.getTimeInMillis() - c1.getTimeInMillis()) / 86400000d);
    }

    /**
     * Compares two time texts read leniently: negative when time1 is earlier, 0 when equal,
     * positive when later. Texts that cannot both be read are compared as text.
     */
    public static int timeCompare(String time1, String time2) {
        Date d1 = parseAny(time1);
        Date d2 = parseAny(time2);
        if (d1 != null && d2 != null) return Long.compare(d1.getTime(), d2.getTime());
        return StringUtils.null2Empty(time1).compareTo(StringUtils.null2Empty(time2));
    }

    /** The number of days in the month of the date text read with the pattern (today's month when it does not fit). */
    public static int getDaysOfMonth(String date, String pattern) {
        Date d = string2Date(date, pattern);
        return calendar(d == null ? new Date() : d).getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public static int getDaysOfMonth(String date, DateFormat format) {
        Date d = parseExact(date, copy(format));
        return calendar(d == null ? new Date() : d).getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    // ---------------------------------------------------------------- comparisons

    /** True when both dates fall on the same calendar day; false when either is null. */
    public static boolean isSameDay(Date date1, Date date2) {
        if (date1 == null || date2 == null) return false;
        Calendar c1 = calendar(date1);
        Calendar c2 = calendar(date2);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    /** True when the time text (read leniently) is today. */
    public static boolean isToday(String time) {
        return isSameDay(parseAny(time), new Date());
    }

    /** True when the leading part of the text that fits the pattern is today ("yyyy-MM-dd" reads the day of a time too). */
    public static boolean isToday(String time, String pattern) {
        return isToday(time, format(pattern));
    }

    public static boolean isToday(String time, DateFormat format) {
        return !StringUtils.isEmpty(time) && isSameDay(copy(format).parse(time.trim(), new ParsePosition(0)), new Date());
    }

    /** True when the date is yesterday. */
    public static boolean isYesterday(Date date) {
        Calendar yesterday = now();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        return isSameDay(date, yesterday.getTime());
    }

    // ---------------------------------------------------------------- day bounds

    /** Today 00:00:00.000. */
    public static Date getDayBegin() {
        return startOfDay(now()).getTime();
    }

    /** Today 23:59:59.999. */
    public static Date getDayEnd() {
        return endOfDay(now()).getTime();
    }

    public static String getDayBeginStr(String pattern) {
        return format(pattern).format(getDayBegin());
    }

    public static String getDayEndStr(String pattern) {
        return format(pattern).format(getDayEnd());
    }

    public static String getBeginDayOfYesterdayStr(String pattern) {
        Calendar c = startOfDay(now());
        c.add(Calendar.DAY_OF_MONTH, -1);
        return format(pattern).format(c.getTime());
    }

    public static String getEndDayOfYesterdayStr(String pattern) {
        Calendar c = endOfDay(now());
        c.add(Calendar.DAY_OF_MONTH, -1);
        return format(pattern).format(c.getTime());
    }

    /** Start of the day (days - 1) days ago, so the range up to today's end spans days days. */
    private static String beginOfLastDays(int days, String pattern) {
        Calendar c = startOfDay(now());
        c.add(Calendar.DAY_OF_MONTH, -(days - 1));
        return format(pattern).format(c.getTime());
    }

    /** Start of the 3-day range ending today (today and the 2 days before). */
    public static String getBeginOfLast3Day(String pattern) {
        return beginOfLastDays(3, pattern);
    }

    /** Same as {@link #getBeginOfLast3Day(String)}. */
    public static String getStartOfLast3DaysStr(String pattern) {
        return beginOfLastDays(3, pattern);
    }

    /** Start of the 7-day range ending today. */
    public static String getBeginOfLast7Day(String pattern) {
        return beginOfLastDays(7, pattern);
    }

    /** Start of the 14-day range ending today. */
    public static String getBeginOfLast14Day(String pattern) {
        return beginOfLastDays(14, pattern);
    }

    /** Start of the 30-day range ending today. */
    public static String getBeginOfLast30Day(String pattern) {
        return beginOfLastDays(30, pattern);
    }

    // ---------------------------------------------------------------- weeks (Monday first)

    private static Calendar mondayOfThisWeek() {
        Calendar c = startOfDay(now());
        int offset = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7; // Monday 0 ... Sunday 6
        c.add(Calendar.DAY_OF_MONTH, -offset);
        return c;
    }

    public static String getBeginDayOfWeekStr() {
        return getBeginDayOfWeekStr(DATE_PATTERN);
    }

    /** Monday 00:00:00 of this week. */
    public static String getBeginDayOfWeekStr(String pattern) {
        return format(pattern).format(mondayOfThisWeek().getTime());
    }

    public static String getEndDayOfWeekStr() {
        return getEndDayOfWeekStr(DATE_PATTERN);
    }

    /** Sunday 23:59:59 of this week. */
    public static String getEndDayOfWeekStr(String pattern) {
        Calendar c = endOfDay(mondayOfThisWeek());
        c.add(Calendar.DAY_OF_MONTH, 6);
        return format(pattern).format(c.getTime());
    }

    /** Monday 00:00:00 of last week. */
    public static String getBeginDayOfLastWeekStr(String pattern) {
        Calendar c = mondayOfThisWeek();
        c.add(Calendar.DAY_OF_MONTH, -7);
        return format(pattern).format(c.getTime());
    }

    /** Sunday 23:59:59 of last week. */
    public static String getEndDayOfLastWeekStr(String pattern) {
        Calendar c = endOfDay(mondayOfThisWeek());
        c.add(Calendar.DAY_OF_MONTH, -1);
        return format(pattern).format(c.getTime());
    }

    // ---------------------------------------------------------------- months

    /** The 1st of this month, 00:00:00. */
    public static Date getBeginDayOfMonth() {
        Calendar c = startOfDay(now());
        c.set(Calendar.DAY_OF_MONTH, 1);
        return c.getTime();
    }

    /** The last day of this month, 23:59:59. */
    public static Date getEndDayOfMonth() {
        Calendar c = endOfDay(now());
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        return c.getTime();
    }

    public static String getBeginDayOfMonthStr() {
        return getBeginDayOfMonthStr(DATE_PATTERN);
    }

    public static String getBeginDayOfMonthStr(String pattern) {
        return format(pattern).format(getBeginDayOfMonth());
    }

    public static String getEndDayOfMonthStr() {
        return getEndDayOfMonthStr(DATE_PATTERN);
    }

    public static String getEndDayOfMonthStr(String pattern) {
        return format(pattern).format(getEndDayOfMonth());
    }

    /** 00:00:00 of the same day six months ago. */
    public static Date getBeginDayOfSixMonth() {
        Calendar c = startOfDay(now());
        c.add(Calendar.MONTH, -6);
        return c.getTime();
    }

    /** The 1st of the month (1-12) of year, as "yyyy-MM-dd". */
    public static String getFirstDayOfMonth(int year, int month) {
        Calendar c = startOfDay(now());
        c.clear();
        c.set(year, month - 1, 1);
        return format(DATE_PATTERN).format(c.getTime());
    }

    /** The last day of the month (1-12) of year, as "yyyy-MM-dd". */
    public static String getLastDayOfMonth(int year, int month) {
        Calendar c = startOfDay(now());
        c.clear();
        c.set(year, month - 1, 1);
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        return format(DATE_PATTERN).format(c.getTime());
    }

    // ---------------------------------------------------------------- durations

    /**
     * Seconds as hours, minutes and seconds, leaving out leading zero parts: 5 -> "5秒",
     * 65 -> "1分5秒", 3725 -> "1小时2分5秒", 3600 -> "1小时0分0秒". 0 or less -> "0秒".
     */
    public static String formatDuration(long seconds) {
        if (seconds <= 0) return "0秒";
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        StringBuilder builder = new StringBuilder();
        if (hours > 0) builder.append(hours).append("小时");
        if (hours > 0 || minutes > 0) builder.append(minutes).append("分");
        builder.append(secs).append("秒");
        return builder.toString();
    }

    /** formatDuration of a numeric text ("" or unreadable counts as 0). */
    public static String formatDuration(String seconds) {
        return formatDuration(Utils.parseLong(seconds));
    }

    /**
     * Seconds as a player clock: "mm:ss", or "h:mm:ss" from one hour on (95 -> "01:35").
     * Negative counts as 0.
     */
    public static String formatSeconds(long seconds) {
        long s = Math.max(0, seconds);
        long hours = s / 3600;
        long minutes = s % 3600 / 60;
        long secs = s % 60;
        if (hours > 0) return String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, secs);
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, secs);
    }

    public static String formatSeconds(String seconds) {
        return formatSeconds(Utils.parseLong(seconds));
    }

    /** A video/voice message length in seconds as "mm:ss" ("h:mm:ss" from one hour on). */
    public static String formatVideoDuration(long seconds) {
        return formatSeconds(seconds);
    }

    public static String formatVideoDuration(String seconds) {
        return formatSeconds(Utils.parseLong(seconds));
    }

    /** A call length in seconds as "HH:mm:ss" (65 -> "00:01:05"). */
    public static String formatVideoDuration2(long seconds) {
        long s = Math.max(0, seconds);
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60);
    }

    public static String formatVideoDuration2(String seconds) {
        return formatVideoDuration2(Utils.parseLong(seconds));
    }

    // ---------------------------------------------------------------- texts shown in lists

    private static boolean sameYear(Date date) {
        return calendar(date).get(Calendar.YEAR) == getCurrentYear();
    }

    /**
     * A record time for list rows: today "HH:mm", yesterday "昨天 HH:mm", this year
     * "MM-dd HH:mm", older "yyyy-MM-dd HH:mm". Unreadable text is shown as it is.
     */
    public static String formatDateTime(String time) {
        Date date = parseAny(time);
        if (date == null) return StringUtils.null2Empty(time);
        if (isSameDay(date, new Date())) return format("HH:mm").format(date);
        if (isYesterday(date)) return "昨天 " + format("HH:mm").format(date);
        if (sameYear(date)) return format("MM-dd HH:mm").format(date);
        return format("yyyy-MM-dd HH:mm").format(date);
    }

    /**
     * A short last-contact time: today "HH:mm", yesterday "昨天", this year "MM-dd", older
     * "yyyy-MM-dd". Unreadable text is shown as it is.
     */
    public static String formatDateTime2(String time) {
        Date date = parseAny(time);
        if (date == null) return StringUtils.null2Empty(time);
        return formatDateTime2(date.getTime());
    }

    public static String formatDateTime2(long millis) {
        Date date = new Date(millis);
        if (isSameDay(date, new Date())) return format("HH:mm").format(date);
        if (isYesterday(date)) return "昨天";
        if (sameYear(date)) return format("MM-dd").format(date);
        return format(DATE_PATTERN).format(date);
    }

    /**
     * A full last-contact time: "今天 HH:mm", "昨天 HH:mm", otherwise "yyyy-MM-dd HH:mm".
     * "" for empty text, unreadable text as it is.
     */
    public static String formatDateTime3(String time) {
        Date date = parseAny(time);
        if (date == null) return StringUtils.null2Empty(time);
        if (isSameDay(date, new Date())) return "今天 " + format("HH:mm").format(date);
        if (isYesterday(date)) return "昨天 " + format("HH:mm").format(date);
        return format("yyyy-MM-dd HH:mm").format(date);
    }

    /**
     * The time separator in a chat: today "HH:mm", yesterday "昨天 HH:mm", earlier this week
     * "星期X HH:mm", this year "MM月dd日 HH:mm", older "yyyy年MM月dd日 HH:mm".
     */
    public static String formatWeChatMessageTime(String time) {
        Date date = parseAny(time);
        if (date == null) return StringUtils.null2Empty(time);
        String clock = format("HH:mm").format(date);
        if (isSameDay(date, new Date())) return clock;
        if (isYesterday(date)) return "昨天 " + clock;
        if (!date.before(mondayOfThisWeek().getTime()) && date.before(new Date())) {
            return WEEK_DAYS[calendar(date).get(Calendar.DAY_OF_WEEK) - 1] + " " + clock;
        }
        if (sameYear(date)) return format("MM月dd日 HH:mm").format(date);
        return format("yyyy年MM月dd日 HH:mm").format(date);
    }
}
