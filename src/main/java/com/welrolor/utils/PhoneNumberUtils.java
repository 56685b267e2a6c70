package com.welrolor.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Mainland China phone number rules.
 */
public class PhoneNumberUtils {

    /** Mobile: 11 digits, "1" then 3-9, e.g. 13812345678. */
    private static final String MOBILE = "1[3-9]\\d{9}";
    /**
     * Landline: area code (0 + 2-3 digits, optional "-") and a 7-8 digit number, a 7-8 digit
     * local number without area code, or a 400/800 service number.
     */
    private static final String LANDLINE = "0\\d{2,3}-?\\d{7,8}|[1-9]\\d{6,7}|[48]00-?\\d{3}-?\\d{4}";

    private static final Pattern MOBILE_PATTERN = Pattern.compile(MOBILE);
    private static final Pattern LANDLINE_PATTERN = Pattern.compile(LANDLINE);
    /**
     * A number in free text, not glued to other digits on either side: a mobile, a landline with
     * area code, or a 400/800 number (bare 7-8 digit runs are too often other figures).
     */
    private static final Pattern IN_TEXT = Pattern.compile(
            "(?<![\\d-])(" + MOBILE + "|0\\d{2,3}-?\\d{7,8}|[48]00-?\\d{3}-?\\d{4})(?![\\d-])");

    private PhoneNumberUtils() {
    }

    /**
     * True for an 11-digit mainland mobile number (no spaces or prefix).
     */
    public static boolean isMobile(String phone) {
        return phone != null && MOBILE_PATTERN.matcher(phone).matches();
    }

    /**
     * True for a landline number such as 010-12345678, 075512345678, 12345678 or 400-123-4567.
     */
    public static boolean isPhone(String phone) {
        return phone != null && LANDLINE_PATTERN.matcher(phone).matches();
    }

    /**
     * The mobile and landline numbers found in the text, in order of appearance, each once.
     * Empty for null or when none is found.
     */
    public static List<String> getPhoneFormString(String content) {
        List<String> phones = new ArrayList<>();
        if (StringUtils.isEmpty(content)) return phones;
        Matcher matcher = IN_TEXT.matcher(content);
        while (matcher.find()) {
            String phone = matcher.group(1);
            if (!phones.contains(phone)) phones.add(phone);
        }
        return phones;
    }
}
