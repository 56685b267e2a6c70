package com.welrolor.lianlian.np.bean;

import com.welrolor.lianlian.np.bean.base.WindowData;

import java.util.List;

/**
 * The call window's data of a customer call: the customer (or the customers with that number) and the call.
 */
public class CallCustomer extends WindowData {
    private Customer customer;
    private List<Customer> customers;

    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public List<Customer> getCustomers() {
        return customers;
    }
}
