/*
 * Stand-in for the Tencent cloud face verify SDK (vendor AAR, not served), written for this
 * project.
 */
package com.tencent.cloud.huiyansdkface.facelight.api.result;

/** Why a verification failed: domain, code, description and detailed reason. */
public class WbFaceError {

    private final String domain;
    private final String code;
    private final String desc;
    private final String reason;

    public WbFaceError(String domain, String code, String desc, String reason) {
        this.domain = domain;
        this.code = code;
        this.desc = desc;
        this.reason = reason;
    }

    public String getDomain() {
        return domain;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public String getReason() {
        return reason;
    }
}
