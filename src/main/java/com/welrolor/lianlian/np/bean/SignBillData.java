package com.welrolor.lianlian.np.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Signed bills of a period: how many, their amount and the bills.
 */
public class SignBillData implements Serializable {
    private Integer total;
    private String totalAmount;
    private List<SignBill> bills;

    public Integer getTotal() {
        return total;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public List<SignBill> getBills() {
        return bills;
    }

    /**
     * A signed bill: the member, what was sold and for how much, when.
     */
    public static class SignBill implements Serializable {
        private String customerName;
        private String sex;
        private String avatarUrl;
        private String productName;
        private String productType;
        private String payAmount;
        private String signBillTime;

        public String getCustomerName() {
            return customerName;
        }

        public String getSex() {
            return sex;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductType() {
            return productType;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public String getSignBillTime() {
            return signBillTime;
        }
    }
}
