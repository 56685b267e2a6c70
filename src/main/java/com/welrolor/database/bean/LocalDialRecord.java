package com.welrolor.database.bean;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * A call dialled on this device (table local_dial_record): the number and its area, when
 * ("yyyy-MM-dd HH:mm:ss"), the direction (2 = outgoing) and, for a customer, its id, name, stage
 * and sex as shown at the time.
 */
@Entity(tableName = "local_dial_record")
public class LocalDialRecord implements Serializable {

    private static final long serialVersionUID = 1L;

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private long id;

    @ColumnInfo(name = "phone")
    private String phone;

    @ColumnInfo(name = "call_time")
    private String callTime;

    @ColumnInfo(name = "call_type")
    private Integer callType;

    @ColumnInfo(name = "phone_area")
    private String phoneArea;

    @ColumnInfo(name = "name")
    private String name;

    @ColumnInfo(name = "customer_id")
    private Long customerId;

    @ColumnInfo(name = "stage")
    private String stage;

    @ColumnInfo(name = "gender")
    private String gender;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCallTime() {
        return callTime;
    }

    public void setCallTime(String callTime) {
        this.callTime = callTime;
    }

    public Integer getCallType() {
        return callType;
    }

    public void setCallType(Integer callType) {
        this.callType = callType;
    }

    public String getPhoneArea() {
        return phoneArea;
    }

    public void setPhoneArea(String phoneArea) {
        this.phoneArea = phoneArea;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }
}
