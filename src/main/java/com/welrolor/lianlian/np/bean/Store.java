package com.welrolor.lianlian.np.bean;

import java.io.Serializable;

/**
 * A store (branch) of the company: the user works in one at a time.
 */
public class Store implements Serializable {
    private String id;
    private String name;
    private String smallLogoUrl;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSmallLogoUrl() {
        return smallLogoUrl;
    }
}
