package com.welrolor.context.bean;

import com.welrolor.context.bean.base.HttpResponse;

import java.io.Serializable;
import java.util.List;

/**
 * A customer (or fitness member) as the server sends it, also the answer envelope of the
 * single-customer queries (httpStatus/msg). Field names are the server's JSON keys and the
 * customer-config item codes: screens read fields by reflection using those codes, including
 * the custom fields extend1..extend25, whose values are option codes or text.
 * mSex, mIndustry and mPoolName are display names filled in on the app side from the config.
 */
public class Customer extends HttpResponse implements Serializable, Comparable<Customer> {
    private static final long serialVersionUID = 1L;

    private Long customerId;
    private String name;
    private Integer sex;
    private String mSex;
    private String phone;
    private String urgentPhone;
    /** the phone as shown in lists, masked per the number-show setting */
    private String pageShowPhone;
    /** pinyin of the name, used to group members by first letter */
    private String pyName;
    private String picUrl;
    /** 0 personal, 1 customer pool */
    private Integer ownerType;
    /** user id, or the pool code when ownerType is 1 */
    private Long ownerId;
    private String owner;
    private Long clueId;
    private String source;
    private String sort;
    private String stage;
    private String customerLevel;
    private String label;
    private String tag;
    private String industry;
    private String mIndustry;
    private String mPoolName;
    private String province;
    private String city;
    private String remark;
    private String idCard;
    private String age;
    private String birthDay;
    private String corporation;
    private String job;
    private String title;
    private String salary;
    private String nextContactTime;
    private String lastCallTime;
    private String lastCallDirect;
    private Integer lastCallStatus;
    /** A booked member's state on a lesson (1 booked, 2 signed in), as the calendar's rows count them. */
    private Integer status;
    private String lastCallFollow;
    private String transferTime;
    private Integer collected;
    private Integer workchated;
    private String isSharedCustomer;
    private List<MemberCoach> coachList;
    private String extend1;
    private String extend2;
    private String extend3;
    private String extend4;
    private String extend5;
    private String extend6;
    private String extend7;
    private String extend8;
    private String extend9;
    private String extend10;
    private String extend11;
    private String extend12;
    private String extend13;
    private String extend14;
    private String extend15;
    private String extend16;
    private String extend17;
    private String extend18;
    private String extend19;
    private String extend20;
    private String extend21;
    private String extend22;
    private String extend23;
    private String extend24;
    private String extend25;

    /**
     * Two customers are the same when they have the same customerId; the selection lists compare
     * rows from different answers this way. A customer without an id equals only itself.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        return customerId != null && customerId.equals(((Customer) o).customerId);
    }

    @Override
    public int hashCode() {
        return customerId != null ? customerId.hashCode() : System.identityHashCode(this);
    }

    /**
     * Orders members by pyName (the upper-case pinyin initial; "a" for other characters, which thus
     * come after Z). Members without a pyName come last.
     */
    @Override
    public int compareTo(Customer o) {
        if (pyName == null || o.pyName == null) {
            return pyName == null ? (o.pyName == null ? 0 : 1) : -1;
        }
        return pyName.compareTo(o.pyName);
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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUrgentPhone() {
        return urgentPhone;
    }

    public String getPageShowPhone() {
        return pageShowPhone;
    }

    public void setPageShowPhone(String pageShowPhone) {
        this.pageShowPhone = pageShowPhone;
    }

    public String getPyName() {
        return pyName;
    }

    public void setPyName(String pyName) {
        this.pyName = pyName;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public Integer getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(Integer ownerType) {
        this.ownerType = ownerType;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getOwner() {
        return owner;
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

    public String getCustomerLevel() {
        return customerLevel;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getTag() {
        return tag;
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

    public String getBirthDay() {
        return birthDay;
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

    public void setNextContactTime(String nextContactTime) {
        this.nextContactTime = nextContactTime;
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

    public String getLastCallFollow() {
        return lastCallFollow;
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

    public List<MemberCoach> getCoachList() {
        return coachList;
    }
}
