package com.welrolor.lianlian.np.bean.base;

import com.welrolor.context.bean.base.HttpResponse;

/**
 * The server's answer envelope under its older name: status is the same value as httpStatus ("1" success,
 * "2" session expired, other values failures described by msg).
 */
public class BaseHttpResponse extends HttpResponse {

    public String getStatus() {
        return getHttpStatus();
    }

    public void setStatus(String status) {
        setHttpStatus(status);
    }
}
