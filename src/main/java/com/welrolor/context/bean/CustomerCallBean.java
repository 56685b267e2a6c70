package com.welrolor.context.bean;

import com.welrolor.context.bean.base.BaseCustomerClueBean;

/**
 * What the customer call and hang-up windows show and edit: the customer (copied from a
 * Customer through JSON) plus the call itself. cPhone is the dialled number in clear, hPhone the
 * same masked for display; the hang-up forms read and write these fields by name.
 */
public class CustomerCallBean extends Customer implements BaseCustomerClueBean {
    private String cPhone;
    private String hPhone;
    private String phoneArea;
    private String callId;
    /** which line placed the call (CallTypeConfig type) */
    private String outCallType;
    /** whether the window is to be shown */
    private boolean show;
    private String recordId;
    private String NRecordType;
    private String XPhone;
    private String XPhoneArea;
    private String channelName;
    private String virtualNumber;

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

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getNRecordType() {
        return NRecordType;
    }

    public void setNRecordType(String NRecordType) {
        this.NRecordType = NRecordType;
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

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setVirtualNumber(String virtualNumber) {
        this.virtualNumber = virtualNumber;
    }
}
