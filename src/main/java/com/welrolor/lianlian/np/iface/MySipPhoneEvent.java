/*
 * Forwards each pjsua2 PhoneEvent message to one app-wide listener, packing its date, type, code
 * and text into a SipResponse.
 */
package com.welrolor.lianlian.np.iface;

import com.welrolor.lianlian.np.bean.SipResponse;

import org.pjsip.pjsua2.PhoneEvent;

public class MySipPhoneEvent extends PhoneEvent {

    /**
     * Static, so every instance shares one listener, and setting a new one replaces the old.
     */
    public static OnSipStatusChangedListener onSipStatusChangedListener;

    public static void setOnSipStatusChangedListener(OnSipStatusChangedListener onSipStatusChangedListener) {
        MySipPhoneEvent.onSipStatusChangedListener = onSipStatusChangedListener;
    }

    @Override
    public void msg(String date, String type, int code, String msg) {
        // With no listener set, the message is simply dropped.
        if (onSipStatusChangedListener != null) {
            SipResponse sipResponse = new SipResponse();
            sipResponse.setCode(code);
            sipResponse.setDate(date);
            sipResponse.setType(type);
            sipResponse.setMsg(msg);
            onSipStatusChangedListener.onSipStatusChanged(sipResponse);
        }
    }
}
