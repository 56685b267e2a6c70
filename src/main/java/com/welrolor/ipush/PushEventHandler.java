package com.welrolor.ipush;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.welrolor.ipush.bean.PushPhoneEvent2App;
import com.welrolor.ipush.bean.WebLinkPushBody;
import com.welrolor.ipush.listener.WebLinkListener;
import com.welrolor.utils.StringUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands the events the server pushes (push notification or message poll) to the app's
 * {@link WebLinkListener}s, on the main thread. Listeners are registered with
 * {@link #addWebLinkListener} (see IPushModule.init).
 */
public class PushEventHandler {

    private static final String TAG = "PushEventHandler";

    private static final List<WebLinkListener> listeners = new CopyOnWriteArrayList<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void addWebLinkListener(WebLinkListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void removeWebLinkListener(WebLinkListener listener) {
        listeners.remove(listener);
    }

    /**
     * Passes one event on. The event's data carries its kind; when the data has none, the kind of
     * the envelope is used. An event without data is passed on with only its kind.
     */
    public void distributeEvent(WebLinkPushBody body) {
        if (body == null) {
            return;
        }
        PushPhoneEvent2App event = body.getData() != null ? body.getData() : new PushPhoneEvent2App();
        if (StringUtils.isEmpty(event.getPushType()) && StringUtils.isNotEmpty(body.getPushType())) {
            event.setPushType(body.getPushType());
        }
        if (listeners.isEmpty()) {
            Log.w(TAG, "no listener for push event " + event.getPushType());
            return;
        }
        Runnable deliver = () -> {
            for (WebLinkListener listener : listeners) {
                try {
                    listener.onWebLinkListener(event);
                } catch (RuntimeException e) {
                    Log.e(TAG, "listener failed: " + e);
                }
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver.run();
        } else {
            MAIN.post(deliver);
        }
    }
}
