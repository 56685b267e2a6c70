package com.welrolor.lianlian.np.bean;

import java.io.Serializable;

/**
 * A row of the dial screen's recent calls: the number dialled, the customer it belongs to (customerId null or
 * 0 = none) with its name, stage and sex, and the last call (time, direction "1" in / "2" out, status).
 * The m* fields hold the names the codes stand for.
 */
public class CustomerRecord implements Serializable {
    private Long id;
    private Long customerId;
    private String name;
    private String phone;
    private String phoneArea;
    private String picUrl;
    private String stage;
    private String source;
    private String sort;
    private String mSex;
    private String mStage;
    private String mSource;
    private String mSort;
    private String lastCallTime;
    private String lastCallDirect;
    private Integer lastCallStatus;

    public Long getId() {
        return id;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoneArea(String phoneArea) {
        this.phoneArea = phoneArea;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public String getSource() {
        return source;
    }

    public String getSort() {
        return sort;
    }

    public void setMSex(String mSex) {
        this.mSex = mSex;
    }

    public String getMStage() {
        return mStage;
    }

    public void setmStage(String mStage) {
        this.mStage = mStage;
    }

    public void setmSource(String mSource) {
        this.mSource = mSource;
    }

    public void setmSort(String mSort) {
        this.mSort = mSort;
    }

    public String getLastCallTime() {
        return lastCallTime;
    }

    public void setLastCallTime(String lastCallTime) {
        this.lastCallTime = lastCallTime;
    }

    public String getLastCallDirect() {
        return lastCallDirect;
    }

    public void setLastCallDirect(String lastCallDirect) {
        this.lastCallDirect = lastCallDirect;
    }

    public Integer getLastCallStatus() {
        return lastCallStatus;
    }
}
