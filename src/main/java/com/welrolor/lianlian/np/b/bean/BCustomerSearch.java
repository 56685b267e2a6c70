package com.welrolor.lianlian.np.b.bean;

import java.io.Serializable;

/**
 * The B edition's customer list filter (/customerb/query, /customerb/queryPool): each value goes to the query
 * as is. contactflag: which contact state to list.
 */
public class BCustomerSearch implements Serializable {
    private String name;
    private String user;
    private String stage;
    private String industry;
    private String intention;
    private String source;
    private String contactflag;
    private String ctimeStart;
    private String ctimeEnd;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUser() {
        return user;
    }

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getIntention() {
        return intention;
    }

    public void setIntention(String intention) {
        this.intention = intention;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getContactflag() {
        return contactflag;
    }

    public void setContactflag(String contactflag) {
        this.contactflag = contactflag;
    }

    public String getCtimeStart() {
        return ctimeStart;
    }

    public String getCtimeEnd() {
        return ctimeEnd;
    }
}
