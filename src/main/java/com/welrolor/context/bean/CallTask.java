package com.welrolor.context.bean;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.List;

/**
 * A batch call task kept in the call_task table: its numbers are rows of call_task_details.
 * status 1 is running; executed counts the numbers called out of total. Column extend4 holds
 * executeTime (when the task last ran), which orders the task lists. detailsList is not stored:
 * screens attach the task's rows to it.
 */
@Entity(tableName = "call_task")
public class CallTask implements Serializable {
    private static final long serialVersionUID = 1L;

    @PrimaryKey
    private long id;
    private String name;
    private int total;
    private int executed;
    private int status;
    private int extend1;
    private int extend2;
    private int extend3;
    @ColumnInfo(name = "extend4")
    private String executeTime;
    private String extend5;
    private String extend6;
    private String ctime;
    /** 1 marks a deleted task */
    private int deleted;
    @Ignore
    private List<CallTaskDetails> detailsList;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getExecuted() {
        return executed;
    }

    public void setExecuted(int executed) {
        this.executed = executed;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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

    public String getExecuteTime() {
        return executeTime;
    }

    public void setExecuteTime(String executeTime) {
        this.executeTime = executeTime;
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

    public List<CallTaskDetails> getDetailsList() {
        return detailsList;
    }

    public void setDetailsList(List<CallTaskDetails> detailsList) {
        this.detailsList = detailsList;
    }
}
