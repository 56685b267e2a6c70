package com.welrolor.lianlian.np.bean;

import java.io.Serializable;

/**
 * How many records of one kind a customer has (posted to update a tab's badge).
 */
public class CustomerDataCount implements Serializable {
    private long customerId;
    private int count;

    public long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(long customerId) {
        this.customerId = customerId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
