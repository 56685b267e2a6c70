package com.welrolor.lianlian.np.bean;

import java.io.Serializable;

/**
 * An appointment to remind of: the member, where and when ("yyyy-MM-dd HH:mm").
 */
public class SimpleSchedule implements Serializable {
    private String memberName;
    private String fieldName;
    private String time;

    public String getMemberName() {
        return memberName;
    }

    public String getFieldName() {
        return fieldName;
    }

    public String getTime() {
        return time;
    }
}
