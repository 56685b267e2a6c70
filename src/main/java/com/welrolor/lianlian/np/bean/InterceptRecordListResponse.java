package com.welrolor.lianlian.np.bean;

import com.welrolor.context.bean.base.ListResponse;

/**
 * A page of intercepted numbers with the interception rate (a fraction as text, e.g. "0.25").
 */
public class InterceptRecordListResponse<T> extends ListResponse<T> {
    private String rate;

    public String getRate() {
        return rate;
    }
}
