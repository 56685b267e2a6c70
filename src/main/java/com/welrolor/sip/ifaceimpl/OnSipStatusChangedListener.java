package com.welrolor.sip.ifaceimpl;

import com.welrolor.context.bean.SipResponse;

/**
 * Receives the SIP events of the SIP phone ({@link com.welrolor.sip.manager.SipManager}) sorted
 * into registration changes and call progress. The host registers one implementation with
 * {@code SipManager.setOnSipStatusChangedListener}. Events may come from the SIP library's own
 * thread.
 * <p>
 * Call codes: 1 calling out, 2 incoming, 3 ringing, 4 answered by the server, 5 talking,
 * 6 hung up; any other code is an error of the call.
 */
public abstract class OnSipStatusChangedListener {

    /** event type of a registration change; its code is 1 when online, anything else offline */
    public static final String TYPE_REGISTER = "register";

    public static final int CODE_CALLING = 1;
    public static final int CODE_INCOMING = 2;
    public static final int CODE_RINGING = 3;
    public static final int CODE_ANSWERED = 4;
    public static final int CODE_TALKING = 5;
    public static final int CODE_HUNG_UP = 6;

    /** a call is being placed */
    public abstract void onStartCall();

    /** the call failed (code and message of the SIP side) */
    public abstract void onSipResponseError(SipResponse sipResponse);

    /** the call ended */
    public abstract void onEndCall(SipResponse sipResponse);

    /** the seat went online (1) or offline (0) */
    public abstract void onSipLoginStatusChanged(int isOnline);

    /**
     * Sorts one SIP event. Progress codes 2 to 5 carry no callback of their own: the current code
     * is kept by SipCacheApp for whoever asks.
     */
    public void onSipStatusChanged(String type, int code, String msg) {
        if (TYPE_REGISTER.equals(type)) {
            onSipLoginStatusChanged(code == 1 ? 1 : 0);
            return;
        }
        SipResponse response = new SipResponse();
        response.setCode(code);
        response.setMsg(msg);
        if (code == CODE_CALLING) {
            onStartCall();
        } else if (code == CODE_HUNG_UP) {
            onEndCall(response);
        } else if (code < CODE_CALLING || code > CODE_HUNG_UP) {
            onSipResponseError(response);
        }
    }
}
