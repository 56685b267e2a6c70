/*
 * Serializable holder of one approval entry, with product, customer, coach, payment and audit
 * fields plus plain getters and setters. Two group-size fields accept a second JSON name through
 * Gson annotations. The numbers come as a mix of boxed types, which stay null when absent,
 * primitives, which fall back to 0, and plain text, so callers must null-check or parse each field
 * according to its declared type.
 */
package com.welrolor.lianlian.np.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Approve implements Serializable {
    /**
     * Separate from customerId below, since the two are read and set independently and nothing
     * here keeps them equal.
     */
    private Long cid;//客户Id
    private String title;
    private String submitName;
    private String submitId;
    private String auditTime;
    private String productName;
    private Long auditId;
    /**
     * Gson reads this from "courseGroupMax" or "groupMax" and writes it back as "courseGroupMax";
     * if both names appear in one object, the one read last wins.
     */
    @SerializedName(value = "courseGroupMax", alternate = {"groupMax"})
    private Integer courseGroupMax;
    private String productTypeStr;
    private String payWay;
    private String payWayStr;
    private String receiptUrl1;
    private Integer sectionCount;
    /**
     * Held as text, so no rounding happens here, but any sum or comparison must parse it first,
     * unlike sectionAmount, which is a Double.
     */
    private String payAmount;
    private Long customerId;
    /**
     * Numeric code, with productTypeStr as a separate text field, and nothing here keeps the two
     * in step.
     */
    private Integer productType;
    private String coachName;
    /**
     * The field is named groupMin, but its main JSON name is "courseGroupMin", with "groupMin"
     * accepted only as an alternate when reading, and output writes "courseGroupMin".
     */
    @SerializedName(value = "courseGroupMin", alternate = {"groupMin"})
    private Integer groupMin;
    private Long coachId;
    private String soldTime;
    private String customerName;
    private Long salesUserId;
    private String salesUserName;
    private String courseGroupTypeStr;
    private String auditStatusStr;
    /**
     * Boxed Double, so it is null when absent, and as binary floating point its sums can pick up
     * rounding error.
     */
    private Double sectionAmount;
    /**
     * Independent of auditStatusStr, so updating one does not change the other.
     */
    private Integer auditStatus;
    private Integer courseGroupType;
    private String remarks;
    private String auditDesc;
    private String effectEnd;
    /**
     * Primitive, so an absent value reads as 0 rather than null, and that cannot be told apart
     * from a real code of 0.
     */
    private int effectiveWay;
    private String effectiveWayStr;
    private String amount;
    /**
     * Boxed, so it stays null when absent, and unboxing it into an int without a check throws
     * NullPointerException.
     */
    private Integer autoEffectTerm;
    private String submitTime;
    /**
     * Kept as text here, while validDays below is an int.
     */
    private String handleCardDays;
    /**
     * Primitive int, so a missing value reads as 0 days.
     */
    private int validDays;
    /**
     * Primitive int, so a missing count reads as 0.
     */
    private int count;

    private Long productId;
    /**
     * salesType and cardCategory are boxed Integer here and may be null, while CardLesson keeps
     * salesType as an int and cardCategory as text.
     */
    private Integer salesType;
    private Integer cardCategory;

    private String operatorName;

    /**
     * Flag held as text rather than boolean, so callers compare strings, and null means the value
     * was absent.
     */
    private String isCanAudit;
    private Integer maxRestrict;

    public Long getCid() {
        return cid;
    }

    public void setCid(Long cid) {
        this.cid = cid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubmitName() {
        return submitName;
    }

    public void setSubmitName(String submitName) {
        this.submitName = submitName;
    }

    public String getSubmitId() {
        return submitId;
    }

    public void setSubmitId(String submitId) {
        this.submitId = submitId;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public Long getAuditId() {
        return auditId;
    }

    public void setAuditId(Long auditId) {
        this.auditId = auditId;
    }

    /**
     * Returns whichever of "courseGroupMax" or "groupMax" was read, or null if neither was.
     */
    public Integer getCourseGroupMax() {
        return courseGroupMax;
    }

    public void setCourseGroupMax(Integer courseGroupMax) {
        this.courseGroupMax = courseGroupMax;
    }

    public String getProductTypeStr() {
        return productTypeStr;
    }

    public void setProductTypeStr(String productTypeStr) {
        this.productTypeStr = productTypeStr;
    }

    public String getPayWay() {
        return payWay;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    public String getPayWayStr() {
        return payWayStr;
    }

    public void setPayWayStr(String payWayStr) {
        this.payWayStr = payWayStr;
    }

    public String getReceiptUrl1() {
        return receiptUrl1;
    }

    public void setReceiptUrl1(String receiptUrl1) {
        this.receiptUrl1 = receiptUrl1;
    }

    public Integer getSectionCount() {
        return sectionCount;
    }

    public void setSectionCount(Integer sectionCount) {
        this.sectionCount = sectionCount;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    /**
     * Distinct from getCid, and the two may hold different values.
     */
    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public Integer getProductType() {
        return productType;
    }

    public void setProductType(Integer productType) {
        this.productType = productType;
    }

    public String getCoachName() {
        return coachName;
    }

    public void setCoachName(String coachName) {
        this.coachName = coachName;
    }

    /**
     * Returns the value read from "courseGroupMin" or "groupMin"; the accessor keeps the field
     * name, not the JSON name.
     */
    public Integer getGroupMin() {
        return groupMin;
    }

    public void setGroupMin(Integer groupMin) {
        this.groupMin = groupMin;
    }

    public Long getCoachId() {
        return coachId;
    }

    public void setCoachId(Long coachId) {
        this.coachId = coachId;
    }

    public String getSoldTime() {
        return soldTime;
    }

    public void setSoldTime(String soldTime) {
        this.soldTime = soldTime;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public Long getSalesUserId() {
        return salesUserId;
    }

    public void setSalesUserId(Long salesUserId) {
        this.salesUserId = salesUserId;
    }

    public String getSalesUserName() {
        return salesUserName;
    }

    public void setSalesUserName(String salesUserName) {
        this.salesUserName = salesUserName;
    }

    public String getCourseGroupTypeStr() {
        return courseGroupTypeStr;
    }

    public void setCourseGroupTypeStr(String courseGroupTypeStr) {
        this.courseGroupTypeStr = courseGroupTypeStr;
    }

    public String getAuditStatusStr() {
        return auditStatusStr;
    }

    public void setAuditStatusStr(String auditStatusStr) {
        this.auditStatusStr = auditStatusStr;
    }

    /**
     * May return null, so unbox it with care.
     */
    public Double getSectionAmount() {
        return sectionAmount;
    }

    public void setSectionAmount(Double sectionAmount) {
        this.sectionAmount = sectionAmount;
    }

    public Integer getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(Integer auditStatus) {
        this.auditStatus = auditStatus;
    }

    public Integer getCourseGroupType() {
        return courseGroupType;
    }

    public void setCourseGroupType(Integer courseGroupType) {
        this.courseGroupType = courseGroupType;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getAuditDesc() {
        return auditDesc;
    }

    public void setAuditDesc(String auditDesc) {
        this.auditDesc = auditDesc;
    }

    public String getEffectEnd() {
        return effectEnd;
    }

    public void setEffectEnd(String effectEnd) {
        this.effectEnd = effectEnd;
    }

    /**
     * Returns 0 when the data had no effectiveWay.
     */
    public int getEffectiveWay() {
        return effectiveWay;
    }

    public void setEffectiveWay(int effectiveWay) {
        this.effectiveWay = effectiveWay;
    }

    public String getEffectiveWayStr() {
        return effectiveWayStr;
    }

    public void setEffectiveWayStr(String effectiveWayStr) {
        this.effectiveWayStr = effectiveWayStr;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public Integer getAutoEffectTerm() {
        return autoEffectTerm;
    }

    public void setAutoEffectTerm(Integer autoEffectTerm) {
        this.autoEffectTerm = autoEffectTerm;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    public String getHandleCardDays() {
        return handleCardDays;
    }

    public void setHandleCardDays(String handleCardDays) {
        this.handleCardDays = handleCardDays;
    }

    /**
     * Returns 0 when the data had no validDays.
     */
    public int getValidDays() {
        return validDays;
    }

    public void setValidDays(int validDays) {
        this.validDays = validDays;
    }

    /**
     * Returns 0 when the data had no count.
     */
    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public Integer getSalesType() {
        return salesType;
    }

    public void setSalesType(Integer salesType) {
        this.salesType = salesType;
    }

    public Integer getCardCategory() {
        return cardCategory;
    }

    public void setCardCategory(Integer cardCategory) {
        this.cardCategory = cardCategory;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    /**
     * Returns text or null, never a boolean.
     */
    public String getIsCanAudit() {
        return isCanAudit;
    }

    public void setIsCanAudit(String isCanAudit) {
        this.isCanAudit = isCanAudit;
    }

    /**
     * May return null, because the field is boxed.
     */
    public Integer getMaxRestrict() {
        return maxRestrict;
    }

    public void setMaxRestrict(Integer maxRestrict) {
        this.maxRestrict = maxRestrict;
    }
}
