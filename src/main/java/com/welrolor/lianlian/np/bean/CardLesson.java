/*
 * One row type for a multi-item list that shows both cards and lessons. getItemType returns the
 * type field, which the BaseRecyclerViewAdapterHelper multi-type adapter uses to pick a layout.
 * The values 0 and 1 mark card and lesson rows, and 888 and 999 mark their section titles. Card
 * fields and lesson fields live side by side on the same object.
 */
package com.welrolor.lianlian.np.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class CardLesson implements Serializable, MultiItemEntity {

    //List item type
    public static final int CARD = 0, LESSON = 1;
    /**
     * Title row types; 888 and 999 differ from CARD and LESSON, so each of the four values can map
     * to its own layout.
     */
    public static final int CARD_TITLE = 888, LESSON_TITLE = 999;
    //My Card
    private int type;
    private String salesUserName;//销售人员
    /**
     * Primitive, so an absent value reads 0, which is neither of the two codes listed.
     */
    private int salesType;//销售类型 1-销售 2-邀约
    private Long cardId;
    private String cardNo;//卡号
    private String cardName;//名称
    private String handleCardDays;//办卡日期
    private String openCardDays;//开卡日期
    private String effectEnd;//失效日期
    /**
     * Held as text, unlike Approve, where validDays and count are ints, so numeric checks must
     * parse these.
     */
    private String validDays;//有效天数
    private String count;//课时
    private String amount;//金额
    /**
     * Boxed, so a missing status is null and matches none of the codes 1 to 6. Comparing it with
     * == against an int unboxes it and throws NullPointerException when it is null.
     */
    private Integer cardStatus;//1-未开卡,2-待审核,3-审核失败,4-已开卡,5-已用完,6-已过期
    private String companyName;//核算主体
    private String cardCategory;//卡类型
    //My Lesson
    private String courseName;
    /**
     * Boxed, so it may be null as well as 0, and callers comparing it must handle both.
     */
    private Long courseId;//固定单课 courseId=0 (初始数据，可不判断)
    private String sectionCount;//课时数
    private String surplusCount;//剩余课时
    private String timeExpire;//失效日期
    private String soldTime;
    private String sectionAmount;//课时价值金额
    private String payAmount;//支付金额
    private String coachName;//教练
    private String picCode;
    private String picUrl;
    /**
     * Codes are stored as text, so compare with "1", "2" or "3" rather than with ints.
     */
    private String courseGroupType;//上课方式 1-双人 2-小班 3-团课
    private String courseGroupMax;//小班课最大人数
    private Long cardSoldId;//售卖卡Id
    private Long courseSoldId;//固定课程售卖Id
    /**
     * Primitive int, so an absent value reads 0, the not-started state listed in the comment, and
     * missing data looks like an unstarted course.
     */
    private int status;//0-未开课（进入固定课程中，如果用户未开课则显示开课状态），1-已开卡 2-已到期 3-已上完

    private String effectiveDays;//课时的有效天数

    private String storeName;//店铺名称

    /**
     * MultiItemEntity hook: the adapter asks each item for this value to choose its view type, and
     * it is the same value getType returns.
     */
    @Override
    public int getItemType() {
        return type;
    }

    public int getType() {
        return type;
    }

    /**
     * Set this to one of the four constants above, since getItemType hands this value straight to
     * the adapter.
     */
    public void setType(int type) {
        this.type = type;
    }

    public String getSalesUserName() {
        return salesUserName;
    }

    public void setSalesUserName(String salesUserName) {
        this.salesUserName = salesUserName;
    }

    /**
     * Returns 0 when the data had no salesType.
     */
    public int getSalesType() {
        return salesType;
    }

    public void setSalesType(int salesType) {
        this.salesType = salesType;
    }

    public Long getCardId() {
        return cardId;
    }

    public void setCardId(Long cardId) {
        this.cardId = cardId;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getHandleCardDays() {
        return handleCardDays;
    }

    public void setHandleCardDays(String handleCardDays) {
        this.handleCardDays = handleCardDays;
    }

    public String getOpenCardDays() {
        return openCardDays;
    }

    public void setOpenCardDays(String openCardDays) {
        this.openCardDays = openCardDays;
    }

    public String getEffectEnd() {
        return effectEnd;
    }

    public void setEffectEnd(String effectEnd) {
        this.effectEnd = effectEnd;
    }

    public String getValidDays() {
        return validDays;
    }

    public void setValidDays(String validDays) {
        this.validDays = validDays;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * May return null, which matches no listed status.
     */
    public Integer getCardStatus() {
        return cardStatus;
    }

    public void setCardStatus(Integer cardStatus) {
        this.cardStatus = cardStatus;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCardCategory() {
        return cardCategory;
    }

    public void setCardCategory(String cardCategory) {
        this.cardCategory = cardCategory;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    /**
     * May return null as well as 0.
     */
    public Long getCourseId() {
        return courseId;
    }

    public void setCourseId(Long courseId) {
        this.courseId = courseId;
    }

    public String getSectionCount() {
        return sectionCount;
    }

    public void setSectionCount(String sectionCount) {
        this.sectionCount = sectionCount;
    }

    public String getSurplusCount() {
        return surplusCount;
    }

    public void setSurplusCount(String surplusCount) {
        this.surplusCount = surplusCount;
    }

    public String getTimeExpire() {
        return timeExpire;
    }

    public void setTimeExpire(String timeExpire) {
        this.timeExpire = timeExpire;
    }

    public String getSoldTime() {
        return soldTime;
    }

    public void setSoldTime(String soldTime) {
        this.soldTime = soldTime;
    }

    public String getSectionAmount() {
        return sectionAmount;
    }

    public void setSectionAmount(String sectionAmount) {
        this.sectionAmount = sectionAmount;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getCoachName() {
        return coachName;
    }

    public void setCoachName(String coachName) {
        this.coachName = coachName;
    }

    public String getPicCode() {
        return picCode;
    }

    public void setPicCode(String picCode) {
        this.picCode = picCode;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    /**
     * Returns the code as text, such as "1", not as a number.
     */
    public String getCourseGroupType() {
        return courseGroupType;
    }

    public void setCourseGroupType(String courseGroupType) {
        this.courseGroupType = courseGroupType;
    }

    public String getCourseGroupMax() {
        return courseGroupMax;
    }

    public void setCourseGroupMax(String courseGroupMax) {
        this.courseGroupMax = courseGroupMax;
    }

    /**
     * Boxed, so it may return null, like courseSoldId.
     */
    public Long getCardSoldId() {
        return cardSoldId;
    }

    public void setCardSoldId(Long cardSoldId) {
        this.cardSoldId = cardSoldId;
    }

    public Long getCourseSoldId() {
        return courseSoldId;
    }

    public void setCourseSoldId(Long courseSoldId) {
        this.courseSoldId = courseSoldId;
    }

    /**
     * Returns 0 when the data had no status, which reads as not started.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getEffectiveDays() {
        return effectiveDays;
    }

    public void setEffectiveDays(String effectiveDays) {
        this.effectiveDays = effectiveDays;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
