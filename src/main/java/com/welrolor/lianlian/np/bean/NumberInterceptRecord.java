package com.welrolor.lianlian.np.bean;

import java.io.Serializable;

/**
 * A number the interception refused.
 */
public class NumberInterceptRecord implements Serializable {
    private String phone;

    public String getPhone() {
        return phone;
    }
}
