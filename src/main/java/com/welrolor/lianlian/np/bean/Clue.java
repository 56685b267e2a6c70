package com.welrolor.lianlian.np.bean;

import java.io.Serializable;

/**
 * A clue (lead) as the older clue screens and call windows use it.
 */
public class Clue implements Serializable {
    private Long id;
    private Long cluePoolId;
    private String name;
    private Integer sex;
    private String mSex;
    private String phone;
    private String picUrl;
    private Integer ownerType;
    private Long ownerId;
    private String source;
    private String mSource;
    private String label;
    private String validity;
    private String province;
    private String city;
    private String remark;
    private String lastCallTime;
    private String lastCallDirect;
    private Integer lastCallStatus;

    public Long getId() {
        return id;
    }

    public Long getCluePoolId() {
        return cluePoolId;
    }

    public String getName() {
        return name;
    }

    public Integer getSex() {
        return sex;
    }

    public String getmSex() {
        return mSex;
    }

    public void setmSex(String mSex) {
        this.mSex = mSex;
    }

    public String getPhone() {
        return phone;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public Integer getOwnerType() {
        return ownerType;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getSource() {
        return source;
    }

    public String getmSource() {
        return mSource;
    }

    public void setmSource(String mSource) {
        this.mSource = mSource;
    }

    public String getLabel() {
        return label;
    }

    public String getValidity() {
        return validity;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getRemark() {
        return remark;
    }

    public String getLastCallTime() {
        return lastCallTime;
    }

    public String getLastCallDirect() {
        return lastCallDirect;
    }

    public Integer getLastCallStatus() {
        return lastCallStatus;
    }
}
