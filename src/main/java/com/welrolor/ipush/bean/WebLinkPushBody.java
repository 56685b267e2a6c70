package com.welrolor.ipush.bean;

import java.io.Serializable;

/**
 * An event the server pushes to the app (through the push service or the message poll): its kind
 * (pushType: LOG_NOTIFY, APPROVE_NOTIFY, UPLOAD_LOG, APP_VERSION, CALL_RISK_PHONE, or empty for a
 * call / SMS event), when it was sent, and its data.
 */
public class WebLinkPushBody implements Serializable {

    private String pushType;
    private String time;
    private PushPhoneEvent2App data;

    public String getPushType() {
        return pushType;
    }

    public void setPushType(String pushType) {
        this.pushType = pushType;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public PushPhoneEvent2App getData() {
        return data;
    }

    public void setData(PushPhoneEvent2App data) {
        this.data = data;
    }
}
