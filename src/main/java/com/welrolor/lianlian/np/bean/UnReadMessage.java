package com.welrolor.lianlian.np.bean;

import java.io.Serializable;

/**
 * How many unread messages a bottom tab (by its fragment name) has.
 */
public class UnReadMessage implements Serializable {
    private String fragmentName;
    private int unReadCount;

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
