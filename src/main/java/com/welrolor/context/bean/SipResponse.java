package com.welrolor.context.bean;

/**
 * A SIP registration/call status: code (SipState status) and its message.
 */
public class SipResponse {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
