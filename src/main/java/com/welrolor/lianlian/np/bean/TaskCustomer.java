package com.welrolor.lianlian.np.bean;

import java.io.Serializable;

/**
 * A customer of a to-do task, with its phones (hideType says how to show them), its task state and the SMS
 * to send it.
 */
public class TaskCustomer implements Serializable {
    private Long id;
    private Long taskId;
    private Long customerId;
    private String name;
    private String customerName;
    private String phone;
    private String urgentPhone;
    private String customerPhone1;
    private String customerPhone2;
    private String hideType;
    private String isAddWechat;
    private Integer taskStatus;
    private String smsContent;

    public void setId(Long id) {
        this.id = id;
    }

    public Long getTaskId() {
        return taskId;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUrgentPhone(String urgentPhone) {
        this.urgentPhone = urgentPhone;
    }

    public String getCustomerPhone1() {
        return customerPhone1;
    }

    public String getCustomerPhone2() {
        return customerPhone2;
    }

    public String getHideType() {
        return hideType;
    }

    public String getIsAddWechat() {
        return isAddWechat;
    }

    public Integer getTaskStatus() {
        return taskStatus;
    }

    public String getSmsContent() {
        return smsContent;
    }
}
