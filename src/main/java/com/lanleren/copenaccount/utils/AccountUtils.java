package com.lanleren.copenaccount.utils;

import android.content.Context;

/**
 * The sales clerk's login name (job number) in the account-opening service. It is entered on the
 * opening form and kept for the next time.
 */
public class AccountUtils {

    private static final String KEY_USER_NAME = "share_login_name";

    private AccountUtils() {
    }

    /** The stored login name, or "" before the first entry. */
    public static String getUserName(Context context) {
        return AppConfigs.getStringSF(context, KEY_USER_NAME);
    }

    public static void setUserName(Context context, String userName) {
        AppConfigs.setStringSF(context, KEY_USER_NAME, userName == null ? "" : userName.trim());
    }
}
