package com.welrolor.phone.bean;

import com.welrolor.context.bean.Customer;

import java.io.Serializable;

/**
 * Reply of the SIM call pre-check /call/simCallPhone. type: 1 or 2 the server warns about the
 * number (msg is shown), anything else the call may go ahead. customer is the customer found for
 * the number, callTime the time the server registered for this call.
 */
public class ISimRiskControlBean implements Serializable {

    private String httpStatus;
    private String msg;
    private int type;
    private int isClue;
    private Customer customer;
    private String callTime;

    public String getHttpStatus() {
        return httpStatus;
    }

    public void setHttpStatus(String httpStatus) {
        this.httpStatus = httpStatus;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIsClue() {
        return isClue;
    }

    public void setIsClue(int isClue) {
        this.isClue = isClue;
    }

    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public String getCallTime() {
        return callTime;
    }

    public void setCallTime(String callTime) {
        this.callTime = callTime;
    }
}
