package com.welrolor.context.bean;

import java.io.Serializable;

/**
 * The call task being worked through in batch calling: its id, name, size and the index of
 * the number reached.
 */
public class CallTaskBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long taskId;
    private String taskName;
    private int taskTotal;
    private int taskIndex;

    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public int getTaskTotal() {
        return taskTotal;
    }

    public void setTaskTotal(int taskTotal) {
        this.taskTotal = taskTotal;
    }

    public int getTaskIndex() {
        return taskIndex;
    }

    public void setTaskIndex(int taskIndex) {
        this.taskIndex = taskIndex;
    }
}
