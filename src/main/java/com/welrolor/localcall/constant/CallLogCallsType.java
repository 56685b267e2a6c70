package com.welrolor.localcall.constant;

import android.provider.CallLog;

/**
 * Direction of a call as the phone's call log (CallLog.Calls.TYPE) records it; the app's call
 * records use the same numbers (2 = outgoing).
 */
public enum CallLogCallsType {
    INCOMING_TYPE(CallLog.Calls.INCOMING_TYPE),
    OUTGOING_TYPE(CallLog.Calls.OUTGOING_TYPE),
    MISSED_TYPE(CallLog.Calls.MISSED_TYPE),
    VOICEMAIL_TYPE(CallLog.Calls.VOICEMAIL_TYPE),
    REJECTED_TYPE(CallLog.Calls.REJECTED_TYPE),
    BLOCKED_TYPE(CallLog.Calls.BLOCKED_TYPE);

    private final int type;

    CallLogCallsType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
