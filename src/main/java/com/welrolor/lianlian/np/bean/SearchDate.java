package com.welrolor.lianlian.np.bean;

import java.io.Serializable;
import java.util.Date;

/**
 * A date range picked in a search; either end may be open (null).
 */
public class SearchDate implements Serializable {
    private Date beginDate;
    private Date endDate;

    public SearchDate(Date beginDate, Date endDate) {
        this.beginDate = beginDate;
        this.endDate = endDate;
    }

    public Date getBeginDate() {
        return beginDate;
    }

    public Date getEndDate() {
        return endDate;
    }
}
