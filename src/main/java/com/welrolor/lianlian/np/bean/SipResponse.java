package com.welrolor.lianlian.np.bean;

/**
 * A SIP status event of the older SIP code: the context bean's code and message, with its kind and time.
 */
public class SipResponse extends com.welrolor.context.bean.SipResponse {
    private String type;
    private String date;

    public void setType(String type) {
        this.type = type;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
