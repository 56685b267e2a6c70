package com.welrolor.lianlian.np.bean;

import java.io.Serializable;

/**
 * An SMS template the company set up.
 */
public class SmsTemplate implements Serializable {
    private Long id;
    private String name;
    private String content;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
