package com.welrolor.context.bean.base;

import java.io.Serializable;

/**
 * The server's plain answer envelope: httpStatus ("1" success, "2" session expired, anything else
 * a failure described by msg). Beans that are themselves an answer (Customer, Clue, ...) extend it,
 * so it carries no other fields that could clash with theirs.
 */
public class HttpResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    private String httpStatus;

    private String msg;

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
}
