package com.lanleren.copenaccount.model;

import java.io.Serializable;

/**
 * What the recharge screen needs after an opening order: the new number, the order's request id
 * and payment state, and the SIM card.
 */
public class NavPhoneRechargeModel implements Serializable {

    private static final long serialVersionUID = 1L;

    private String phoneNum;
    private String requestId;
    private String isPay;
    private String openId;
    private String payType;
    private boolean isOnLine;
    private String ICCID;
    private boolean notPreRecordCard;

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getIsPay() {
        return isPay;
    }

    public void setIsPay(String isPay) {
        this.isPay = isPay;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setIsOnLine(boolean isOnLine) {
        this.isOnLine = isOnLine;
    }

    public String getICCID() {
        return ICCID;
    }

    public void setICCID(String ICCID) {
        this.ICCID = ICCID;
    }

    public boolean isNotPreRecordCard() {
        return notPreRecordCard;
    }

    public void setNotPreRecordCard(boolean notPreRecordCard) {
        this.notPreRecordCard = notPreRecordCard;
    }
}
