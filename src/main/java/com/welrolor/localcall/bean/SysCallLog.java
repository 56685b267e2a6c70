package com.welrolor.localcall.bean;

import java.io.Serializable;

/**
 * One entry of the phone's own call log: number and contact name, start (beginTime, epoch ms)
 * and the same as text (callTime), duration in seconds, direction (callType) and outcome
 * (callResult) as the app's recordings use them, the line number it went through (hostNumber)
 * and the app's call id when the call was placed from the app (0 otherwise).
 */
public class SysCallLog implements Serializable {
    private static final long serialVersionUID = 1L;

    private String phoneNumber;
    private String name;
    private long beginTime;
    private String callTime;
    private int duration;
    private int callType;
    private int callResult;
    private long callId;
    private String hostNumber;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public String getCallTime() {
        return callTime;
    }

    public void setCallTime(String callTime) {
        this.callTime = callTime;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getCallType() {
        return callType;
    }

    public void setCallType(int callType) {
        this.callType = callType;
    }

    public int getCallResult() {
        return callResult;
    }

    public void setCallResult(int callResult) {
        this.callResult = callResult;
    }

    public long getCallId() {
        return callId;
    }

    public void setCallId(long callId) {
        this.callId = callId;
    }

    public String getHostNumber() {
        return hostNumber;
    }

    public void setHostNumber(String hostNumber) {
        this.hostNumber = hostNumber;
    }
}
