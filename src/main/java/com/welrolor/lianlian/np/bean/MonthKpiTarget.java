package com.welrolor.lianlian.np.bean;

import java.io.Serializable;

/**
 * A month's performance target as the app sends it (month 1..12, amount as typed).
 */
public class MonthKpiTarget implements Serializable {
    private Integer month;
    private String amount;

    public void setMonth(Integer month) {
        this.month = month;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
