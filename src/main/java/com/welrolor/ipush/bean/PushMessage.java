package com.welrolor.ipush.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the message poll /app/getPushMsg: the events waiting for this device.
 */
public class PushMessage implements Serializable {

    private String httpStatus;
    private String msg;
    private List<WebLinkPushBody> rows;

    public String getHttpStatus() {
        return httpStatus;
    }

    public void setHttpStatus(String httpStatus) {
        this.httpStatus = httpStatus;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<WebLinkPushBody> getRows() {
        return rows;
    }

    public void setRows(List<WebLinkPushBody> rows) {
        this.rows = rows;
    }
}
