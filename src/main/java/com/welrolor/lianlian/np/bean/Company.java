package com.welrolor.lianlian.np.bean;

import java.io.Serializable;

/**
 * A company the user belongs to (login with several companies, password reset).
 */
public class Company implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
