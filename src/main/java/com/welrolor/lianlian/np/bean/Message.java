package com.welrolor.lianlian.np.bean;

import java.io.Serializable;

/**
 * A message of the notification list: type (13..17 tasks, 20 approvals, 32 JSON content ...), the record it
 * is about (detailId), status 0 = unread.
 */
public class Message implements Serializable {
    private Long id;
    private Integer type;
    private String title;
    private String content;
    private String detail;
    private Long detailId;
    private Integer status;
    private String createTime;

    public Long getId() {
        return id;
    }

    public Integer getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getDetail() {
        return detail;
    }

    public Long getDetailId() {
        return detailId;
    }

    public Integer getStatus() {
        return status;
    }

    public String getCreateTime() {
        return createTime;
    }
}
