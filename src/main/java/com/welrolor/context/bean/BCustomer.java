package com.welrolor.context.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A B-side (enterprise) customer as the server sends it: the company with its contact phones,
 * base info, custom field values (extendInfos), call history and the staff it is shared with.
 */
public class BCustomer implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private String name;
    private String nickName;
    private List<Phone> phones;
    private BaseInfo baseInfo;
    private List<ExtendInfo> extendInfos;
    private List<Call> calls;
    private List<Shares> shares;
    /** 0 personal, 1 pool */
    private Integer ownerType;
    private Long ownerId;
    private String owner;
    private String creatorName;
    private String source;
    private String stage;
    private String industry;
    private String intention;
    private String sort;
    private String nextContactTime;
    private String followTime;
    private Integer collected;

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

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public List<Phone> getPhones() {
        return phones;
    }

    public void setPhones(List<Phone> phones) {
        this.phones = phones;
    }

    public BaseInfo getBaseInfo() {
        return baseInfo;
    }

    public List<ExtendInfo> getExtendInfos() {
        return extendInfos;
    }

    public List<Call> getCalls() {
        return calls;
    }

    public void setCalls(List<Call> calls) {
        this.calls = calls;
    }

    public List<Shares> getShares() {
        return shares;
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

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getCreatorName() {
        return creatorName;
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

    public String getIndustry() {
        return industry;
    }

    public String getIntention() {
        return intention;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getNextContactTime() {
        return nextContactTime;
    }

    public void setNextContactTime(String nextContactTime) {
        this.nextContactTime = nextContactTime;
    }

    public String getFollowTime() {
        return followTime;
    }

    public void setCollected(Integer collected) {
        this.collected = collected;
    }

    public static class Phone implements Serializable {
        private static final long serialVersionUID = 1L;

        private Long id;
        private String phoneName;
        private String phone;

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public String getPhoneName() {
            return phoneName;
        }

        public void setPhoneName(String phoneName) {
            this.phoneName = phoneName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }

    public static class BaseInfo implements Serializable {
        private static final long serialVersionUID = 1L;

        private String corporation;
        private String scale;
        private String website;
        private String regCapital;
        private String turnover;
        private String location;
        private String province;
        private String city;
        private String mainBusiness;

        public String getCorporation() {
            return corporation;
        }

        public void setCorporation(String corporation) {
            this.corporation = corporation;
        }

        public String getScale() {
            return scale;
        }

        public void setScale(String scale) {
            this.scale = scale;
        }

        public String getWebsite() {
            return website;
        }

        public void setWebsite(String website) {
            this.website = website;
        }

        public String getRegCapital() {
            return regCapital;
        }

        public void setRegCapital(String regCapital) {
            this.regCapital = regCapital;
        }

        public String getTurnover() {
            return turnover;
        }

        public void setTurnover(String turnover) {
            this.turnover = turnover;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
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

        public String getMainBusiness() {
            return mainBusiness;
        }

        public void setMainBusiness(String mainBusiness) {
            this.mainBusiness = mainBusiness;
        }
    }

    public static class ExtendInfo implements Serializable {
        private static final long serialVersionUID = 1L;

        private Long fieldId;
        private String fieldKey;
        private String fieldValue;

        public Long getFieldId() {
            return fieldId;
        }

        public String getFieldKey() {
            return fieldKey;
        }

        public String getFieldValue() {
            return fieldValue;
        }
    }

    public static class Call implements Serializable {
        private static final long serialVersionUID = 1L;

        private String callTime;

        public String getCallTime() {
            return callTime;
        }

        public void setCallTime(String callTime) {
            this.callTime = callTime;
        }
    }

    public static class Shares implements Serializable {
        private static final long serialVersionUID = 1L;

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
