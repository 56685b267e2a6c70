package com.welrolor.lianlian.np.bean.base;

import com.welrolor.context.bean.base.ListResponse;

/**
 * A page of rows under the envelope's older name: status is the same value as httpStatus.
 */
public class BaseListResponse<T> extends ListResponse<T> {

    public String getStatus() {
        return getHttpStatus();
    }
}
