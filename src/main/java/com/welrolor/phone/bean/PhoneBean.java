/*
 * Serializable carrier for one call's numbers: the phone, its area, HPhone and a call id. The
 * cache classes read these getters to fill the call beans they store in the window cache.
 */
package com.welrolor.phone.bean;

import java.io.Serializable;

public class PhoneBean implements Serializable {
    private String phone;
    private String phoneArea;
    private String HPhone;
    private String callId;

    /**
     * Leaves callId null, so a cache method that copies it stores null unless setCallId runs
     * first.
     */
    public PhoneBean(String phone, String phoneArea, String HPhone) {
        this.phone = phone;
        this.phoneArea = phoneArea;
        this.HPhone = HPhone;
    }

    public PhoneBean(String phone, String phoneArea, String HPhone, String callId) {
        this.phone = phone;
        this.phoneArea = phoneArea;
        this.HPhone = HPhone;
        this.callId = callId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getHPhone() {
        return HPhone;
    }

    public void setHPhone(String HPhone) {
        this.HPhone = HPhone;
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
}
