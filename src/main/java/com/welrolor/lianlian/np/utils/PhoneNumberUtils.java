package com.welrolor.lianlian.np.utils;

import java.util.List;

/**
 * Phone number rules of the older screens; the rules are those of
 * {@link com.welrolor.utils.PhoneNumberUtils}.
 */
public final class PhoneNumberUtils {

    private PhoneNumberUtils() {
    }

    /** True for an 11-digit mainland mobile number. */
    public static boolean isMobile(String phone) {
        return com.welrolor.utils.PhoneNumberUtils.isMobile(phone);
    }

    /** True for a landline (with or without area code) or 400/800 number. */
    public static boolean isPhone(String phone) {
        return com.welrolor.utils.PhoneNumberUtils.isPhone(phone);
    }

    /** The phone numbers found in the text, in order, each once (empty array when none). */
    public static String[] getPhoneFormString(String content) {
        List<String> phones = com.welrolor.utils.PhoneNumberUtils.getPhoneFormString(content);
        return phones.toArray(new String[0]);
    }
}
