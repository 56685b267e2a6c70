package com.lanleren.copenaccount.utils;

import java.util.regex.Pattern;

/**
 * Input checks of the opening form.
 */
public class RegexUtils {

    private static final Pattern NUMERIC = Pattern.compile("[0-9]+");
    /** A mainland mobile number: 11 digits starting with 1 and 3 to 9. */
    private static final Pattern MOBILE = Pattern.compile("1[3-9][0-9]{9}");
    /** A SIM card's ICCID: 19 or 20 digits and letters. */
    private static final Pattern ICCID = Pattern.compile("[0-9A-Za-z]{19,20}");

    private RegexUtils() {
    }

    /** True when value is one or more digits only. */
    public static boolean isNumeric(String value) {
        return value != null && NUMERIC.matcher(value).matches();
    }

    public static boolean isMobile(CharSequence value) {
        return value != null && MOBILE.matcher(value).matches();
    }

    public static boolean isIccid(CharSequence value) {
        return value != null && ICCID.matcher(value).matches();
    }
}
