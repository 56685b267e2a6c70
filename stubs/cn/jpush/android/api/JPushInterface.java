/*
 * Stand-in for the JPush SDK (cn.jiguang.sdk:jpush, not served), written for this project.
 * Only the members the app calls. No push service is connected here.
 */
package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

/**
 * Entry of the push SDK. The registration id stays empty until a real push service assigns one,
 * which never happens in this build; tag requests are accepted but no service answers them, so
 * no onTagOperatorResult follows.
 */
public class JPushInterface {

    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private JPushInterface() {
    }

    /** Empty: no push service has registered this device. */
    public static String getRegistrationID(Context context) {
        return "";
    }

    /** Sends nothing: there is no push service to take the tags. */
    public static void setTags(Context context, int sequence, Set<String> tags) {
    }
}
