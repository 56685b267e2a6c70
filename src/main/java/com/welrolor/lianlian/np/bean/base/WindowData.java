/*
 * Abstract Serializable base holding two phone numbers with their areas, a call id, a record id, a
 * list position and a channel name. The accessors do no validation, so each string field stays
 * null until it is set and position starts at 0.
 */
package com.welrolor.lianlian.np.bean.base;

import java.io.Serializable;

/**
 * description：
 * 来去电时：保存双方手机号、呼叫记录id <br>
 */
public abstract class WindowData implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable across builds as long as the
     * field layout stays compatible. Changing it makes previously serialized data fail to
     * deserialize.
     */
    private static final long serialVersionUID = -6310188900326816226L;
    private int position;
    private String callId;
    private String recordId;
    private String phoneArea;
    private String CPhone;
    private String XPhone;
    private String XPhoneArea;
    private String channelName; // 渠道名称

    public String getCPhone() {
        return CPhone;
    }

    public void setCPhone(String CPhone) {
        this.CPhone = CPhone;
    }

    public String getXPhone() {
        return XPhone;
    }

    public void setXPhone(String XPhone) {
        this.XPhone = XPhone;
    }

    public String getPhoneArea() {
        return phoneArea;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setPhoneArea(String phoneArea) {
        this.phoneArea = phoneArea;
    }

    public String getXPhoneArea() {
        return XPhoneArea;
    }

    public void setXPhoneArea(String XPhoneArea) {
        this.XPhoneArea = XPhoneArea;
    }

    public String getCallId() {
        return callId;
    }

    public void setCallId(String callId) {
        this.callId = callId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }
}
