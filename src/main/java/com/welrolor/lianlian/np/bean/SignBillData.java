package com.welrolor.lianlian.np.bean;

import java.io.Serializable;

public class SignBillData implements Serializable {
    public static class SignBill implements Serializable {
    }
}
