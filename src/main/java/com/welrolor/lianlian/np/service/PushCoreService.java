package com.welrolor.lianlian.np.service;

import android.content.Intent;
import android.util.Log;

import com.welrolor.context.BaseLifeCycleService;
import com.welrolor.http.RequestMap;
import com.welrolor.ipush.PushEventHandler;
import com.welrolor.ipush.bean.PushMessage;
import com.welrolor.ipush.bean.WebLinkPushBody;
import com.welrolor.ipush.module.IPushService;
import com.welrolor.utils.StringUtils;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * The push side of the app's core services: on every start (the app is started, a call has ended)
 * it fetches the events the server holds for this device (/app/getPushMsg) and hands each to the
 * push event handler, as if it had come through the push channel.
 */
public class PushCoreService extends BaseLifeCycleService {

    private static final String TAG = "PushCoreService";

    private boolean polling;

    @Override
    protected void onICreate() {
    }

    @Override
    protected void bindLiveData() {
    }

    @Override
    protected void onIStartCommand(Intent intent, int flags, int startId) {
        getPushMsg();
    }

    @Override
    protected void onIDestroy() {
    }

    private void getPushMsg() {
        if (polling) {
            return;
        }
        polling = true;
        IPushService.Companion.getPushMsg(RequestMap.getRequestMap(), new Observer<PushMessage>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(PushMessage message) {
                if (message == null || !StringUtils.equals("1", message.getHttpStatus())
                        || message.getRows() == null) {
                    return;
                }
                PushEventHandler handler = new PushEventHandler();
                for (WebLinkPushBody body : message.getRows()) {
                    if (body != null) {
                        handler.distributeEvent(body);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                polling = false;
                Log.w(TAG, "getPushMsg: " + e);
            }

            @Override
            public void onComplete() {
                polling = false;
            }
        });
    }
}
