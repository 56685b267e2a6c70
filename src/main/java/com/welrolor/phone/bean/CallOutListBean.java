package com.welrolor.phone.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One entry of the batch-call queue kept in WindowCacheApp: the numbers of one customer (the
 * first is dialled), the call task it belongs to and when it was last called.
 */
public class CallOutListBean implements Serializable {

    private Long taskId;
    private String lastCallTime;
    private List<PhoneBean> phones;

    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public String getLastCallTime() {
        return lastCallTime;
    }

    public void setLastCallTime(String lastCallTime) {
        this.lastCallTime = lastCallTime;
    }

    public List<PhoneBean> getPhones() {
        return phones;
    }

    public void setPhones(List<PhoneBean> phones) {
        this.phones = phones;
    }

    /**
     * A number: the clear one that is dialled and the one shown (masked per the company's
     * number-display rule).
     */
    public static class PhoneBean implements Serializable {
        private String phone;
        private String hPhone;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String gethPhone() {
            return hPhone;
        }

        public void sethPhone(String hPhone) {
            this.hPhone = hPhone;
        }
    }
}
