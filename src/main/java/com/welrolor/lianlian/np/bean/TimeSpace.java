package com.welrolor.lianlian.np.bean;

import java.io.Serializable;
import java.util.Objects;

/**
 * A time range of a search (start and end as text; empty = open). Two ranges are equal when both ends are,
 * which is how a range is matched to the preset chips.
 */
public class TimeSpace implements Serializable {
    private String startTime;
    private String endTime;

    public TimeSpace(String startTime, String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TimeSpace)) {
            return false;
        }
        TimeSpace other = (TimeSpace) o;
        return Objects.equals(startTime, other.startTime) && Objects.equals(endTime, other.endTime);
    }

    @Override
    public int hashCode() {
        return Objects.hash(startTime, endTime);
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
