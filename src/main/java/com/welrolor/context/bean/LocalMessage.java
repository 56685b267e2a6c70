package com.welrolor.context.bean;

import java.io.Serializable;

/**
 * A notification message kept on the device. type 0 is a notice, 1 a reminder;
 * timestamp is "yyyy-MM-dd HH:mm:ss".
 */
public class LocalMessage implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private int type;
    private String timestamp;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
