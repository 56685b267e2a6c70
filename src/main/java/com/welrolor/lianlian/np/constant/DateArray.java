package com.welrolor.lianlian.np.constant;

import com.welrolor.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The preset date ranges of the date filter. Each key is a button text; its value is the range
 * [first day 00:00:00, last day 23:59:59], worked out when asked (so "today" is always today).
 * Weeks start on Monday.
 */
public enum DateArray {

    TODAY("今天"),
    YESTERDAY("昨天"),
    THIS_WEEK("本周"),
    LAST_WEEK("上周"),
    THIS_MONTH("本月"),
    LAST_MONTH("上月"),
    LAST_7_DAYS("近7天"),
    LAST_30_DAYS("近30天");

    private final String key;

    DateArray(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    /** The button texts, in order. */
    public static List<String> getAllKeys() {
        List<String> keys = new ArrayList<>();
        for (DateArray range : values()) {
            keys.add(range.key);
        }
        return keys;
    }

    /**
     * The range of a key as [begin, end]; for an unknown key the range of today.
     */
    public static List<Date> getValueByKey(CharSequence key) {
        DateArray range = TODAY;
        for (DateArray value : values()) {
            if (StringUtils.equals(value.key, key)) {
                range = value;
                break;
            }
        }
        return range.getRange();
    }

    private List<Date> getRange() {
        Calendar begin = startOfDay(Calendar.getInstance());
        Calendar end = startOfDay(Calendar.getInstance());
        switch (this) {
            case YESTERDAY:
                begin.add(Calendar.DAY_OF_MONTH, -1);
                end.add(Calendar.DAY_OF_MONTH, -1);
                break;
            case THIS_WEEK:
                toMonday(begin);
                end.setTime(begin.getTime());
                end.add(Calendar.DAY_OF_MONTH, 6);
                break;
            case LAST_WEEK:
                toMonday(begin);
                begin.add(Calendar.DAY_OF_MONTH, -7);
                end.setTime(begin.getTime());
                end.add(Calendar.DAY_OF_MONTH, 6);
                break;
            case THIS_MONTH:
                begin.set(Calendar.DAY_OF_MONTH, 1);
                end.set(Calendar.DAY_OF_MONTH, end.getActualMaximum(Calendar.DAY_OF_MONTH));
                break;
            case LAST_MONTH:
                begin.set(Calendar.DAY_OF_MONTH, 1);
                begin.add(Calendar.MONTH, -1);
                end.setTime(begin.getTime());
                end.set(Calendar.DAY_OF_MONTH, end.getActualMaximum(Calendar.DAY_OF_MONTH));
                break;
            case LAST_7_DAYS:
                begin.add(Calendar.DAY_OF_MONTH, -6);
                break;
            case LAST_30_DAYS:
                begin.add(Calendar.DAY_OF_MONTH, -29);
                break;
            case TODAY:
            default:
                break;
        }
        end.set(Calendar.HOUR_OF_DAY, 23);
        end.set(Calendar.MINUTE, 59);
        end.set(Calendar.SECOND, 59);
        end.set(Calendar.MILLISECOND, 999);
        return new ArrayList<>(Arrays.asList(begin.getTime(), end.getTime()));
    }

    private static Calendar startOfDay(Calendar c) {
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    private static void toMonday(Calendar c) {
        int offset = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7; // Monday 0 ... Sunday 6
        c.add(Calendar.DAY_OF_MONTH, -offset);
    }
}
