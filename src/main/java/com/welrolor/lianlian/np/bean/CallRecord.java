package com.welrolor.lianlian.np.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * A record of the customer's history as the record lists show it: a call (followType 1), an SMS (2) or a
 * follow-up note (4). For calls: caller / called numbers and their areas, the line type (callType 0 X number,
 * 1 SIP, 2 SIM, 3 call-back), direction (type 1 in, 2 out), result, duration in seconds and the recording;
 * dataSource 1 / 3 = the customer is the called party. clue 1 = the record belongs to a clue.
 */
public class CallRecord implements Serializable, MultiItemEntity {
    private long id;
    private String recorderId;
    private int type;
    private int callType;
    private Integer dataSource;
    private int followType;
    private String callResult;
    private String callResultStatus;
    private Integer callDuration;
    private String beginTime;
    private String caller;
    private String called;
    private String callerArea;
    private String calledArea;
    private String customerName;
    private String customerPhone;
    private Long customerId;
    private Integer clue;
    private String name;
    private String userPhone;
    private String xPhone;
    private String content;
    private String creatorName;
    private String ctime;
    private String recordFileUrl;
    private String copyPhoneNumber;

    /** The row layout: by the kind of record (1 call, 2 SMS, 4 follow-up). */
    @Override
    public int getItemType() {
        return followType;
    }

    public long getId() {
        return id;
    }

    public String getRecorderId() {
        return recorderId;
    }

    public int getType() {
        return type;
    }

    public int getCallType() {
        return callType;
    }

    public Integer getDataSource() {
        return dataSource;
    }

    public int getFollowType() {
        return followType;
    }

    public String getCallResult() {
        return callResult;
    }

    public String getCallResultStatus() {
        return callResultStatus;
    }

    public Integer getCallDuration() {
        return callDuration;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getCaller() {
        return caller;
    }

    public String getCalled() {
        return called;
    }

    public String getCallerArea() {
        return callerArea;
    }

    public String getCalledArea() {
        return calledArea;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public Integer getClue() {
        return clue;
    }

    public String getName() {
        return name;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getxPhone() {
        return xPhone;
    }

    public String getContent() {
        return content;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public String getCtime() {
        return ctime;
    }

    public String getRecordFileUrl() {
        return recordFileUrl;
    }

    public String getCopyPhoneNumber() {
        return copyPhoneNumber;
    }

    public void setCopyPhoneNumber(String copyPhoneNumber) {
        this.copyPhoneNumber = copyPhoneNumber;
    }
}
