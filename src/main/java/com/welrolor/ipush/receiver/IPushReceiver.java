/*
 * Receives JPush broadcasts and maps each action to an event name. For received notifications it
 * turns the payload into a WebLinkPushBody and hands it to PushEventHandler. onReceive first
 * copies the intent extras into a static field, and sendEvent reads that field and clears it after
 * handling, so each bundle is used once. Opened notifications also relaunch the app's launch
 * activity with the same extras before the event is sent. Custom messages, registration ids,
 * connection changes and opened notifications reach sendEvent but have no handling there.
 */
package com.welrolor.ipush.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.elvishew.xlog.XLog;
import com.welrolor.ipush.PushEventHandler;
import com.welrolor.ipush.bean.JPushBean;
import com.welrolor.ipush.bean.WebLinkPushBody;
import com.welrolor.utils.ExceptionUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.StringUtils;

/**
 * @Description: 广播接收器
 */
public class IPushReceiver extends BroadcastReceiver {

    private static final String TAG = "IPushReceiver";
    /**
     * Extras of the broadcast being handled; set at the start of onReceive and reset to null by
     * sendEvent.
     */
    private static Bundle mCachedBundle;

    /**
     * 实现的消息类型：
     * 1. 收到自定义消息
     * 2. 收到通知
     * 3. 通知栏打开事件
     * 4. 获取注册registerId
     * 5. connect变化通知
     */
    private static final String OPEN_NOTIFICATION = "openNotification";
    private static final String RECEIVE_CUSTOM_MESSAGE = "receivePushMsg";
    private static final String RECEIVE_NOTIFICATION = "receiveNotification";
    private static final String RECEIVE_REGISTRATION_ID = "getRegistrationId";
    private static final String CONNECTION_CHANGE = "connectionChange";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Cached before dispatch because sendEvent reads the bundle from this field, not from the
        // intent.
        mCachedBundle = intent.getExtras();
        if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            // 收到自定义消息。（透传消息）
            sendEvent(RECEIVE_CUSTOM_MESSAGE);
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            //收到通知（通知内容消息）
            sendEvent(RECEIVE_NOTIFICATION);
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            // 点击通知
            if (null != context) {
                Intent it = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                // NEW_TASK is required to start an activity from a receiver's context, and
                // CLEAR_TOP with SINGLE_TOP reuses a running instance of the launch activity
                // instead of stacking a new one.
                it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // Passing the notification extras on lets the launched activity read them.
                it.putExtras(mCachedBundle);
                context.startActivity(it);
                sendEvent(OPEN_NOTIFICATION);
            }
        } else if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            sendEvent(RECEIVE_REGISTRATION_ID);
        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            // Connection change
            sendEvent(CONNECTION_CHANGE);
        } else {
            // do nothing
        }
    }

    private static void sendEvent(String event) {
        // When the intent carried no extras, every event is a no-op.
        if (mCachedBundle != null) {
            String extras = mCachedBundle.getString(JPushInterface.EXTRA_EXTRA);
            switch (event) {
                case RECEIVE_CUSTOM_MESSAGE:
                    // do subs.
                    break;

                case RECEIVE_NOTIFICATION:
                    if (StringUtils.isNotEmpty(extras)) {
                        // There are two JSON layers: the extras string is a JPushBean, and its
                        // body field holds another JSON string, which is parsed below as a
                        // WebLinkPushBody.
                        String body = GsonUtils.fromJson(extras, JPushBean.class).getBody();
                        XLog.d(TAG + "sendEvent：" + body);
                        if (StringUtils.isNotEmpty(body)) {
                            // The try covers only the inner parse and the dispatch; a failure
                            // there is logged and the event is dropped.
                            try {
                                new PushEventHandler().distributeEvent(GsonUtils.fromJson(body, WebLinkPushBody.class));
                            } catch (Exception e) {
                                XLog.e(TAG + "--->" + ExceptionUtils.getErrorInfo(e));
                            }
                        }
                    }
                    break;

                case RECEIVE_REGISTRATION_ID:
                    // do subs.
                    break;
                case CONNECTION_CHANGE:
                    // do subs.
                    break;
                case OPEN_NOTIFICATION:
                    // do subs.
                    break;
                default:
                    // do nothing
                    break;
            }
            // Clearing the field here, for every event type, stops a later call from reusing stale
            // extras.
            mCachedBundle = null;
        }
    }
}
