/*
 * Stand-in for the Baidu OCR SDK (vendor jar, not served), written for this project. No API key,
 * licence file or vendor service is present.
 */
package com.baidu.ocr.sdk;

import android.content.Context;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;

/** Entry of the OCR SDK. An access token is never granted: initAccessToken answers onError. */
public class OCR {

    /** No licence or key is configured, so no token can be asked for. */
    public static final int ERROR_NO_LICENSE = 110;

    private static OCR instance;

    private OCR() {
    }

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    public void initAccessToken(OnResultListener<AccessToken> listener, Context context) {
        if (listener != null) {
            listener.onError(new OCRError(ERROR_NO_LICENSE, "OCR未授权：没有可用的许可证或密钥"));
        }
    }

    /** Releases the SDK; the next getInstance starts afresh. */
    public void release() {
        synchronized (OCR.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }
}
