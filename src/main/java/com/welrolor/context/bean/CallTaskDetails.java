package com.welrolor.context.bean;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * One number of a call task (table call_task_details): the callee and its area, whether it
 * has been called (status) and how the call went (calleeStatus), the call time and ctime as text.
 */
@Entity(tableName = "call_task_details")
public class CallTaskDetails implements Serializable {
    private static final long serialVersionUID = 1L;

    @PrimaryKey
    private long id;
    @ColumnInfo(name = "task_id")
    private long taskId;
    private String callee;
    @ColumnInfo(name = "callee_area")
    private String calleeArea;
    @ColumnInfo(name = "callee_status")
    private int calleeStatus;
    private int status;
    @ColumnInfo(name = "call_time")
    private String callTime;
    private int extend1;
    private int extend2;
    private int extend3;
    private String extend4;
    private String extend5;
    private String extend6;
    private String ctime;
    /** 1 marks a deleted row */
    private int deleted;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public String getCallee() {
        return callee;
    }

    public void setCallee(String callee) {
        this.callee = callee;
    }

    public String getCalleeArea() {
        return calleeArea;
    }

    public void setCalleeArea(String calleeArea) {
        this.calleeArea = calleeArea;
    }

    public int getCalleeStatus() {
        return calleeStatus;
    }

    public void setCalleeStatus(int calleeStatus) {
        this.calleeStatus = calleeStatus;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCallTime() {
        return callTime;
    }

    public void setCallTime(String callTime) {
        this.callTime = callTime;
    }

    public int getExtend1() {
        return extend1;
    }

    public void setExtend1(int extend1) {
        this.extend1 = extend1;
    }

    public int getExtend2() {
        return extend2;
    }

    public void setExtend2(int extend2) {
        this.extend2 = extend2;
    }

    public int getExtend3() {
        return extend3;
    }

    public void setExtend3(int extend3) {
        this.extend3 = extend3;
    }

    public String getExtend4() {
        return extend4;
    }

    public void setExtend4(String extend4) {
        this.extend4 = extend4;
    }

    public String getExtend5() {
        return extend5;
    }

    public void setExtend5(String extend5) {
        this.extend5 = extend5;
    }

    public String getExtend6() {
        return extend6;
    }

    public void setExtend6(String extend6) {
        this.extend6 = extend6;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public int getDeleted() {
        return deleted;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }
}
