package com.welrolor.lianlian.np.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A staff member's performance target chart: the year's target, what was reached and by month.
 */
public class UserKpiLineChart implements Serializable {
    private String target;
    private String actual;
    private List<LineChartDataBean> lineChartData;

    public String getTarget() {
        return target;
    }

    public String getActual() {
        return actual;
    }

    public List<LineChartDataBean> getLineChartData() {
        return lineChartData;
    }
}
