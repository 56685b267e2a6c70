package com.welrolor.lianlian.np.bean;

import java.io.Serializable;

/**
 * A chip of a selector: its title, the int value it stands for, and an optional count shown after the title.
 */
public class SelectorBean implements Serializable {
    private String title;
    private int type;
    private String count;

    public SelectorBean(String title, int type, String count) {
        this.title = title;
        this.type = type;
        this.count = count;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
