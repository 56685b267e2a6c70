package com.welrolor.context.bean;

/**
 * Row of the per-task count query over call_task_details: task id and its number of rows.
 */
public class CallTaskDetailsCount {
    private Long taskId;
    private Integer count;

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public void setCount(Integer count) {
        this.count = count;
    }
}
