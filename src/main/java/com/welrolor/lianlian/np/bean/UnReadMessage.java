package com.welrolor.lianlian.np.bean;

import java.io.Serializable;
import java.util.Objects;

/**
 * How many unread messages a bottom tab (by its fragment name) has. Equal when the tab is the same, so a new
 * count replaces the tab's old one.
 */
public class UnReadMessage implements Serializable {
    private String fragmentName;
    private int unReadCount;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UnReadMessage)) {
            return false;
        }
        return Objects.equals(fragmentName, ((UnReadMessage) o).fragmentName);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(fragmentName);
    }

    public String getFragmentName() {
        return fragmentName;
    }

    public void setFragmentName(String fragmentName) {
        this.fragmentName = fragmentName;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }
}
