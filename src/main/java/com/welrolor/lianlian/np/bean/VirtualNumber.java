package com.welrolor.lianlian.np.bean;

import com.welrolor.lianlian.np.bean.base.BaseHttpResponse;

/**
 * Answer of the X-number query of the older call code: the binding, the call id and the customer.
 */
public class VirtualNumber extends BaseHttpResponse {
    private BindInfo bindInfo;
    private String callId;
    private Customer customers;

    public BindInfo getBindInfo() {
        return bindInfo;
    }

    public String getCallId() {
        return callId;
    }

    public Customer getCustomers() {
        return customers;
    }
}
