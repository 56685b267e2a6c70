package com.welrolor.lianlian.np.bean;

import java.io.Serializable;

/**
 * A member of staff's figures for the ranking lists: amounts in hundredths (total, course, card, gateCard) or
 * lesson counts (privateCount, groupCount); ranking is the place, set by the app from the list order.
 */
public class UserStatistics implements Serializable {
    private String name;
    private String deptName;
    private String total;
    private String course;
    private String card;
    private String gateCard;
    private String privateCount;
    private String groupCount;
    private Integer ranking;

    public String getName() {
        return name;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getTotal() {
        return total;
    }

    public String getCourse() {
        return course;
    }

    public String getCard() {
        return card;
    }

    public String getGateCard() {
        return gateCard;
    }

    public String getPrivateCount() {
        return privateCount;
    }

    public String getGroupCount() {
        return groupCount;
    }

    public Integer getRanking() {
        return ranking;
    }

    public void setRanking(Integer ranking) {
        this.ranking = ranking;
    }
}
