package com.welrolor.context.bean;

import com.welrolor.context.bean.base.HttpResponse;

/**
 * Answer of "next number of a call task": the phone to dial next and how many numbers of the
 * task have been called so far.
 */
public class CallTaskNextCustomer extends HttpResponse {
    private String phone;
    private int callCount;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getCallCount() {
        return callCount;
    }
}
