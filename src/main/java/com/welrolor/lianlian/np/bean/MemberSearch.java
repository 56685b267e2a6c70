package com.welrolor.lianlian.np.bean;

import com.welrolor.lianlian.np.constant.MemberSorting;

import java.io.Serializable;

/**
 * The member list's filter (fitness edition) as the search dialog and menus set it; the view model turns the
 * values into the query's parameters.
 */
public class MemberSearch implements Serializable {
    private String nameOrPhone;
    private String userNo;
    private String memberType;
    private int searchOwner;
    private String stage;
    private String source;
    private String sort;
    private String label;
    private String level;
    private String tag;
    private String connect;
    private String collected;
    private String buyStatus;
    private String memberStatus;
    private String birthday;
    private String pool;
    private String distribution;
    private MemberSorting memberSorting;
    private String effectiveTimeStart;
    private String effectiveTimeEnd;
    private String minCardCount;
    private String maxCardCount;
    private String minCourseCount;
    private String maxCourseCount;
    private String createBeginDate;
    private String createEndDate;
    private String distributionBeginDate;
    private String distributionEndDate;
    private String nextContactBeginDate;
    private String nextContactEndDate;
    private String lastSignBeginData;
    private String lastSignEndData;
    private String noSignTimeStart;
    private String noSignTimeEnd;

    public String getNameOrPhone() {
        return nameOrPhone;
    }

    public void setNameOrPhone(String nameOrPhone) {
        this.nameOrPhone = nameOrPhone;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public String getMemberType() {
        return memberType;
    }

    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }

    public int getSearchOwner() {
        return searchOwner;
    }

    public void setSearchOwner(int searchOwner) {
        this.searchOwner = searchOwner;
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

    public void setSource(String source) {
        this.source = source;
    }

    public String getSort() {
        return sort;
    }

    public String getLabel() {
        return label;
    }

    public String getLevel() {
        return level;
    }

    public String getTag() {
        return tag;
    }

    public String getConnect() {
        return connect;
    }

    public String getCollected() {
        return collected;
    }

    public void setCollected(String collected) {
        this.collected = collected;
    }

    public String getBuyStatus() {
        return buyStatus;
    }

    public void setBuyStatus(String buyStatus) {
        this.buyStatus = buyStatus;
    }

    public String getMemberStatus() {
        return memberStatus;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getPool() {
        return pool;
    }

    public void setPool(String pool) {
        this.pool = pool;
    }

    public String getDistribution() {
        return distribution;
    }

    public MemberSorting getMemberSorting() {
        return memberSorting;
    }

    public void setMemberSorting(MemberSorting memberSorting) {
        this.memberSorting = memberSorting;
    }

    public String getEffectiveTimeStart() {
        return effectiveTimeStart;
    }

    public void setEffectiveTimeStart(String effectiveTimeStart) {
        this.effectiveTimeStart = effectiveTimeStart;
    }

    public String getEffectiveTimeEnd() {
        return effectiveTimeEnd;
    }

    public void setEffectiveTimeEnd(String effectiveTimeEnd) {
        this.effectiveTimeEnd = effectiveTimeEnd;
    }

    public String getMinCardCount() {
        return minCardCount;
    }

    public void setMinCardCount(String minCardCount) {
        this.minCardCount = minCardCount;
    }

    public String getMaxCardCount() {
        return maxCardCount;
    }

    public void setMaxCardCount(String maxCardCount) {
        this.maxCardCount = maxCardCount;
    }

    public String getMinCourseCount() {
        return minCourseCount;
    }

    public void setMinCourseCount(String minCourseCount) {
        this.minCourseCount = minCourseCount;
    }

    public String getMaxCourseCount() {
        return maxCourseCount;
    }

    public void setMaxCourseCount(String maxCourseCount) {
        this.maxCourseCount = maxCourseCount;
    }

    public String getCreateBeginDate() {
        return createBeginDate;
    }

    public void setCreateBeginDate(String createBeginDate) {
        this.createBeginDate = createBeginDate;
    }

    public String getCreateEndDate() {
        return createEndDate;
    }

    public void setCreateEndDate(String createEndDate) {
        this.createEndDate = createEndDate;
    }

    public String getDistributionBeginDate() {
        return distributionBeginDate;
    }

    public void setDistributionBeginDate(String distributionBeginDate) {
        this.distributionBeginDate = distributionBeginDate;
    }

    public String getDistributionEndDate() {
        return distributionEndDate;
    }

    public void setDistributionEndDate(String distributionEndDate) {
        this.distributionEndDate = distributionEndDate;
    }

    public String getNextContactBeginDate() {
        return nextContactBeginDate;
    }

    public void setNextContactBeginDate(String nextContactBeginDate) {
        this.nextContactBeginDate = nextContactBeginDate;
    }

    public String getNextContactEndDate() {
        return nextContactEndDate;
    }

    public void setNextContactEndDate(String nextContactEndDate) {
        this.nextContactEndDate = nextContactEndDate;
    }

    public String getLastSignBeginData() {
        return lastSignBeginData;
    }

    public void setLastSignBeginData(String lastSignBeginData) {
        this.lastSignBeginData = lastSignBeginData;
    }

    public String getLastSignEndData() {
        return lastSignEndData;
    }

    public void setLastSignEndData(String lastSignEndData) {
        this.lastSignEndData = lastSignEndData;
    }

    public String getNoSignTimeStart() {
        return noSignTimeStart;
    }

    public void setNoSignTimeStart(String noSignTimeStart) {
        this.noSignTimeStart = noSignTimeStart;
    }

    public String getNoSignTimeEnd() {
        return noSignTimeEnd;
    }

    public void setNoSignTimeEnd(String noSignTimeEnd) {
        this.noSignTimeEnd = noSignTimeEnd;
    }
}
