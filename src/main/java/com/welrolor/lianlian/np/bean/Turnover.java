/*
 * Carries turnover totals as four strings and matching per-date series as lists, with turnoverDate
 * holding the labels for the Long series. Every value is stored and returned as set, without
 * computation.
 */
package com.welrolor.lianlian.np.bean;

import com.welrolor.context.bean.base.HttpResponse;

import java.util.List;

public class Turnover extends HttpResponse {

    /**
     * Totals are Strings, so summing or comparing them needs parsing; they are not derived from
     * the lists below.
     */
    private String total;
    private String course;
    private String card;
    private String gateCard;
    /**
     * Nothing here keeps the series and turnoverDate the same length, so code that pairs a date
     * with a value by index must check sizes first.
     */
    private List<Long> courseTurnover;
    private List<String> turnoverDate;
    /**
     * Each list is returned as the stored reference and is null until set.
     */
    private List<Long> cardTurnover;
    private List<Long> gateCardTurnover;
    private List<Long> totalTurnover;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<Long> getCourseTurnover() {
        return courseTurnover;
    }

    public void setCourseTurnover(List<Long> courseTurnover) {
        this.courseTurnover = courseTurnover;
    }

    public List<String> getTurnoverDate() {
        return turnoverDate;
    }

    public void setTurnoverDate(List<String> turnoverDate) {
        this.turnoverDate = turnoverDate;
    }

    public List<Long> getCardTurnover() {
        return cardTurnover;
    }

    public void setCardTurnover(List<Long> cardTurnover) {
        this.cardTurnover = cardTurnover;
    }

    public List<Long> getGateCardTurnover() {
        return gateCardTurnover;
    }

    public void setGateCardTurnover(List<Long> gateCardTurnover) {
        this.gateCardTurnover = gateCardTurnover;
    }

    public List<Long> getTotalTurnover() {
        return totalTurnover;
    }

    public void setTotalTurnover(List<Long> totalTurnover) {
        this.totalTurnover = totalTurnover;
    }

    public String getCourse() {
        return course;
    }

    public void setCourse(String course) {
        this.course = course;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public String getGateCard() {
        return gateCard;
    }

    public void setGateCard(String gateCard) {
        this.gateCard = gateCard;
    }
}
