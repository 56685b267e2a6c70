package com.welrolor.lianlian.np.bean;

import java.io.Serializable;
import java.util.Objects;

/**
 * A number range of a search (start and end as typed; empty = open). Equal when both ends are, which is how a
 * range is matched to the preset chips.
 */
public class NumberSpace implements Serializable {
    private String startNumber;
    private String endNumber;

    public NumberSpace(String startNumber, String endNumber) {
        this.startNumber = startNumber;
        this.endNumber = endNumber;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NumberSpace)) {
            return false;
        }
        NumberSpace other = (NumberSpace) o;
        return Objects.equals(startNumber, other.startNumber) && Objects.equals(endNumber, other.endNumber);
    }

    @Override
    public int hashCode() {
        return Objects.hash(startNumber, endNumber);
    }

    public String getStartNumber() {
        return startNumber;
    }

    public void setStartNumber(String startNumber) {
        this.startNumber = startNumber;
    }

    public String getEndNumber() {
        return endNumber;
    }

    public void setEndNumber(String endNumber) {
        this.endNumber = endNumber;
    }
}
