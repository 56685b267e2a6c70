package com.welrolor.context.bean;

import com.welrolor.context.bean.base.HttpResponse;

import java.io.Serializable;

/**
 * A sales clue (lead) as the server sends it; also the answer envelope of the single-clue
 * queries. validity is the text the screens show (Validity keys 有效 / 无效; the call windows
 * also take a status number); mSex is the display name of sex.
 */
public class Clue extends HttpResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private String name;
    private String phone;
    private Integer sex;
    private String mSex;
    private String province;
    private String city;
    private String source;
    private String label;
    private String remark;
    private String validity;
    private Integer ownerType;
    private Long ownerId;
    private String ownerUserName;
    private String cluePoolId;
    private String cluePoolName;
    private String picUrl;
    private String lastCallTime;
    private String lastCallDirect;
    private Integer lastCallStatus;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public String getMSex() {
        return mSex;
    }

    public void setMSex(String mSex) {
        this.mSex = mSex;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getValidity() {
        return validity;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }

    public Integer getOwnerType() {
        return ownerType;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerUserName() {
        return ownerUserName;
    }

    public String getCluePoolId() {
        return cluePoolId;
    }

    public void setCluePoolId(String cluePoolId) {
        this.cluePoolId = cluePoolId;
    }

    public String getCluePoolName() {
        return cluePoolName;
    }

    public String getPicUrl() {
        return picUrl;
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

    public Integer getLastCallStatus() {
        return lastCallStatus;
    }
}
