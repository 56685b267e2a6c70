package com.welrolor.localcall.bean;

import java.io.Serializable;

/**
 * A call placed for a web call task, kept by number until its record is reported.
 */
public class WebCallTask implements Serializable {
    private static final long serialVersionUID = 1L;

    private String phone;
    private long callTime;
    private String taskId;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public long getCallTime() {
        return callTime;
    }

    public void setCallTime(long callTime) {
        this.callTime = callTime;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
