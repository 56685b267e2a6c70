package com.welrolor.lianlian.np.bean;

import java.io.Serializable;
import java.util.Objects;

/**
 * A WeChat customer label: its group and name (from "group:name"), or, as the server lists them, a group with
 * its label names joined by ",". Two labels are equal when group and name are (selection is kept by value).
 */
public class WeChatLabel implements Serializable {
    private String groupName;
    private String name;
    private String labelNames;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WeChatLabel)) {
            return false;
        }
        WeChatLabel other = (WeChatLabel) o;
        return Objects.equals(groupName, other.groupName) && Objects.equals(name, other.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(groupName, name);
    }
    public WeChatLabel(String groupName, String name) {
        this.groupName = groupName;
        this.name = name;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getName() {
        return name;
    }

    public String getLabelNames() {
        return labelNames;
    }
}
