/*
 * Stand-in for the Baidu OCR SDK (vendor jar, not served), written for this project.
 */
package com.baidu.ocr.sdk.exception;

/** An OCR failure with its code. */
public class OCRError extends Exception {

    private final int errorCode;

    public OCRError(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
