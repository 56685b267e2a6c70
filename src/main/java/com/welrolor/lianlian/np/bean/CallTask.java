package com.welrolor.lianlian.np.bean;

import java.io.Serializable;

/**
 * A call task (server side): its name, when it was made and its progress (numbers called / succeeded of the
 * total). task_id is the id the task's requests use.
 */
public class CallTask implements Serializable {
    private Long id;
    private Long task_id;
    private String taskName;
    private int totalCount;
    private int callCount;
    private int sucCount;
    private String ctime;

    public Long getId() {
        return id;
    }

    public Long getTask_id() {
        return task_id;
    }

    public String getTaskName() {
        return taskName;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getCallCount() {
        return callCount;
    }

    public int getSucCount() {
        return sucCount;
    }

    public String getCtime() {
        return ctime;
    }
}
