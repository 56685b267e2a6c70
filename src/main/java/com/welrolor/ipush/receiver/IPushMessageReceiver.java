/*
 * Sends tag changes to JPush and routes each result back to the listener that asked for it.
 * setTags checks every tag, stores the listener in a static map under a time-based sequence
 * number, then calls JPushInterface.setTags with that number. onTagOperatorResult looks up the
 * listener by the sequence carried in the returned JPushMessage, passes it the tags and error
 * code, and removes the entry. Check-tag and alias results are only passed on to the base class.
 */
package com.welrolor.ipush.receiver;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.welrolor.context.AppContext;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @Description: 标签检查返回结果
 */
public class IPushMessageReceiver extends JPushMessageReceiver {

    /**
     * Pending tag listeners keyed by request sequence; an entry lives from setTags until its
     * result arrives.
     */
    private static final Map<Integer, PushEventListener> callbackMap = new HashMap<>();

    public interface PushEventListener {
        void iPushCallBack(Map<String, Object> eventMap);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onTagOperatorResult(final Context context, JPushMessage jPushMessage) {
        // Results with no stored listener, such as ones not started through setTags, go straight
        // to the base class.
        final PushEventListener listener = callbackMap.get(jPushMessage.getSequence());
        if (listener != null) {
            Map<String, Object> eventMap = new HashMap<>();
            Set<String> jPushTag = jPushMessage.getTags();
            eventMap.put("tags", new ArrayList<>(jPushTag));
            eventMap.put("errorCode", jPushMessage.getErrorCode());
            listener.iPushCallBack(eventMap);
            // Removing the entry after the callback limits each listener to one call.
            callbackMap.remove(jPushMessage.getSequence());
        }
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(final Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
    }

    public static void setTags(Set<String> tags, PushEventListener listener) {
        for (String tag : tags) {
            if (!isValidTagAndAlias(tag)) {
                // One invalid tag rejects the whole set: the listener gets null instead of a map,
                // and JPush is not called.
                listener.iPushCallBack(null);
                return;
            }
        }
        int sequence = getSequence();
        callbackMap.put(sequence, listener);
        JPushInterface.setTags(AppContext.getAppContext(), sequence, tags);
    }

    /***
     * 检查标签或别名有效性的方法。
     *
     * 字符仅可以是中文、英文字母、数字、下划线（_）以及 !@#$&*+=.| 这些符号。
     *
     * @param s 待检查的标签或别名
     * @return 有效返回true，无效返回false
     */
    public static boolean isValidTagAndAlias(String s) {
        Pattern p = Pattern.compile("^[\u4E00-\u9FA50-9a-zA-Z_!@#$&*+=.|]+$");
        Matcher m = p.matcher(s);
        return m.matches();
    }

    public static int getSequence() {
        // Ten digits of month, day, hour, minute and second; the largest value, 1231235959, stays
        // below Integer.MAX_VALUE, and a leading zero month just yields a shorter number.
        return Integer.parseInt(new SimpleDateFormat("MMddHHmmss", Locale.CHINA).format(new Date()));
    }

}
