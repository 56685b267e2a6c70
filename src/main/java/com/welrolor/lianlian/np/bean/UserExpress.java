package com.welrolor.lianlian.np.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The staff's performance report of a period: per member of staff (subDatas) and the sum (adminSumData).
 */
public class UserExpress implements Serializable {
    private String endTime;
    private SubData adminSumData;
    private List<SubData> subDatas;

    public String getEndTime() {
        return endTime;
    }

    public SubData getAdminSumData() {
        return adminSumData;
    }

    public List<SubData> getSubDatas() {
        return subDatas;
    }

    /**
     * A member of staff's (or the sum's) figures, each by day, week and month.
     */
    public static class SubData implements Serializable {
        private String userName;
        private String endTime;
        private Item actualAmount;
        private Item returnAmount;
        private Item revenue;
        private Item newPurchase;
        private Item renew;
        private Item cardRevenue;
        private Item courseRevenue;
        private Item signCourseCount;
        private Item signDuration;
        private Item addCustomer;
        private Item addCardedCustomer;
        private Item addPriCourseCustomer;

        public String getUserName() {
            return userName;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public Item getActualAmount() {
            return actualAmount;
        }

        public Item getReturnAmount() {
            return returnAmount;
        }

        public Item getRevenue() {
            return revenue;
        }

        public Item getNewPurchase() {
            return newPurchase;
        }

        public Item getRenew() {
            return renew;
        }

        public Item getCardRevenue() {
            return cardRevenue;
        }

        public Item getCourseRevenue() {
            return courseRevenue;
        }

        public Item getSignCourseCount() {
            return signCourseCount;
        }

        public Item getSignDuration() {
            return signDuration;
        }

        public Item getAddCustomer() {
            return addCustomer;
        }

        public Item getAddCardedCustomer() {
            return addCardedCustomer;
        }

        public Item getAddPriCourseCustomer() {
            return addPriCourseCustomer;
        }
    }

    /**
     * A figure by day, week and month.
     */
    public static class Item implements Serializable {
        private Double day;
        private Double week;
        private Double month;

        public Double getDay() {
            return day;
        }

        public Double getWeek() {
            return week;
        }

        public Double getMonth() {
            return month;
        }
    }
}
