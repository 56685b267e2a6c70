package com.welrolor.context.bean;

import com.welrolor.context.bean.base.BaseCustomerClueBean;

/**
 * What the clue call and hang-up windows show and edit: the clue plus the call itself.
 * cPhone is the dialled number in clear, hPhone the same masked for display; validity holds the
 * Validity key. The hang-up form reads and writes these fields by name.
 */
public class ClueCallBean extends Clue implements BaseCustomerClueBean {
    private String cPhone;
    private String hPhone;
    private String phoneArea;
    private String callId;
    /** which line placed the call (CallTypeConfig type) */
    private String outCallType;
    /** whether the window is to be shown */
    private boolean show;
    private String XPhone;
    private String XPhoneArea;
    private String channelName;
    /** follow-up note typed in the hang-up window */
    private String followText;

    public String getCPhone() {
        return cPhone;
    }

    public void setCPhone(String cPhone) {
        this.cPhone = cPhone;
    }

    public String getHPhone() {
        return hPhone;
    }

    public void setHPhone(String hPhone) {
        this.hPhone = hPhone;
    }

    public String getPhoneArea() {
        return phoneArea;
    }

    public void setPhoneArea(String phoneArea) {
        this.phoneArea = phoneArea;
    }

    public String getCallId() {
        return callId;
    }

    public void setCallId(String callId) {
        this.callId = callId;
    }

    public String getOutCallType() {
        return outCallType;
    }

    public void setOutCallType(String outCallType) {
        this.outCallType = outCallType;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public String getXPhone() {
        return XPhone;
    }

    public void setXPhone(String XPhone) {
        this.XPhone = XPhone;
    }

    public String getXPhoneArea() {
        return XPhoneArea;
    }

    public void setXPhoneArea(String XPhoneArea) {
        this.XPhoneArea = XPhoneArea;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getFollowText() {
        return followText;
    }
}
