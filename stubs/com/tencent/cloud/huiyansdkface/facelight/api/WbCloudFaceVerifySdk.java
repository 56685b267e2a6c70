/*
 * Stand-in for the Tencent cloud face verify SDK (vendor AAR, not served), written for this
 * project. No vendor service is reachable, so a verification never succeeds.
 */
package com.tencent.cloud.huiyansdkface.facelight.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;

/**
 * Starts a face verification. The answer comes on the main thread, as after the SDK's own
 * screen: not successful, with an error saying the service is not available.
 */
public class WbCloudFaceVerifySdk {

    /** Domain of the failure this build answers with. */
    public static final String DOMAIN_UNAVAILABLE = "WBFaceErrorDomainUnavailable";

    public interface FaceVerifyResultListener {
        void onFinish(WbFaceVerifyResult result);
    }

    private static WbCloudFaceVerifySdk instance;

    private WbCloudFaceVerifySdk() {
    }

    public static synchronized WbCloudFaceVerifySdk getInstance() {
        if (instance == null) {
            instance = new WbCloudFaceVerifySdk();
        }
        return instance;
    }

    public void startWbFaceVerifySdk(Context context, FaceVerifyResultListener listener) {
        if (listener == null) {
            return;
        }
        WbFaceError error = new WbFaceError(DOMAIN_UNAVAILABLE, "-1", "人脸核身服务不可用",
                "no face verification service in this build");
        WbFaceVerifyResult result = new WbFaceVerifyResult(false, null, null, null, error);
        new Handler(Looper.getMainLooper()).post(() -> listener.onFinish(result));
    }
}
