package com.welrolor.lianlian.np.bean;

import java.io.Serializable;

/**
 * A staff member's target of a month (performance or talk): target and actual as texts.
 */
public class UserTarget implements Serializable {
    private Long id;
    private Long userId;
    private String name;
    private String target;
    private String actual;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getActual() {
        return actual;
    }
}
