/*
 * Stand-in for the Baidu OCR SDK (vendor jar, not served), written for this project.
 */
package com.baidu.ocr.sdk;

import com.baidu.ocr.sdk.exception.OCRError;

/** Answer of an asynchronous OCR call: a result or an error. */
public interface OnResultListener<T> {
    void onResult(T result);

    void onError(OCRError error);
}
