package com.welrolor.lianlian.np.bean;

import java.io.Serializable;

/**
 * A lesson (course) of the fitness edition as the buy / subscribe screens list it: personal lessons (groupType
 * 2 = one coach to groupMax members, else 1V1) with price, number of lessons and validity, and group lessons
 * with their schedule (startTime / endTime, *S = "HH:mm" texts), capacity (groupMin..groupMax, reservedNumber
 * booked), cancelState 2 = cancelled, closeState 1 = closed, flag = can still be booked.
 */
public class Lesson implements Serializable {
    private Long id;
    private Long courseId;
    private String courseName;
    private String coachName;
    private String deptName;
    private String background;
    private Double price;
    private Integer number;
    private Integer groupType;
    private Integer groupMin;
    private Integer groupMax;
    private Integer reservedNumber;
    /** 1 sales, 2 invitation */
    private Integer salesType;
    private String effectiveDays;
    private Integer timeValidity;
    private String date;
    private String startTime;
    private String endTime;
    private String startTimeS;
    private String endTimeS;
    private int cancelState;
    private int closeState;
    private Boolean flag;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCourseId() {
        return courseId;
    }

    public void setCourseId(Long courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCoachName() {
        return coachName;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getBackground() {
        return background;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Integer getNumber() {
        return number;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public Integer getGroupType() {
        return groupType;
    }

    public void setGroupType(Integer groupType) {
        this.groupType = groupType;
    }

    public Integer getGroupMin() {
        return groupMin;
    }

    public Integer getGroupMax() {
        return groupMax;
    }

    public void setGroupMax(Integer groupMax) {
        this.groupMax = groupMax;
    }

    public Integer getReservedNumber() {
        return reservedNumber;
    }

    public Integer getSalesType() {
        return salesType;
    }

    public void setSalesType(Integer salesType) {
        this.salesType = salesType;
    }

    public String getEffectiveDays() {
        return effectiveDays;
    }

    public void setEffectiveDays(String effectiveDays) {
        this.effectiveDays = effectiveDays;
    }

    public Integer getTimeValidity() {
        return timeValidity;
    }

    public void setTimeValidity(Integer timeValidity) {
        this.timeValidity = timeValidity;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getStartTimeS() {
        return startTimeS;
    }

    public void setStartTimeS(String startTimeS) {
        this.startTimeS = startTimeS;
    }

    public String getEndTimeS() {
        return endTimeS;
    }

    public void setEndTimeS(String endTimeS) {
        this.endTimeS = endTimeS;
    }

    public int getCancelState() {
        return cancelState;
    }

    public int getCloseState() {
        return closeState;
    }

    public Boolean getFlag() {
        return flag;
    }
}
