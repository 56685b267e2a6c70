/*
 * Bridges the JPush SDK to the app. MyJPushReceiver turns each recognized broadcast into an event.
 * It first stores the broadcast's extras in mCachedBundle and then calls sendEvent, which reads
 * and clears them. Notification events carry a JSON extra, and that JSON is parsed into a PushBody
 * for the OnPushReceiverListener. setTags files its callback in callbackMap under a sequence
 * number, and MyJPushMessageReceiver finds it again by the sequence number in JPush's reply.
 * updateRegId reports the device's registration ID to the server once and then keeps it locally,
 * so later calls do nothing.
 */
package com.welrolor.lianlian.np.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.apkfuns.logutils.LogUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.welrolor.lianlian.np.MyApplication;
import com.welrolor.lianlian.np.base.MyHttpObserve;
import com.welrolor.lianlian.np.bean.JPushBean;
import com.welrolor.lianlian.np.bean.PushBody;
import com.welrolor.lianlian.np.bean.base.BaseHttpResponse;
import com.welrolor.lianlian.np.iface.MyEventListener;
import com.welrolor.lianlian.np.model.LoginService;
import com.welrolor.lianlian.np.other.RequestMap;
import com.welrolor.lianlian.np.utils.LocalStorageUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

public class JPushManager {

    private static final String TAG = "JPushManager";
    private static final String RECEIVE_CUSTOM_MESSAGE = "receivePushMsg";
    private static final String RECEIVE_NOTIFICATION = "receiveNotification";
    private static final String OPEN_NOTIFICATION = "openNotification";
    private static final String RECEIVE_REGISTRATION_ID = "getRegistrationId";
    private static final String CONNECTION_CHANGE = "connectionChange";
    /**
     * Extras of the broadcast being handled right now. The receiver sets this just before calling
     * sendEvent, which reads it and sets it back to null. Every branch of onReceive must assign it
     * before sendEvent, or sendEvent returns early or reads another broadcast's extras.
     */
    private static Bundle mCachedBundle;
    /**
     * Pending tag-operation callbacks keyed by the sequence number passed to
     * JPushInterface.setTags. Each entry is removed once its result arrives in
     * onTagOperatorResult.
     */
    private static Map<Integer, MyEventListener<Map<String, Object>>> callbackMap = new HashMap<>();

    private static OnPushReceiverListener listener;
    /**
     * Set while an updateRegId request is in flight, so a second call made before the response
     * returns at once instead of sending a duplicate request.
     */
    private static boolean lock;

    public static void setOnPushReceiverListener(OnPushReceiverListener listener) {
        JPushManager.listener = listener;
    }

