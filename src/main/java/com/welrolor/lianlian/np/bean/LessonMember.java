package com.welrolor.lianlian.np.bean;

import java.io.Serializable;

/**
 * A member booked on a lesson: card (cardCategory 1 = days left validDays, 2 = times left count), booking status
 * (0/5 cancelled, 1 booked, 2/3 consumed, 4 waiting), how many places (appointmentNumber); signFlag = the coach
 * may sign the lesson for the member.
 */
public class LessonMember implements Serializable {
    private Long id;
    private String customerName;
    private String phone;
    private String sex;
    private String avatarUrl;
    private Integer cardCategory;
    private Integer validDays;
    private Integer count;
    private Integer status;
    private Integer appointmentNumber;
    private boolean signFlag;

    public Long getId() {
        return id;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getPhone() {
        return phone;
    }

    public String getSex() {
        return sex;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public Integer getCardCategory() {
        return cardCategory;
    }

    public Integer getValidDays() {
        return validDays;
    }

    public Integer getCount() {
        return count;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getAppointmentNumber() {
        return appointmentNumber;
    }

    public boolean isSignFlag() {
        return signFlag;
    }

    public void setSignFlag(boolean signFlag) {
        this.signFlag = signFlag;
    }
}
