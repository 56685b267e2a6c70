package com.welrolor.face;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Checks a mainland resident ID number (GB 11643): 18 characters (17 digits and a check
 * character 0-9 or X) or the old 15 digits; a known province code; a real birth date between
 * 1900 and today; and, for 18 characters, the check character.
 */
public class IDCardUtil {

    /** The answer for a valid number; any other answer says what is wrong. */
    public static final String VALID = "该身份证有效";

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CHARS = "10X98765432";
    private static final Set<String> PROVINCES = new HashSet<>(Arrays.asList(
            "11", "12", "13", "14", "15", "21", "22", "23", "31", "32", "33", "34", "35", "36", "37",
            "41", "42", "43", "44", "45", "46", "50", "51", "52", "53", "54", "61", "62", "63", "64",
            "65", "71", "81", "82", "83"));

    /**
     * VALID, or the reason the number is not valid. A birth date that is not a calendar date
     * (e.g. 19900230) throws ParseException.
     */
    public static String iDCardValidate(String id) throws ParseException {
        if (id == null) {
            return "身份证号码不能为空";
        }
        String s = id.trim().toUpperCase(Locale.ROOT);
        if (s.length() != 15 && s.length() != 18) {
            return "身份证号码应为15位或18位";
        }
        String body = s.length() == 18 ? s.substring(0, 17) : s;
        if (!body.matches("\\d+")) {
            return s.length() == 18 ? "身份证号码前17位应为数字" : "15位身份证号码应全为数字";
        }
        if (s.length() == 18 && !s.substring(17).matches("[0-9X]")) {
            return "身份证号码最后一位应为数字或X";
        }
        if (!PROVINCES.contains(s.substring(0, 2))) {
            return "身份证地区编码错误";
        }
        String birth = s.length() == 18 ? s.substring(6, 14) : "19" + s.substring(6, 12);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        format.setLenient(false);
        Date birthday = format.parse(birth);
        Calendar earliest = Calendar.getInstance();
        earliest.clear();
        earliest.set(1900, Calendar.JANUARY, 1);
        if (birthday.before(earliest.getTime()) || birthday.after(new Date())) {
            return "身份证生日不在有效范围";
        }
        if (s.length() == 18) {
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (s.charAt(i) - '0') * WEIGHTS[i];
            }
            if (CHECK_CHARS.charAt(sum % 11) != s.charAt(17)) {
                return "身份证校验码错误";
            }
        }
        return VALID;
    }
}