    /**
     * Does nothing once a regId is stored locally. Otherwise it sends device "app", the user ID,
     * the token and the current registration ID to the server. The ID is stored only when the
     * response status is "1", so a failed or rejected attempt is retried on the next call.
     */
    public static void updateRegId() {
        if (StringUtils.isEmpty(LocalStorageUtils.getPushRegId())) {
            if (lock) {
                return;
            }
            lock = true;
            RequestMap requestMap = RequestMap.getRequestMap();
            requestMap.put("device", "app");
            requestMap.put("userId", LocalStorageUtils.getUid());
            String registrationID = getRegistrationID();
            // The SDK may not have an ID yet, and getRegistrationID returns "" when the SDK call
            // throws. In that case no request goes out and the lock is released straight away.
            if (StringUtils.isNotEmpty(registrationID)) {
                requestMap.put("regId", registrationID);
                LoginService.Companion.updateRegId(requestMap, new MyHttpObserve<BaseHttpResponse>() {
                    @Override
                    public void onNext(BaseHttpResponse response) {
                        lock = false;
                        // Every outcome of the request must clear lock, on success and on error
                        // alike, or updateRegId stays blocked for the rest of the process.
                        if (StringUtils.equals("1", response.getStatus())) {
                            LocalStorageUtils.setPushRegId(registrationID);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        lock = false;
                        super.onError(e);
                    }
                });
            } else {
                lock = false;
            }
        }
    }

    public static boolean isValidTagAndAlias(String s) {
        // Accepts only strings made entirely of CJK unified ideographs, digits, ASCII letters, and
        // the symbols _ ! @ # $ & * + = . |. Because the pattern uses +, an empty string fails.
        // For example, "vip_1" matches, while "a b" fails on the space.
        Pattern p = Pattern.compile("^[\u4E00-\u9FA50-9a-zA-Z_!@#$&*+=.|]+$");
        Matcher m = p.matcher(s);
        return m.matches();
    }

    /**
     * Asks the SDK for the ID using the application context. If the call throws, the exception is
     * logged and "" is returned, so callers only need an emptiness check.
     */
    public static String getRegistrationID() {
        String regId = "";
        try {
            regId = JPushInterface.getRegistrationID(MyApplication.getInstance().getApplicationContext());
            LogUtils.tag("JPushUtils").d("getRegistrationID: " + regId);
        } catch (Exception e) {
            LogUtils.tag("JPushUtils").d("getRegistrationID: " + e.toString());
        }
        return regId;
    }

    /**
     * Routes JPush broadcasts by intent action. The five handled actions are custom message,
     * notification received, notification opened, registration and connection change. Any other
     * action is ignored.
     */
    public static class MyJPushReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            //自定义消息
            if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                // Must be stored before sendEvent, which reads its data from mCachedBundle instead
                // of taking the intent.
                mCachedBundle = intent.getExtras();
                try {
                    String string = intent.getStringExtra("cn.jpush.android.MESSAGE");
                    LogUtils.tag("MyJPushReceiver").d("收到自定义消息: " + string);
                    sendEvent(RECEIVE_CUSTOM_MESSAGE);
                } catch (Exception e) {
                    LogUtils.tag("MyJPushReceiver").d("onReceive1: " + e.toString());
                }
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                // 通知到达
                mCachedBundle = intent.getExtras();
                try {
                    mCachedBundle.getString("cn.jpush.android.ALERT");
                    String extras = mCachedBundle.getString("cn.jpush.android.EXTRA");
                    LogUtils.tag("MyJPushReceiver").d("收到通知: " + GsonUtils.toJson(extras));
                    sendEvent(RECEIVE_NOTIFICATION);
                } catch (Exception e) {
                    LogUtils.tag("MyJPushReceiver").d("onReceive2: " + e.toString());
                }
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                mCachedBundle = intent.getExtras();
                try {
                    LogUtils.tag("MyJPushReceiver").d("用户点击打开了通知 ");
                    mCachedBundle.getString("cn.jpush.android.ALERT");
                    mCachedBundle.getString("cn.jpush.android.EXTRA");
                    //打开应用启动页
                    Intent i = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                    // Opening a notification brings the app's launcher activity to the front, or
                    // starts it in a new task. The push extras are copied onto that intent so the
                    // started screen can read them.
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.putExtras(mCachedBundle);
                    context.startActivity(i);
                    sendEvent(OPEN_NOTIFICATION);
                } catch (Exception e) {
                    LogUtils.tag("MyJPushReceiver").d("onReceive3: " + e.toString());
                }
            } else if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                mCachedBundle = intent.getExtras();
                try {
                    sendEvent(RECEIVE_REGISTRATION_ID);
                } catch (Exception e) {
                    LogUtils.tag("MyJPushReceiver").d("onReceive4: " + e.toString());
                }
            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                mCachedBundle = intent.getExtras();
                sendEvent(CONNECTION_CHANGE);
            }
        }

    }

    /**
     * Builds an event map from mCachedBundle for the given event name. For notification-received
     * and notification-opened events, the business payload is also handed to the registered
     * listener. Custom-message, registration and connection events only fill the map or leave it
     * empty.
     */
    private static void sendEvent(String eventName) {
        Log.d(TAG, "sendEvent: jp1----" + eventName);
        Map<String, Object> event = new HashMap<>();
        Bundle bundle = mCachedBundle;
        // No cached extras means no data to report, so nothing is done.
        if (bundle == null) return;
        String extras = mCachedBundle.getString("cn.jpush.android.EXTRA");

        Log.d(TAG, "sendEvent: jp2==========>" + eventName);

        switch (eventName) {
            case RECEIVE_CUSTOM_MESSAGE:
                event.put("type", eventName);
                event.put("id", mCachedBundle.getInt("cn.jpush.android.NOTIFICATION_ID"));
                event.put("message", mCachedBundle.getString("cn.jpush.android.MESSAGE"));
                event.put("content", mCachedBundle.getString("cn.jpush.android.MESSAGE"));
                event.put("content_type", mCachedBundle.getString("cn.jpush.android.CONTENT_TYPE"));
                event.put("title", mCachedBundle.getString("cn.jpush.android.TITLE"));
                event.put("extras", extras);
                break;
            case RECEIVE_NOTIFICATION:
            case OPEN_NOTIFICATION:
                event.put("type", eventName);
                event.put("id", mCachedBundle.getInt("cn.jpush.android.NOTIFICATION_ID"));
                event.put("alertContent", mCachedBundle.getString("cn.jpush.android.ALERT"));
                event.put("extras", extras);
                if (StringUtils.isNotEmpty(extras)) {
                    // The JSON extra holds a JPushBean whose body is itself a JSON string. That
                    // body is parsed again into a PushBody and reaches the listener only when it
                    // is non-empty and a listener is set.
                    JPushBean jPushBean = GsonUtils.fromJson(extras, JPushBean.class);
                    jPushBean.getBody();

                    Log.d(TAG, "sendEvent: jp----" + jPushBean.getBody());
                    if (StringUtils.isNotEmpty(jPushBean.getBody())) {
                        PushBody body = GsonUtils.fromJson(jPushBean.getBody(), PushBody.class);
                        if (listener != null) {
                            listener.onPushListener(body);
                        }
                    }
                }
                break;
            default:
                break;
        }

        // Clearing the cache means a later broadcast never sees this one's extras.
        mCachedBundle = null;
    }

    /**
     * Checks every tag first. The first invalid tag reports null to the listener and sends nothing
     * to JPush. An empty set passes the check and is sent as is.
     */
    public static void setTags(Set<String> tags, MyEventListener<Map<String, Object>> listener) {
        for (String str : tags) {
            if (!isValidTagAndAlias(str)) {
                listener.dataCallback(null);
                return;
            }
        }
        // The same sequence number goes to JPush and into callbackMap, which lets
        // onTagOperatorResult route the reply back to this listener.
        int sequence = getSequence();
        callbackMap.put(sequence, listener);
        JPushInterface.setTags(MyApplication.getInstance().getApplicationContext(), sequence, tags);
    }

    /**
     * Builds a number from the current time formatted as month, day, hour, minute and second. For
     * example, 12 Dec 23:59:59 gives 1212235959. The largest possible value, 1231235959, is below
     * Integer.MAX_VALUE, so parseInt cannot overflow.
     */
    public static int getSequence() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMddHHmmss", Locale.CHINA);
        String format = simpleDateFormat.format(new Date());
        return Integer.parseInt(format);
    }

    public static class MyJPushMessageReceiver extends JPushMessageReceiver {

        @Override
        public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
            super.onAliasOperatorResult(context, jPushMessage);
        }

        @Override
        public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
            LogUtils.tag("MyJPushMessageReceiver").d("onTagOperatorResult: tags：" + jPushMessage.getTags());
            // Finds the setTags callback by the sequence number that JPush returns. It passes the
            // callback a map holding the tags as a list and the error code, then removes the entry
            // so each callback runs at most once.
            MyEventListener<Map<String, Object>> listener = callbackMap.get(jPushMessage.getSequence());
            if (listener != null) {
                Map<String, Object> event = new HashMap<>();
                Set<String> tags = jPushMessage.getTags();
                event.put("tags", new ArrayList<>(tags));
                int errorCode = jPushMessage.getErrorCode();
                event.put("errorCode", jPushMessage.getErrorCode());
                LogUtils.tag("MyJPushMessageReceiver").d("onTagOperatorResult: ResultCode：" + errorCode);
                listener.dataCallback(event);
                callbackMap.remove(jPushMessage.getSequence());
            } else {
                LogUtils.tag("MyJPushMessageReceiver").d("onTagOperatorResult: Unexpected error, null callback!");
            }
            super.onTagOperatorResult(context, jPushMessage);
        }

        @Override
        public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
            super.onCheckTagOperatorResult(context, jPushMessage);
        }

    }

    public interface OnPushReceiverListener {
        void onPushListener(PushBody body);
    }

}
