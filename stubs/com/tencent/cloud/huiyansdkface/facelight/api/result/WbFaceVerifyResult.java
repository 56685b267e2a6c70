/*
 * Stand-in for the Tencent cloud face verify SDK (vendor AAR, not served), written for this
 * project.
 */
package com.tencent.cloud.huiyansdkface.facelight.api.result;

/** Outcome of one verification: success flag, scores, order number, or the error. */
public class WbFaceVerifyResult {

    private final boolean success;
    private final String liveRate;
    private final String similarity;
    private final String orderNo;
    private final WbFaceError error;

    public WbFaceVerifyResult(boolean success, String liveRate, String similarity, String orderNo, WbFaceError error) {
        this.success = success;
        this.liveRate = liveRate;
        this.similarity = similarity;
        this.orderNo = orderNo;
        this.error = error;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getLiveRate() {
        return liveRate;
    }

    public String getSimilarity() {
        return similarity;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public WbFaceError getError() {
        return error;
    }
}
