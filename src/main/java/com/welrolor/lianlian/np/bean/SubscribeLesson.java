package com.welrolor.lianlian.np.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.welrolor.context.bean.Customer;

import java.io.Serializable;
import java.util.List;

/**
 * A booked lesson of the schedule lists: category 1 personal, 2 group lesson (also the row layout), its time
 * (startTime / endTime, *S "HH:mm", startTimeO the full start), coach, store, capacity and booking members;
 * status 0 not started, 4 started, 1 done, 5 cancelled, 101 signed, 102 not signed; cancelState 1 cancelled.
 */
public class SubscribeLesson implements Serializable, MultiItemEntity {
    private Long courseId;
    private Long courseScheduleId;
    private Integer category;
    private String courseName;
    private String coachName;
    private String deptName;
    private String date;
    private String startTime;
    private String endTime;
    private String startTimeS;
    private String endTimeS;
    private String startTimeO;
    /** the lesson's time as the info screen shows it */
    private String infoTime;
    private Integer groupMax;
    private Integer reservedNumber;
    private Integer status;
    private int cancelState;
    private List<Customer> customerList;

    /** The row layout: by category (1 personal, 2 group lesson). */
    @Override
    public int getItemType() {
        return category == null ? 0 : category;
    }

    public Long getCourseId() {
        return courseId;
    }

    public Long getCourseScheduleId() {
        return courseScheduleId;
    }

    public Integer getCategory() {
        return category;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCoachName() {
        return coachName;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getDate() {
        return date;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getStartTimeS() {
        return startTimeS;
    }

    public String getEndTimeS() {
        return endTimeS;
    }

    public String getStartTimeO() {
        return startTimeO;
    }

    public String getInfoTime() {
        return infoTime;
    }

    public void setInfoTime(String infoTime) {
        this.infoTime = infoTime;
    }

    public Integer getGroupMax() {
        return groupMax;
    }

    public Integer getReservedNumber() {
        return reservedNumber;
    }

    public Integer getStatus() {
        return status;
    }

    public int getCancelState() {
        return cancelState;
    }

    public List<Customer> getCustomerList() {
        return customerList;
    }
}
