package com.welrolor.ipush.bean;

import com.welrolor.context.bean.Customer;

import java.io.Serializable;

/**
 * An event pushed by the server, as the app handles it (WebLinkListener): a notice, a log or
 * version request, or a call / SMS to make or that came in through the calling platform.
 */
public class PushPhoneEvent2App implements Serializable {

    /** kind of event (see WebLinkPushBody); empty for call and SMS events */
    private String pushType;
    /** day the log upload asks for (UPLOAD_LOG) */
    private String date;
    /** app channel a new version is for (APP_VERSION) */
    private String channel;
    private String versionName;
    /** download address of the new version */
    private String url;
    private int versionCode;
    /** 1 SIM, 2 X number, 3 SIP, 4 TYC */
    private int callType;
    /** 1 call out, 2 call in, 3 send SMS, 4 SMS received */
    private int type;
    /** the other party's number */
    private String phone;
    private String phoneArea;
    /** the other party's name */
    private String cName;
    /** SMS text */
    private String content;
    /** 1 customer, 2 taken by a staff member, 3 unknown number */
    private int dataType;
    private String virtualNumber;
    private String callId;
    private String callTime;
    /** SIM out: "1" = number already called today */
    private String subType;
    private String channelName;
    private String xPhone;
    private String xPhoneArea;
    /** the customer (dataType 1) */
    private Customer customer;
    /** web call task the call belongs to */
    private String taskId;

    public String getPushType() {
        return pushType;
    }

    public void setPushType(String pushType) {
        this.pushType = pushType;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public int getCallType() {
        return callType;
    }

    public void setCallType(int callType) {
        this.callType = callType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhoneArea() {
        return phoneArea;
    }

    public void setPhoneArea(String phoneArea) {
        this.phoneArea = phoneArea;
    }

    public String getCName() {
        return cName;
    }

    public void setCName(String cName) {
        this.cName = cName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public String getVirtualNumber() {
        return virtualNumber;
    }

    public void setVirtualNumber(String virtualNumber) {
        this.virtualNumber = virtualNumber;
    }

    public String getCallId() {
        return callId;
    }

    public void setCallId(String callId) {
        this.callId = callId;
    }

    public String getCallTime() {
        return callTime;
    }

    public void setCallTime(String callTime) {
        this.callTime = callTime;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getXPhone() {
        return xPhone;
    }

    public void setXPhone(String xPhone) {
        this.xPhone = xPhone;
    }

    public String getXPhoneArea() {
        return xPhoneArea;
    }

    public void setXPhoneArea(String xPhoneArea) {
        this.xPhoneArea = xPhoneArea;
    }

    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
