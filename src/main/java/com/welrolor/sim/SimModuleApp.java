package com.welrolor.sim;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.welrolor.context.listener.OnPhoneStateChangedListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Module entry of the SIM module. Loaded by class name from {@code ModuleRegister.modules}; the
 * host application creates it and calls {@link #initModuleApp(Application)} once at start.
 * <p>
 * It watches the call state of the SIM card (TelephonyManager) and tells every registered
 * {@link OnPhoneStateChangedListener} what happened, from the state changes:
 * idle → off-hook = dialing, idle → ringing = incoming, ringing → off-hook = connected,
 * ringing/off-hook → idle = disconnected.
 */
public class SimModuleApp extends Application {

    private static final String TAG = "SimModuleApp";

    private static final List<OnPhoneStateChangedListener> listeners = new CopyOnWriteArrayList<>();
    private static int lastCallState = TelephonyManager.CALL_STATE_IDLE;
    private static PhoneStateListener phoneStateListener;
    private static TelephonyManager watched;
    private static Application application;

    /**
     * Starts watching the call state. Needs READ_PHONE_STATE on Android 12 and later; without it
     * the watch is skipped (logged) and no call-state event reaches the listeners.
     */
    public void initModuleApp(Application app) {
        application = app;
        startWatching(app);
    }

    public static Application getApplication() {
        return application;
    }

    /**
     * Adds a listener for the SIM call state; adding the same one twice has no effect.
     */
    public static void addOnPhoneStateChangedListener(OnPhoneStateChangedListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void removeOnPhoneStateChangedListener(OnPhoneStateChangedListener listener) {
        listeners.remove(listener);
    }

    /**
     * The last call state seen (TelephonyManager.CALL_STATE_*).
     */
    public static int getCallState() {
        return lastCallState;
    }

    private static synchronized void startWatching(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null) {
            Log.w(TAG, "no telephony service");
            return;
        }
        // once per telephony service: a new start of the application watches its own
        if (phoneStateListener != null && watched == tm) {
            return;
        }
        watched = tm;
        // PhoneStateListener must be created on a thread with a looper; its callbacks come there.
        Runnable register = () -> {
            PhoneStateListener listener = new PhoneStateListener() {
                @Override
                public void onCallStateChanged(int state, String phoneNumber) {
                    onCallState(state);
                }
            };
            try {
                tm.listen(listener, PhoneStateListener.LISTEN_CALL_STATE);
                phoneStateListener = listener;
            } catch (SecurityException e) {
                Log.w(TAG, "call state not readable: " + e.getMessage());
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            register.run();
        } else {
            new Handler(Looper.getMainLooper()).post(register);
        }
    }

    static void onCallState(int state) {
        int previous = lastCallState;
        lastCallState = state;
        if (state == previous) {
            return;
        }
        for (OnPhoneStateChangedListener listener : listeners) {
            try {
                if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
                    if (previous == TelephonyManager.CALL_STATE_RINGING) {
                        listener.onConnectedListener();
                    } else {
                        listener.onDialingListener();
                    }
                } else if (state == TelephonyManager.CALL_STATE_RINGING) {
                    listener.onInComingListener();
                } else if (state == TelephonyManager.CALL_STATE_IDLE) {
                    listener.onDisConnectedListener();
                }
            } catch (RuntimeException e) {
                Log.e(TAG, "listener failed: " + e);
            }
        }
    }
}
