package com.welrolor.lianlian.np.b.bean;

/**
 * A call record of the B edition's lists; the same record as CallRecord.
 */
public class BCallRecord extends com.welrolor.lianlian.np.bean.CallRecord {
}
