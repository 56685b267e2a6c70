package com.welrolor.sip.manager;

import android.util.Log;

import com.welrolor.context.bean.SeatInfo;
import com.welrolor.lianlian.np.constant.ServerUrlConfig;
import com.welrolor.mmkv.datastore.CommonDataRepo;
import com.welrolor.sip.SipCacheApp;
import com.welrolor.sip.ifaceimpl.OnSipStatusChangedListener;
import com.welrolor.utils.StringUtils;

import org.pjsip.pjsua2.Phone;
import org.pjsip.pjsua2.PhoneConfig;
import org.pjsip.pjsua2.PhoneEvent;

/**
 * The SIP phone of the seat (pjsua2 "Phone"). {@link #registerSip(SeatInfo)} sets it up with the
 * seat's account and logs in; calls and key tones go through it afterwards. Events of the SIP
 * library reach the listener set with {@link #setOnSipStatusChangedListener}.
 * <p>
 * The API server the library talks to is the app's server setting (system property
 * welrolor.server.url); no other host is used. Without the native SIP library the phone cannot be
 * created: every call then reports "not registered".
 */
public class SipManager {

    private static final String TAG = "SipManager";
    private static final String APP_NAME = "lianlian";

    private static volatile SipManager instance;
    private static volatile OnSipStatusChangedListener onSipStatusChangedListener;

    private Phone phone;
    private PhoneConfig phoneConfig;
    private SipEvent sipEvent;
    private boolean online;

    private SipManager() {
    }

    public static SipManager getInstance() {
        if (instance == null) {
            synchronized (SipManager.class) {
                if (instance == null) {
                    instance = new SipManager();
                }
            }
        }
        return instance;
    }

    public static void setOnSipStatusChangedListener(OnSipStatusChangedListener listener) {
        onSipStatusChangedListener = listener;
    }

    /**
     * Sets the phone up with the seat account (seat number, password, API key, SDK secret) and
     * logs in. Returns false, and does nothing, when one of the four is missing or the SIP library
     * is not available. A new registration replaces the previous one.
     */
    public synchronized boolean registerSip(SeatInfo seatInfo) {
        if (seatInfo == null
                || StringUtils.isEmpty(seatInfo.getSeatNo())
                || StringUtils.isEmpty(seatInfo.getPassword())
                || StringUtils.isEmpty(seatInfo.getApiKey())
                || StringUtils.isEmpty(seatInfo.getSdkSecret())) {
            Log.w(TAG, "registerSip: seat info incomplete");
            return false;
        }
        unRegisterSip();
        try {
            PhoneConfig config = new PhoneConfig();
            config.setSeatId(seatInfo.getSeatNo());
            config.setSeatPwd(seatInfo.getPassword());
            config.setApi_key(seatInfo.getApiKey());
            config.setSdk_secret(seatInfo.getSdkSecret());
            String server = ServerUrlConfig.getServerUrl();
            config.setLl_api_server(server == null ? "" : server.trim());
            config.setApp_name(APP_NAME);
            config.setTransType("udp");
            config.setTimeoutSec(30);
            config.setRetryIntervalSec(10);
            config.setDelayBeforeRefreshSec(5);
            config.setUdpKaIntervalSec(15);
            SipEvent event = new SipEvent();
            config.setPe(event);
            Phone newPhone = new Phone();
            newPhone.init(config);
            phone = newPhone;
            phoneConfig = config;
            sipEvent = event;
        } catch (Throwable t) {
            // no native SIP library (UnsatisfiedLinkError) or a failing init
            Log.e(TAG, "registerSip: SIP library not available: " + t);
            phone = null;
            return false;
        }
        phone.login();
        return true;
    }

    /**
     * Logs out and releases the phone; safe to call when nothing is registered.
     */
    public synchronized void unRegisterSip() {
        if (phone != null) {
            try {
                phone.unInit();
                phone.delete();
            } catch (Throwable t) {
                Log.e(TAG, "unRegisterSip: " + t);
            }
        }
        phone = null;
        phoneConfig = null;
        sipEvent = null;
        setOnline(false);
    }

    public boolean isRegistered() {
        return phone != null;
    }

    /** Whether the last registration event said the seat is online. */
    public boolean isOnline() {
        return online;
    }

    /**
     * Registers the thread with the SIP library; needed before calling the library from a thread
     * it did not create.
     */
    public void libRegisterThread(String name) {
        Phone p = phone;
        if (p != null) {
            p.libRegisterThread(name);
        }
    }

    /**
     * (Re)sends the registration of the seat. When the phone is not set up yet, it is set up first
     * from the stored seat info (CommonDataRepo), which logs in.
     */
    public void login() {
        Phone p = phone;
        if (p == null) {
            if (!registerSip(CommonDataRepo.getSeatInfo())) {
                Log.w(TAG, "login: no SIP seat to log in");
            }
            return;
        }
        p.login();
    }

    /** Resets the library's count of failed logins, so it retries again. */
    public void resetLoginCnt() {
        Phone p = phone;
        if (p != null) {
            p.resetLoginCnt();
        }
    }

    /**
     * Places a call; returns the SIP call id, or "" when no call could be placed.
     */
    public synchronized String callout(String number) {
        Phone p = phone;
        if (p == null || StringUtils.isEmpty(number)) {
            return "";
        }
        String callId = p.callout(number);
        return callId == null ? "" : callId;
    }

    public void dropCall() {
        Phone p = phone;
        if (p != null) {
            p.dropCall();
        }
    }

    public void answerCall() {
        Phone p = phone;
        if (p != null) {
            p.answerCall();
        }
    }

    /** Sends a key tone on the current call. */
    public void dialDTMF(String digit) {
        Phone p = phone;
        if (p != null && StringUtils.isNotEmpty(digit)) {
            p.dialDTMF(digit);
        }
    }

    private void setOnline(boolean value) {
        online = value;
    }

    /**
     * Tells the listener (if any) about an event.
     */
    static void dispatch(String type, int code, String msg) {
        if (OnSipStatusChangedListener.TYPE_REGISTER.equals(type)) {
            getInstance().setOnline(code == 1);
        } else {
            SipCacheApp.setSipState(code);
        }
        OnSipStatusChangedListener listener = onSipStatusChangedListener;
        if (listener != null) {
            try {
                listener.onSipStatusChanged(type, code, msg);
            } catch (RuntimeException e) {
                Log.e(TAG, "listener failed: " + e);
            }
        }
    }

    /**
     * Receiver of the library's events: type of the event, its text, its code.
     */
    private static final class SipEvent extends PhoneEvent {
        @Override
        public void msg(String msgType, String msgData, int code, String callCode) {
            dispatch(msgType, code, msgData);
        }
    }
}
