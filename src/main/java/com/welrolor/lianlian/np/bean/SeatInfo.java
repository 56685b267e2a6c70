package com.welrolor.lianlian.np.bean;

import com.welrolor.lianlian.np.bean.base.BaseHttpResponse;

/**
 * The user's seat as the older call code reads it: the call types it may use ("x,sip,sim,sim_sip,sim_x").
 */
public class SeatInfo extends BaseHttpResponse {
    private String callType;

    public String getCallType() {
        return callType;
    }
}
