package com.welrolor.lianlian.np.bean;

import java.io.Serializable;

/**
 * An SMS sent to or received from a customer: dataSource "1" sent by the user, "2" received; sender and
 * receiver numbers, the customer it belongs to, when it was sent.
 */
public class SmsRecord implements Serializable {
    private String id;
    private String customerId;
    private String customerName;
    private String name;
    private String dataSource;
    private String sender;
    private String receiver;
    private String smsContent;
    private String transferTime;

    public String getId() {
        return id;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getName() {
        return name;
    }

    public String getDataSource() {
        return dataSource;
    }

    public String getSender() {
        return sender;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getSmsContent() {
        return smsContent;
    }

    public String getTransferTime() {
        return transferTime;
    }
}
