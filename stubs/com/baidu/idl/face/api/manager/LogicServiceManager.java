/*
 * Stand-in for the Baidu face liveness/collect SDK (vendor AAR, not served), written for this
 * project. No licence, model files or vendor service are present, so nothing here passes.
 */
package com.baidu.idl.face.api.manager;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Entry of the face SDK. init answers that there is no licence; collection, recognition and
 * liveness answer a failure code with its message under "resultMsg", and never a result.
 */
public class LogicServiceManager {

    /** The licence could not be found or checked: the SDK is not authorised on this device. */
    public static final int CODE_NO_LICENSE = -1;
    /** A capture was asked for while the SDK is not authorised: nothing was captured. */
    public static final int CODE_NOT_AUTHORISED = -2;

    private static final String MSG_NO_LICENSE = "人脸识别SDK未授权（无许可证）";
    private static final String MSG_NOT_AUTHORISED = "人脸识别SDK未授权，无法采集";

    private static LogicServiceManager instance;

    public interface IInitCallback {
        void onInitCallback(int resultCode, String resultMsg);
    }

    public interface IFaceCollectCallback {
        void onFaceCollectCallback(int resultCode, Map<String, String> resultMap);
    }

    public interface IFaceRecognizeCallback {
        void onFaceRecognizeCallback(int resultCode, Map<String, Object> resultMap);
    }

    public interface IFaceLivenessCallback {
        void onFaceLivenessCallback(int resultCode, Map<String, Object> resultMap);
    }

    private LogicServiceManager() {
    }

    public static synchronized LogicServiceManager getInstance() {
        if (instance == null) {
            instance = new LogicServiceManager();
        }
        return instance;
    }

    /** Checks the licence: none is shipped, so the answer is always CODE_NO_LICENSE. */
    public void init(Context context, String licenseId, String licenseFileName, IInitCallback callback) {
        if (callback != null) {
            callback.onInitCallback(CODE_NO_LICENSE, MSG_NO_LICENSE);
        }
    }

    public void startFaceCollect(Context context, IFaceCollectCallback callback) {
        if (callback != null) {
            Map<String, String> result = new HashMap<>();
            result.put("resultMsg", MSG_NOT_AUTHORISED);
            callback.onFaceCollectCallback(CODE_NOT_AUTHORISED, result);
        }
    }

    public void startFaceRecognize(Context context, Map<String, Object> params, IFaceRecognizeCallback callback) {
        if (callback != null) {
            callback.onFaceRecognizeCallback(CODE_NOT_AUTHORISED, failure());
        }
    }

    public void startFaceLiveness(Context context, Map<String, String> params, IFaceLivenessCallback callback) {
        if (callback != null) {
            callback.onFaceLivenessCallback(CODE_NOT_AUTHORISED, failure());
        }
    }

    /** Releases the SDK; the next getInstance starts afresh. */
    public static synchronized void release() {
        instance = null;
    }

    private static Map<String, Object> failure() {
        Map<String, Object> result = new HashMap<>();
        result.put("resultMsg", MSG_NOT_AUTHORISED);
        return result;
    }
}
