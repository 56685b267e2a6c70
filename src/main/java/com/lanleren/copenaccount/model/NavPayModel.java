package com.lanleren.copenaccount.model;

import java.io.Serializable;

/**
 * What the pay screen needs: the number to recharge, the chosen amount and the opening order it
 * belongs to.
 */
public class NavPayModel implements Serializable {

    private static final long serialVersionUID = 1L;

    private String ICCID;
    private String isPayed;
    private String priceCode;
    /** The chosen amount in fen (hundredths of a yuan). */
    private int priceVal;
    private String phone;
    private String openAccountRequestId;
    private String payType;
    private boolean notPreRecordCard;

    public String getICCID() {
        return ICCID;
    }

    public void setICCID(String ICCID) {
        this.ICCID = ICCID;
    }

    public String getIsPayed() {
        return isPayed;
    }

    public void setIsPayed(String isPayed) {
        this.isPayed = isPayed;
    }

    public String getPriceCode() {
        return priceCode;
    }

    public void setPriceCode(String priceCode) {
        this.priceCode = priceCode;
    }

    public int getPriceVal() {
        return priceVal;
    }

    public void setPriceVal(int priceVal) {
        this.priceVal = priceVal;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getOpenAccountRequestId() {
        return openAccountRequestId;
    }

    public void setOpenAccountRequestId(String openAccountRequestId) {
        this.openAccountRequestId = openAccountRequestId;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public boolean isNotPreRecordCard() {
        return notPreRecordCard;
    }

    public void setNotPreRecordCard(boolean notPreRecordCard) {
        this.notPreRecordCard = notPreRecordCard;
    }
}
