package com.welrolor.lianlian.np.bean;

import java.io.Serializable;

/**
 * A customer pool (id = the configuration's item code, name its name).
 */
public class CustomerPool implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
