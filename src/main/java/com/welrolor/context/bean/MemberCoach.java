package com.welrolor.context.bean;

import java.io.Serializable;

/**
 * A coach following a member; type 0 is the main coach.
 */
public class MemberCoach implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long coachId;
    private String coachName;
    private String deptName;
    private Integer type;

    public Long getCoachId() {
        return coachId;
    }

    public String getCoachName() {
        return coachName;
    }

    public String getDeptName() {
        return deptName;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
