/*
 * Extends ListResponse with two nullable Integer counters kept alongside the list, each null until
 * set.
 */
package com.welrolor.lianlian.np.bean.base;

import com.welrolor.context.bean.base.ListResponse;

public class ApproveListResponse<T> extends ListResponse<T> {

    /**
     * Fixed so that serialized instances stay readable after compatible edits; changing it makes
     * earlier serialized forms fail to deserialize.
     */
    private static final long serialVersionUID = -3081347999549719830L;

    /**
     * 未审核
     */
    private Integer noAuditCount;

    /**
     * 审核未读
     */
    private Integer auditNoReadCount;

    public Integer getNoAuditCount() {
        return noAuditCount;
    }

    public void setNoAuditCount(Integer noAuditCount) {
        this.noAuditCount = noAuditCount;
    }

    public Integer getAuditNoReadCount() {
        return auditNoReadCount;
    }

    public void setAuditNoReadCount(Integer auditNoReadCount) {
        this.auditNoReadCount = auditNoReadCount;
    }
}
