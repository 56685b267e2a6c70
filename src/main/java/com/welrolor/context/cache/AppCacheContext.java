package com.welrolor.context.cache;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.welrolor.context.AppContext;
import com.welrolor.sip.SipCacheApp;

/**
 * State of the call in progress, shared by the dialing code and the hang-up windows: the ids the
 * server knows the current SIM and SIP calls by, and the phone's and the SIP stack's call states.
 * The SIP values are those the SIP module keeps ({@link SipCacheApp}).
 */
public class AppCacheContext {

    /**
     * Id of the current SIM call (the call's start time in ms), 0 when there is none.
     */
    private static volatile long sSimCallOutCallId;

    private AppCacheContext() {
    }

    public static long getSIMCallOutCallId() {
        return sSimCallOutCallId;
    }

    public static void setSIMCallOutCallId(long callId) {
        sSimCallOutCallId = callId;
    }

    /**
     * Id of the current SIP call, "" when there is none.
     */
    public static String getSIPCallOutId() {
        String callId = SipCacheApp.getSipCallId();
        return callId == null ? "" : callId;
    }

    public static void setSIPCallOutId(String callId) {
        SipCacheApp.setSipCallId(callId);
    }

    /**
     * The phone's call state now (TelephonyManager.CALL_STATE_IDLE, _RINGING or _OFFHOOK); idle
     * when it cannot be read.
     */
    public static int getPhoneState() {
        try {
            Context context = AppContext.getAppContext();
            TelephonyManager tm = context == null ? null
                    : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return tm == null ? TelephonyManager.CALL_STATE_IDLE : tm.getCallState();
        } catch (SecurityException e) {
            return TelephonyManager.CALL_STATE_IDLE;
        }
    }

    /**
     * State of the SIP call ({@link com.welrolor.context.constant.SipState} status: 1 to 5 while a
     * call is under way, 6 after it ended, 0 no call).
     */
    public static int getSipState() {
        return SipCacheApp.getSipState();
    }
}
