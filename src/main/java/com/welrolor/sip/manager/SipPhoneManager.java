package com.welrolor.sip.manager;

import android.os.Handler;
import android.os.Looper;

import com.welrolor.sip.SipCacheApp;
import com.welrolor.sip.ifaceimpl.OnSipStatusChangedListener;
import com.welrolor.utils.StringUtils;

/**
 * Places the calls of the app over the seat's SIP line. The call's data must be in SipCacheApp
 * (setSIPCallOutBean) before dialling; the outcome reaches the OnSipStatusChangedListener.
 */
public class SipPhoneManager {

    private SipPhoneManager() {
    }

    /**
     * Dials the number over SIP. When no call can be placed (seat not registered, SIP library
     * missing, empty number) the listener gets onSipResponseError with code -1.
     */
    public static void callPhoneBySipForLianLian(String phone) {
        SipManager manager = SipManager.getInstance();
        String callId = "";
        if (StringUtils.isNotEmpty(phone) && manager.isRegistered()) {
            manager.libRegisterThread(Thread.currentThread().getName());
            callId = manager.callout(phone);
        }
        if (StringUtils.isNotEmpty(callId)) {
            SipCacheApp.setSipCallId(callId);
            SipCacheApp.setSipState(OnSipStatusChangedListener.CODE_CALLING);
            return;
        }
        String reason = StringUtils.isEmpty(phone) ? "号码为空，无法呼叫"
                : manager.isRegistered() ? "SIP呼叫失败，请重试" : "SIP未登录，无法呼叫";
        new Handler(Looper.getMainLooper()).post(() -> SipManager.dispatch("call", -1, reason));
    }
}
