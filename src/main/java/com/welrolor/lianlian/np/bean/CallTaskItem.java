package com.welrolor.lianlian.np.bean;

import java.io.Serializable;

/**
 * A number of a call task: status 0 not called yet, 1 called; callResultInt the call's result code.
 */
public class CallTaskItem implements Serializable {
    private String customerPhone;
    private int status;
    private Integer callResultInt;

    public String getCustomerPhone() {
        return customerPhone;
    }

    public int getStatus() {
        return status;
    }

    public Integer getCallResultInt() {
        return callResultInt;
    }
}
