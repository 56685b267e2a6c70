package com.welrolor.lianlian.np.bean;

import com.welrolor.context.bean.base.HttpResponse;

/**
 * A to-do task (call / SMS / WeChat customers): what, who made it and who carries it out, when, and its
 * progress (counts of countAll done). contactMode 1 phone, 2 SMS, 6 WeChat; taskStatus 0 = not finished.
 */
public class TaskBean extends HttpResponse {
    private Long id;
    private String name;
    private Integer taskType;
    private String taskObject;
    private Integer taskStatus;
    private Integer contactMode;
    private Integer weChatType;
    private Long createrId;
    private String createName;
    private Long executorId;
    private String executorName;
    private String startTime;
    private String endTime;
    private String timeType;
    private String timeLength;
    private String remark;
    private String marketing;
    private String customerLabel;
    private Long tplId;
    private String smsName;
    private String smsContent;
    private Integer countAll;
    private Integer counts;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public Integer getTaskType() {
        return taskType;
    }

    public String getTaskObject() {
        return taskObject;
    }

    public Integer getTaskStatus() {
        return taskStatus;
    }

    public Integer getContactMode() {
        return contactMode;
    }

    public Integer getWeChatType() {
        return weChatType;
    }

    public Long getCreaterId() {
        return createrId;
    }

    public String getCreateName() {
        return createName;
    }

    public Long getExecutorId() {
        return executorId;
    }

    public String getExecutorName() {
        return executorName;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getTimeType() {
        return timeType;
    }

    public String getTimeLength() {
        return timeLength;
    }

    public String getRemark() {
        return remark;
    }

    public String getMarketing() {
        return marketing;
    }

    public String getCustomerLabel() {
        return customerLabel;
    }

    public Long getTplId() {
        return tplId;
    }

    public String getSmsName() {
        return smsName;
    }

    public String getSmsContent() {
        return smsContent;
    }

    public Integer getCountAll() {
        return countAll;
    }

    public Integer getCounts() {
        return counts;
    }
}
