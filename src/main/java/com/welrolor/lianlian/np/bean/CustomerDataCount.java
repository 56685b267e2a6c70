package com.welrolor.lianlian.np.bean;

import java.io.Serializable;

/**
 * How many records of one kind a customer has (posted to update a tab's badge). page is the class
 * of the page that lists them, so the count goes on that page's tab.
 */
public class CustomerDataCount implements Serializable {
    private long customerId;
    private int count;
    private Class<?> page;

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

    public Class<?> getPage() {
        return page;
    }

    public void setPage(Class<?> page) {
        this.page = page;
    }
}
