package com.welrolor.lianlian.np.bean;

import com.welrolor.lianlian.np.bean.base.BaseHttpResponse;

/**
 * A customer as the older customer screens and call windows use it (id, contact data, ownership, the codes of
 * its configured fields and, in the m* fields, the names they stand for).
 */
public class Customer extends BaseHttpResponse {
    private Long id;
    private String name;
    private Integer sex;
    private String mSex;
    private String phone;
    private String urgentPhone;
    private String picUrl;
    private String owner;
    private Integer ownerType;
    private Long ownerId;
    private Long clueId;
    private String source;
    private String sort;
    private String stage;
    private String level;
    private String label;
    private String tag;
    private String mTag;
    private String industry;
    private String mIndustry;
    private String mPoolName;
    private String province;
    private String city;
    private String remark;
    private String idCard;
    private String age;
    private String corporation;
    private String job;
    private String title;
    private String salary;
    private String nextContactTime;
    private String lastCallTime;
    private String lastCallDirect;
    private Integer lastCallStatus;
    private String transferTime;
    private Integer collected;
    private Integer workchated;
    private String isSharedCustomer;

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

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUrgentPhone() {
        return urgentPhone;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getOwner() {
        return owner;
    }

    public Integer getOwnerType() {
        return ownerType;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public Long getClueId() {
        return clueId;
    }

    public void setClueId(Long clueId) {
        this.clueId = clueId;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSort() {
        return sort;
    }

    public String getStage() {
        return stage;
    }

    public String getLevel() {
        return level;
    }

    public String getLabel() {
        return label;
    }

    public String getTag() {
        return tag;
    }

    public String getmTag() {
        return mTag;
    }

    public void setmTag(String mTag) {
        this.mTag = mTag;
    }

    public String getIndustry() {
        return industry;
    }

    public String getmIndustry() {
        return mIndustry;
    }

    public void setmIndustry(String mIndustry) {
        this.mIndustry = mIndustry;
    }

    public String getmPoolName() {
        return mPoolName;
    }

    public void setmPoolName(String mPoolName) {
        this.mPoolName = mPoolName;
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getAge() {
        return age;
    }

    public String getCorporation() {
        return corporation;
    }

    public String getJob() {
        return job;
    }

    public String getTitle() {
        return title;
    }

    public String getSalary() {
        return salary;
    }

    public String getNextContactTime() {
        return nextContactTime;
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

    public String getTransferTime() {
        return transferTime;
    }

    public Integer getCollected() {
        return collected;
    }

    public void setCollected(Integer collected) {
        this.collected = collected;
    }

    public Integer getWorkchated() {
        return workchated;
    }

    public String getIsSharedCustomer() {
        return isSharedCustomer;
    }
}
