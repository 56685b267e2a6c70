package com.welrolor.lianlian.np.bean;

import java.io.Serializable;
import java.util.Objects;

/**
 * An appointment to remind of: the member, where and when ("yyyy-MM-dd HH:mm"). Equal when all three are, so
 * the stored reminders hold each appointment once.
 */
public class SimpleSchedule implements Serializable {
    private String memberName;
    private String fieldName;
    private String time;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SimpleSchedule)) {
            return false;
        }
        SimpleSchedule other = (SimpleSchedule) o;
        return Objects.equals(memberName, other.memberName) && Objects.equals(fieldName, other.fieldName)
                && Objects.equals(time, other.time);
    }

    @Override
    public int hashCode() {
        return Objects.hash(memberName, fieldName, time);
    }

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
