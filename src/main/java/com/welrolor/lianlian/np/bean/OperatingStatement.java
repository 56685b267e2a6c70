/*
 * Holds one statement period as start and end strings plus a list of Item rows, each row a flat
 * set of per-user and per-date counters and amounts. Nothing here computes or validates anything:
 * values are stored and returned exactly as set. The list returned by getSubDatas is the same
 * instance passed to setSubDatas, so edits made through either reference are shared.
 */
package com.welrolor.lianlian.np.bean;

import java.io.Serializable;
import java.util.List;

public class OperatingStatement implements Serializable {

    /**
     * Kept as raw strings with no date format parsed or checked, so comparing periods means
     * parsing these with whatever format the producer used.
     */
    private String startTime;
    private String endTime;
    /**
     * Null until set; the getter returns the field without substituting an empty list, so callers
     * should check for null before looping.
     */
    private List<Item> subDatas;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public List<Item> getSubDatas() {
        return subDatas;
    }

    public void setSubDatas(List<Item> subDatas) {
        this.subDatas = subDatas;
    }

    /**
     * One row of the statement; every field is a nullable wrapper or a String, so a field missing
     * from the source stays null rather than becoming zero.
     */
    public static class Item {
        /**
         * Amount and count fields are Integer, not int, and unboxing a null one inside arithmetic
         * throws NullPointerException, so sums across rows must treat null as absent.
         */
        private Integer actualAmount;
        private Integer addCardedCustomer;
        private Integer addCustomer;
        private Integer addPriCourseCustomer;
        private Integer cardRevenue;
        /**
         * cid and userId are Long, the only 64-bit fields in the row; compare two of them with
         * equals, since == on boxed Long compares references outside the small cached range.
         */
        private Long cid;
        private Integer courseRevenue;
        /**
         * date is a plain string with no parsing here, so sorting rows by it gives date order only
         * when the producer uses a sortable format.
         */
        private String date;
        private Integer newPurchase;
        private Integer renew;
        private Integer returnAmount;
        private Integer revenue;
        /**
         * roleType is a bare Integer code; no constants or checks here constrain its range.
         */
        private Integer roleType;
        private Integer signCourseCount;
        private Integer signDuration;
        private String title;
        private Long userId;
        private String userName;

        public Integer getActualAmount() {
            return actualAmount;
        }

        public void setActualAmount(Integer actualAmount) {
            this.actualAmount = actualAmount;
        }

        public Integer getAddCardedCustomer() {
            return addCardedCustomer;
        }

        public void setAddCardedCustomer(Integer addCardedCustomer) {
            this.addCardedCustomer = addCardedCustomer;
        }

        public Integer getAddCustomer() {
            return addCustomer;
        }

        public void setAddCustomer(Integer addCustomer) {
            this.addCustomer = addCustomer;
        }

        public Integer getAddPriCourseCustomer() {
            return addPriCourseCustomer;
        }

        public void setAddPriCourseCustomer(Integer addPriCourseCustomer) {
            this.addPriCourseCustomer = addPriCourseCustomer;
        }

        public Integer getCardRevenue() {
            return cardRevenue;
        }

        public void setCardRevenue(Integer cardRevenue) {
            this.cardRevenue = cardRevenue;
        }

        public Long getCid() {
            return cid;
        }

        public void setCid(Long cid) {
            this.cid = cid;
        }

        public Integer getCourseRevenue() {
            return courseRevenue;
        }

        public void setCourseRevenue(Integer courseRevenue) {
            this.courseRevenue = courseRevenue;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public Integer getNewPurchase() {
            return newPurchase;
        }

        public void setNewPurchase(Integer newPurchase) {
            this.newPurchase = newPurchase;
        }

        public Integer getRenew() {
            return renew;
        }

        public void setRenew(Integer renew) {
            this.renew = renew;
        }

        public Integer getReturnAmount() {
            return returnAmount;
        }

        public void setReturnAmount(Integer returnAmount) {
            this.returnAmount = returnAmount;
        }

        public Integer getRevenue() {
            return revenue;
        }

        public void setRevenue(Integer revenue) {
            this.revenue = revenue;
        }

        public Integer getRoleType() {
            return roleType;
        }

        public void setRoleType(Integer roleType) {
            this.roleType = roleType;
        }

        public Integer getSignCourseCount() {
            return signCourseCount;
        }

        public void setSignCourseCount(Integer signCourseCount) {
            this.signCourseCount = signCourseCount;
        }

        public Integer getSignDuration() {
            return signDuration;
        }

        public void setSignDuration(Integer signDuration) {
            this.signDuration = signDuration;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public Long getUserId() {
            return userId;
        }

        public void setUserId(Long userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
