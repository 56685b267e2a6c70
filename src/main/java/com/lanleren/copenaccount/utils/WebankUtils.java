package com.lanleren.copenaccount.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.lanleren.copenaccount.bean.WebankFaceBean;

/**
 * Prepares the Tencent face verification (WbCloudFaceVerifySdk) of one session. The session's
 * parameters come from the server (WebankFaceBean); a session that lacks any of them is refused
 * before the SDK starts.
 */
public class WebankUtils {

    /** Told whether the session may start. */
    public interface OnWeBankInitListener {
        void onSuccess();

        void onFail(String msg);
    }

    private WebankUtils() {
    }

    /**
     * Checks the session parameters and answers on the main thread: onSuccess when the face SDK
     * may start with them, onFail with the reason otherwise.
     */
    public static void initWebank(Activity activity, WebankFaceBean faceBean, OnWeBankInitListener listener) {
        if (listener == null) {
            return;
        }
        String missing = missingParameter(faceBean);
        if (activity == null || activity.isFinishing()) {
            listener.onFail("页面已关闭");
            return;
        }
        if (missing != null) {
            activity.runOnUiThread(() -> listener.onFail("人脸核身参数缺失: " + missing));
            return;
        }
        activity.runOnUiThread(listener::onSuccess);
    }

    /**
     * Ends the session. The checks keep nothing between sessions and the face SDK of this build
     * holds no resources after its answer, so there is nothing to free.
     */
    public static void release() {
        // nothing held
    }

    private static String missingParameter(WebankFaceBean bean) {
        if (bean == null) {
            return "data";
        }
        if (TextUtils.isEmpty(bean.getAppId())) {
            return "appId";
        }
        if (TextUtils.isEmpty(bean.getOrderId())) {
            return "orderId";
        }
        if (TextUtils.isEmpty(bean.getFaceId())) {
            return "faceId";
        }
        if (TextUtils.isEmpty(bean.getNonce())) {
            return "nonce";
        }
        if (TextUtils.isEmpty(bean.getUserId())) {
            return "userId";
        }
        if (TextUtils.isEmpty(bean.getSign())) {
            return "sign";
        }
        if (TextUtils.isEmpty(bean.getLicence())) {
            return "licence";
        }
        return null;
    }
}
