package com.welrolor.lianlian.np.bean;

import java.io.Serializable;

/**
 * A WeChat customer label: its group and name (from "group:name"), or, as the server lists them, a group with
 * its label names joined by ",".
 */
public class WeChatLabel implements Serializable {
    private String groupName;
    private String name;
    private String labelNames;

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
