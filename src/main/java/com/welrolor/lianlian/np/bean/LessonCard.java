package com.welrolor.lianlian.np.bean;

import java.io.Serializable;

/**
 * A membership card type that can be sold: category 2 = counted by times (number), else by days; its fee,
 * validity (validDays) and when it starts to count (effectiveWay, effectiveDays).
 */
public class LessonCard implements Serializable {
    private Long id;
    private String name;
    private Integer category;
    private Integer number;
    private String fee;
    private String validDays;
    private Integer effectiveWay;
    private String effectiveDays;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getCategory() {
        return category;
    }

    public Integer getNumber() {
        return number;
    }

    public String getFee() {
        return fee;
    }

    public String getValidDays() {
        return validDays;
    }

    public Integer getEffectiveWay() {
        return effectiveWay;
    }

    public String getEffectiveDays() {
        return effectiveDays;
    }
}
