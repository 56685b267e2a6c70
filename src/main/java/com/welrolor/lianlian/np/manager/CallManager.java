/*
 * Static helpers for the phone side of calling: ending the current call through a telephony method
 * reached by reflection, dialing directly or opening the dialer, opening the SMS composer, and
 * asking the server for a call back. The intent-based helpers launch through ActivityUtils without
 * an Activity argument, except sendSmsForResult, which needs the caller's Activity to receive a
 * result.
 */
package com.welrolor.lianlian.np.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.TelephonyManager;

import com.apkfuns.logutils.LogUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.welrolor.lianlian.np.base.MyHttpObserve;
import com.welrolor.lianlian.np.bean.base.BaseHttpResponse;
import com.welrolor.lianlian.np.model.DialService;
import com.welrolor.lianlian.np.other.RequestMap;

import java.lang.reflect.Method;

public class CallManager {

    private static final String TAG = "CallManager";

    /**
     * 挂断电话
     *
     * @param context
     */
    public static boolean hangUpCall(Context context) {
        // Every reflective step is inside one try, so any failure, such as a missing method or
        // denied access, is logged and gives false; true means endCall was invoked without
        // throwing.
        boolean hangup = false;
        try {
            //通过TelephonyManager获取ITelephony对象
            TelephonyManager telephonyManager = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            // 获取 TelephonyManager 的 Class 对象
            Class<?> telephonyManagerClass = Class.forName(telephonyManager.getClass().getName());
            // 得到 getITelephony 方法对象，用于取得 iTelephony 对象
            Method getITelephonyMethod = telephonyManagerClass.getDeclaredMethod("getITelephony");
            // 允许访问私有方法
            getITelephonyMethod.setAccessible(true);
            // 获取 iTelephony 对象
            Object iTelephony = getITelephonyMethod.invoke(telephonyManager);
            // 得到 iTelephony 类的的 Class 对象
            Class<?> iTelephonyClass = Class.forName(iTelephony.getClass().getName());
            // 获取 endCall 方法对象
            Method endCallMethod = iTelephonyClass.getDeclaredMethod("endCall");
            // 调用 endCall 方法
            endCallMethod.invoke(iTelephony);
            LogUtils.tag(TAG).d("hangUpCall: 电话挂断");
            hangup = true;
        } catch (Exception e) {
            LogUtils.tag(TAG).d("hangUpCall: " + e.toString());
        }
        return hangup;
    }

    /**
     * 拨打电话
     *
     * @param mCallPhone
     */
    public static void callOut(String mCallPhone) {
        // 直接拨打，同时传递电话号码
        Intent dialIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mCallPhone));
        // ACTION_CALL dials at once without showing the dialer, which Android allows only with the
        // CALL_PHONE permission; NEW_TASK lets the start work from a non-Activity context.
        dialIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityUtils.startActivity(dialIntent);
    }

    /**
     * 跳转拨号盘
     */
    public static void goToDialPan(String mCallPhone) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still has to press
        // call.
        Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mCallPhone));
        //这句是重点，添加这个标记，才能使用startActivity启动，在intent中加入flage
        dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityUtils.startActivity(dialIntent);
    }

    public static void sendSms(String mCallPhone) {
        // Opens the composer with an empty message body.
        sendSms(mCallPhone, "");
    }

    public static void sendSms(String mCallPhone, String text) {
        // ACTION_SENDTO with an smsto: URI targets messaging apps; the sms_body extra fills in the
        // message text.
        Uri smsToUri = Uri.parse("smsto:" + mCallPhone);
        Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
        intent.putExtra("sms_body", text);
        ActivityUtils.startActivity(intent);
    }

    public static void sendSmsForResult(Activity activity, String mCallPhone, int requestCode) {
        sendSmsForResult(activity, mCallPhone, "", requestCode);
    }

    public static void sendSmsForResult(Activity activity, String mCallPhone, String text, int requestCode) {
        Uri smsToUri = Uri.parse("smsto:" + mCallPhone);
        Intent it = new Intent(Intent.ACTION_SENDTO, smsToUri);
        it.putExtra("sms_body", text);
        // The result comes back to the activity's onActivityResult under requestCode.
        activity.startActivityForResult(it, requestCode);
    }

    /**
     * 回拨(网络拨打)
     *
     * @param callId
     */
    public static void callBack(String callId) {
        RequestMap requestMap = RequestMap.getRequestMap();
        requestMap
                .put("callId", callId);
        // The reply is not acted on here; only the callId is sent.
        DialService.Companion.callBack(requestMap, new MyHttpObserve<BaseHttpResponse>() {
            @Override
            public void onNext(BaseHttpResponse baseHttpResponse) {

            }
        });
    }
}
