package com.welrolor.utils;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The utility rules screens rest on: which numbers may be signed in with, dialled, texted or
 * saved, the seat's end-of-day expiry and the "today" marks, and the text/number leniency lists use.
 */
public class UtilsRulesTest {

    private static final String TODAY = LocalDate.now().toString();
    private static final String YESTERDAY = LocalDate.now().minusDays(1).toString();

    /** Login, forget-password and SMS take mobiles only; customer forms also take landlines; SMS text links both. */
    @Test
    public void phoneNumberRules() {
        assertTrue(PhoneNumberUtils.isMobile("13812345678"));
        assertTrue(PhoneNumberUtils.isMobile("19912345678"));
        assertFalse(PhoneNumberUtils.isMobile("12812345678"));   // no 12x block
        assertFalse(PhoneNumberUtils.isMobile("1381234567"));    // 10 digits
        assertFalse(PhoneNumberUtils.isMobile("138123456789"));  // 12 digits
        assertFalse(PhoneNumberUtils.isMobile("138 1234 5678"));
        assertFalse(PhoneNumberUtils.isMobile("010-12345678"));
        assertFalse(PhoneNumberUtils.isMobile(null));

        assertTrue(PhoneNumberUtils.isPhone("010-12345678"));
        assertTrue(PhoneNumberUtils.isPhone("075512345678"));
        assertTrue(PhoneNumberUtils.isPhone("4001234567"));
        assertFalse(PhoneNumberUtils.isPhone("123456"));
        assertFalse(PhoneNumberUtils.isPhone("13812345678"));

        assertEquals(Arrays.asList("13812345678", "010-12345678"), PhoneNumberUtils.getPhoneFormString(
                "请回电13812345678或010-12345678，订单号913812345678001，再次13812345678"));
        assertEquals(Collections.emptyList(), PhoneNumberUtils.getPhoneFormString("验证码 123456"));
        assertEquals(Collections.emptyList(), PhoneNumberUtils.getPhoneFormString(null));
    }

    /** MainActivity/SeatExpiredDialog: the seat holds through its whole end day, and an unreadable end keeps nothing open. */
    @Test
    public void seatEndOfDayRule() {
        String pattern = "yyyy-MM-dd HH:mm:ss";
        Date endToday = DateTimeUtils.string2Date(TODAY + " 23:59:59", pattern);
        Date endYesterday = DateTimeUtils.string2Date(YESTERDAY + " 23:59:59", pattern);
        assertTrue(DateTimeUtils.dateDiff(new Date(), endToday) >= 0);
        assertTrue(DateTimeUtils.dateDiff(new Date(), endYesterday) < 0);
        assertEquals(-1000L, DateTimeUtils.dateDiff(endToday, new Date(endToday.getTime() - 1000)));
        assertNull(DateTimeUtils.string2Date("2024-02-30 23:59:59", pattern));
        assertNull(DateTimeUtils.string2Date(TODAY, pattern));
        assertNull(DateTimeUtils.string2Date("", pattern));
    }

    /** The "today" marks of the lists: by pattern or format the day part counts; last-call times are read leniently. */
    @Test
    public void todayRules() {
        assertTrue(DateTimeUtils.isToday(TODAY, "yyyy-MM-dd"));
        assertTrue(DateTimeUtils.isToday(TODAY + " 14:30:00", new SimpleDateFormat("yyyy-MM-dd")));
        assertTrue(DateTimeUtils.isToday(TODAY + " 00:00:00", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
        assertFalse(DateTimeUtils.isToday(YESTERDAY + " 23:59:59", "yyyy-MM-dd"));
        assertTrue(DateTimeUtils.isToday(TODAY + " 08:05:00"));
        assertTrue(DateTimeUtils.isToday(TODAY.replace('-', '/') + " 08:05"));
        assertFalse(DateTimeUtils.isToday(YESTERDAY + " 23:59:59"));
        assertFalse(DateTimeUtils.isToday("明天"));
        assertFalse(DateTimeUtils.isToday(null, "yyyy-MM-dd"));
        // Renewals count calendar days, whatever the time of day.
        assertEquals(1, DateTimeUtils.differentDays(
                DateTimeUtils.string2Date(YESTERDAY + " 23:00:00", "yyyy-MM-dd HH:mm:ss"),
                DateTimeUtils.string2Date(TODAY + " 01:00:00", "yyyy-MM-dd HH:mm:ss")));
    }

    /** Titles, names and values shown in lists: defaults for empty, clamped cuts, full-width blanks trimmed. */
    @Test
    public void stringRules() {
        assertEquals("创建客户", StringUtils.replaceEmpty(null, "创建客户"));
        assertEquals("创建客户", StringUtils.replaceEmpty("", "创建客户"));
        assertEquals("编辑客户", StringUtils.replaceEmpty("编辑客户", "创建客户"));

        assertEquals("13812345678", StringUtils.trim2("\u3000 13812345678\u00a0\t"));
        assertEquals("a b", StringUtils.trim2(" a b "));
        assertEquals("", StringUtils.trim2(null));

        assertEquals("张三", StringUtils.subString("张三", 0, 5));
        assertEquals("欧阳娜娜娜", StringUtils.subString("欧阳娜娜娜娜", 0, 5));
        assertEquals("", StringUtils.subString(null, 0, 10));
        assertEquals("", StringUtils.subString("abc", 5, 10));
    }

    /** Counts and codes arrive as numbers, texts or nothing; parseInteger never throws. */
    @Test
    public void parseIntegerLeniency() {
        assertEquals(12, Utils.parseInteger("12"));
        assertEquals(12, Utils.parseInteger(" 12 "));
        assertEquals(3, Utils.parseInteger(3.0d));   // Gson reads map numbers as Double
        assertEquals(12, Utils.parseInteger("12.7"));
        assertEquals(0, Utils.parseInteger(null));
        assertEquals(0, Utils.parseInteger(""));
        assertEquals(0, Utils.parseInteger("abc"));
    }
}
