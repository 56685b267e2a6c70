package com.welrolor.lianlian.np.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A coach's (or membership consultant's) schedule: the members to meet.
 */
public class Schedule implements Serializable {
    private String coachName;
    private String membershipName;
    private List<ScheduleMember> list;

    public String getCoachName() {
        return coachName;
    }

    public String getMembershipName() {
        return membershipName;
    }

    public List<ScheduleMember> getList() {
        return list;
    }

    /**
     * A member's appointment: who, where (fieldName) and when.
     */
    public static class ScheduleMember implements Serializable {
        private String memberName;
        private String memberSex;
        private String avatarUrl;
        private String fieldName;
        private String time;

        public String getMemberName() {
            return memberName;
        }

        public String getMemberSex() {
            return memberSex;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getFieldName() {
            return fieldName;
        }

        public String getTime() {
            return time;
        }
    }
}
