package com.welrolor.context.bean;

import com.welrolor.context.constant.SipPhoneType;

import java.io.Serializable;

/**
 * What the SIP call screen shows for an outgoing call: the number (clear and masked), its area
 * and the customer's name, sex, source, stage, sort and label.
 */
public class SipCallOutInfoBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private SipPhoneType sipPhoneType;
    private String phone;
    private String hPhone;
    private String phoneArea;
    private String name;
    private String sex;
    private String source;
    private String stage;
    private String sort;
    private String label;

    public SipPhoneType getSipPhoneType() {
        return sipPhoneType;
    }

    public void setSipPhoneType(SipPhoneType sipPhoneType) {
        this.sipPhoneType = sipPhoneType;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
