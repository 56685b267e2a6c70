package com.welrolor.lianlian.np.bean;

/**
 * The province / city table; status is the envelope's httpStatus under its older name.
 */
public class Area extends com.welrolor.context.bean.Area {

    public String getStatus() {
        return getHttpStatus();
    }
}
