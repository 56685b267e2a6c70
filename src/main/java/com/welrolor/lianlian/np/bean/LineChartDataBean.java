package com.welrolor.lianlian.np.bean;

import java.io.Serializable;

/**
 * A month of a target chart: target and actual as texts.
 */
public class LineChartDataBean implements Serializable {
    private Integer month;
    private String target;
    private String actual;

    public Integer getMonth() {
        return month;
    }

    public String getTarget() {
        return target;
    }

    public String getActual() {
        return actual;
    }
}
