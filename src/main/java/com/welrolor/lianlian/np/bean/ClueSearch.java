package com.welrolor.lianlian.np.bean;

import com.welrolor.lianlian.np.bean.base.BaseSearch;
import com.welrolor.lianlian.np.constant.CustomerSorting;
import com.welrolor.lianlian.np.constant.DateType;

/**
 * The clue list's filter as the search dialog and menus set it.
 */
public class ClueSearch extends BaseSearch {
    private String nameOrPhone;
    private String validity;
    private String connect;
    private String source;
    private String cluePool;
    private String label;
    private DateType dateFlag;
    private String beginDate;
    private String endDate;
    private CustomerSorting sorting;

    public String getNameOrPhone() {
        return nameOrPhone;
    }

    public void setNameOrPhone(String nameOrPhone) {
        this.nameOrPhone = nameOrPhone;
    }

    public String getValidity() {
        return validity;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }

    public String getConnect() {
        return connect;
    }

    public void setConnect(String connect) {
        this.connect = connect;
    }

    public String getSource() {
        return source;
    }

    public String getCluePool() {
        return cluePool;
    }

    public String getLabel() {
        return label;
    }

    public DateType getDateFlag() {
        return dateFlag;
    }

    public void setDateFlag(DateType dateFlag) {
        this.dateFlag = dateFlag;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public CustomerSorting getSorting() {
        return sorting;
    }

    public void setSorting(CustomerSorting sorting) {
        this.sorting = sorting;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setCluePool(String cluePool) {
        this.cluePool = cluePool;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}
