package com.welrolor.context.bean;

import java.io.Serializable;

/**
 * The user's rights from the customer configuration; each flag grants only when it is "1".
 * cust* apply to customers, vip* to fitness members; *Pool* to records in a pool.
 */
public class UserAuth implements Serializable {
    private static final long serialVersionUID = 1L;

    private String custEdit;
    private String custTransfer;
    private String custPoolTransfer;
    private String custDelete;
    private String custPoolDelete;
    private String custShare;
    private String custPoolGet;
    private String vipEdit;
    private String vipTransfer;
    private String vipPoolTransfer;
    private String vipDelete;
    private String vipPoolDelete;
    private String vipPoolGet;

    public String getCustEdit() {
        return custEdit;
    }

    public String getCustTransfer() {
        return custTransfer;
    }

    public String getCustPoolTransfer() {
        return custPoolTransfer;
    }

    public String getCustDelete() {
        return custDelete;
    }

    public String getCustPoolDelete() {
        return custPoolDelete;
    }

    public String getCustShare() {
        return custShare;
    }

    public String getCustPoolGet() {
        return custPoolGet;
    }

    public String getVipEdit() {
        return vipEdit;
    }

    public String getVipTransfer() {
        return vipTransfer;
    }

    public String getVipPoolTransfer() {
        return vipPoolTransfer;
    }

    public String getVipDelete() {
        return vipDelete;
    }

    public String getVipPoolDelete() {
        return vipPoolDelete;
    }

    public String getVipPoolGet() {
        return vipPoolGet;
    }
}
