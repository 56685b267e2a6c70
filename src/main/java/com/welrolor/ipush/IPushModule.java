package com.welrolor.ipush;

import android.app.Application;
import android.util.Log;

import com.welrolor.context.bean.base.HttpResponse;
import com.welrolor.http.RequestMap;
import com.welrolor.ipush.datastore.PushDataRepo;
import com.welrolor.ipush.listener.WebLinkListener;
import com.welrolor.ipush.module.IPushService;
import com.welrolor.utils.StringUtils;

import cn.jpush.android.api.JPushInterface;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Push module set-up. The host application calls {@link #init(Application, WebLinkListener)} once
 * at start with the listener that acts on the server's events; {@link #updateRegId()} (after every
 * sign-in) tells the server the device's push registration id when the push service has given
 * one.
 */
public class IPushModule {

    private static final String TAG = "IPushModule";

    private static Application application;
    private static WebLinkListener webLinkListener;

    private IPushModule() {
    }

    public static void init(Application app, WebLinkListener listener) {
        application = app;
        // a new start replaces the listener of the previous one
        PushEventHandler.removeWebLinkListener(webLinkListener);
        webLinkListener = listener;
        PushEventHandler.addWebLinkListener(listener);
    }

    /**
     * Sends the push registration id to the server (/updateRegId) and keeps it; does nothing while
     * the push service has given none.
     */
    public static void updateRegId() {
        if (application == null) {
            return;
        }
        String regId = JPushInterface.getRegistrationID(application);
        if (StringUtils.isEmpty(regId)) {
            return;
        }
        RequestMap params = RequestMap.getRequestMap();
        params.put("regId", regId);
        IPushService.Companion.updateRegId(params, new Observer<HttpResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(HttpResponse response) {
                if (response != null && StringUtils.equals("1", response.getHttpStatus())) {
                    PushDataRepo.setPushRegId(regId);
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.w(TAG, "updateRegId: " + e);
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
