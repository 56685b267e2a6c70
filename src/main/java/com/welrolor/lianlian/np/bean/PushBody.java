package com.welrolor.lianlian.np.bean;

import java.io.Serializable;

/**
 * A pushed call event of the older push code: type, when (ms), and its data.
 */
public class PushBody implements Serializable {
    private String type;
    private long time;
    private DataBean data;

    public String getType() {
        return type;
    }

    public long getTime() {
        return time;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The call the event is about: the numbers, the X-number binding, and the customer or clue (isClue "1").
     */
    public static class DataBean implements Serializable {
        private String phone;
        private String callId;
        private String customerName;
        private String content;
        private String isClue;
        private BindInfo bindInfo;
        private ClueBean clues;
        private CustomersBean customers;

        public String getPhone() {
            return phone;
        }

        public String getCallId() {
            return callId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getContent() {
            return content;
        }

        public String getIsClue() {
            return isClue;
        }

        public BindInfo getBindInfo() {
            return bindInfo;
        }

        public ClueBean getClues() {
            return clues;
        }

        public CustomersBean getCustomers() {
            return customers;
        }

        /**
         * The clue of the call, as the push gives it.
         */
        public static class ClueBean extends Clue {
        }

        /**
         * The customer of the call, as the push gives it (customerId instead of id).
         */
        public static class CustomersBean extends Customer {
            private String customerId;
            private String nextContactTime;

            public String getCustomerId() {
                return customerId;
            }

            public String getNextContactTime() {
                return nextContactTime;
            }

            public void setNextContactTime(String nextContactTime) {
                this.nextContactTime = nextContactTime;
            }
        }
    }
}
