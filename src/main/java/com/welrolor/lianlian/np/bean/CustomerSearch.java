package com.welrolor.lianlian.np.bean;

import com.welrolor.lianlian.np.bean.base.BaseSearch;
import com.welrolor.lianlian.np.constant.CustomerSorting;
import com.welrolor.lianlian.np.constant.DateType;

import java.util.Date;

/**
 * The customer list's filter as the search dialog and menus set it; each value goes to the query as is
 * (empty = no filter). Date ranges are "yyyy-MM-dd[ HH:mm:ss]" texts.
 */
public class CustomerSearch extends BaseSearch {
    private String nameOrPhone;
    private String stage;
    private String source;
    private String sort;
    private String label;
    private String connect;
    private String collected;
    private String pool;
    private String share;
    private String shared;
    private String mine;
    private String distribution;
    private String batchId;
    private String dataflag;
    private DateType dateType;
    private String beginDate;
    private String endDate;
    private String createBeginDate;
    private String createEndDate;
    private String distributionBeginDate;
    private String distributionEndDate;
    private String contactBeginDate;
    private String contactEndDate;
    private String nextContactBeginDate;
    private String nextContactEndDate;
    private CustomerSorting sorting;
    /** The company's custom search fields, set and read by name (the search dialog, the list request). */
    private String extend1, extend2, extend3, extend4, extend5, extend6, extend7, extend8, extend9, extend10, extend11,
            extend12, extend13, extend14, extend15, extend16, extend17, extend18, extend19, extend20, extend21, extend22,
            extend23, extend24, extend25;

    public String getNameOrPhone() {
        return nameOrPhone;
    }

    public void setNameOrPhone(String nameOrPhone) {
        this.nameOrPhone = nameOrPhone;
    }

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public String getSource() {
        return source;
    }

    public String getSort() {
        return sort;
    }

    public String getLabel() {
        return label;
    }

    public String getConnect() {
        return connect;
    }

    public void setConnect(String connect) {
        this.connect = connect;
    }

    public String getCollected() {
        return collected;
    }

    public void setCollected(String collected) {
        this.collected = collected;
    }

    public String getPool() {
        return pool;
    }

    public void setPool(String pool) {
        this.pool = pool;
    }

    public String getShare() {
        return share;
    }

    public void setShared(String shared) {
        this.shared = shared;
    }

    public String getMine() {
        return mine;
    }

    public String getDistribution() {
        return distribution;
    }

    public void setDistribution(String distribution) {
        this.distribution = distribution;
    }

    public String getBatchId() {
        return batchId;
    }

    public String getDataflag() {
        return dataflag;
    }

    public void setDataflag(String dataflag) {
        this.dataflag = dataflag;
    }

    public DateType getDateType() {
        return dateType;
    }

    public void setDateType(DateType dateType) {
        this.dateType = dateType;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getCreateBeginDate() {
        return createBeginDate;
    }

    public void setCreateBeginDate(String createBeginDate) {
        this.createBeginDate = createBeginDate;
    }

    public String getCreateEndDate() {
        return createEndDate;
    }

    public void setCreateEndDate(String createEndDate) {
        this.createEndDate = createEndDate;
    }

    public String getDistributionBeginDate() {
        return distributionBeginDate;
    }

    public void setDistributionBeginDate(String distributionBeginDate) {
        this.distributionBeginDate = distributionBeginDate;
    }

    public String getDistributionEndDate() {
        return distributionEndDate;
    }

    public void setDistributionEndDate(String distributionEndDate) {
        this.distributionEndDate = distributionEndDate;
    }

    public String getContactBeginDate() {
        return contactBeginDate;
    }

    public void setContactBeginDate(String contactBeginDate) {
        this.contactBeginDate = contactBeginDate;
    }

    public String getContactEndDate() {
        return contactEndDate;
    }

    public void setContactEndDate(String contactEndDate) {
        this.contactEndDate = contactEndDate;
    }

    public String getNextContactBeginDate() {
        return nextContactBeginDate;
    }

    public void setNextContactBeginDate(String nextContactBeginDate) {
        this.nextContactBeginDate = nextContactBeginDate;
    }

    public String getNextContactEndDate() {
        return nextContactEndDate;
    }

    public void setNextContactEndDate(String nextContactEndDate) {
        this.nextContactEndDate = nextContactEndDate;
    }

    public CustomerSorting getSorting() {
        return sorting;
    }

    public void setSorting(CustomerSorting sorting) {
        this.sorting = sorting;
    }
}
