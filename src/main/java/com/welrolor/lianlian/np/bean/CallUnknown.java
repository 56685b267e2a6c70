/*
 * Window data with one extra NRecordType string, holding a fixed serialVersionUID for its
 * serialized form.
 */
package com.welrolor.lianlian.np.bean;

import com.welrolor.lianlian.np.bean.base.WindowData;

public class CallUnknown extends WindowData {
    private static final long serialVersionUID = 5031737213988397503L;
    private String NRecordType;

    public String getNRecordType() {
        return NRecordType;
    }

    public void setNRecordType(String NRecordType) {
        this.NRecordType = NRecordType;
    }
}
