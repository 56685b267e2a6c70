package com.welrolor.lianlian.np.b.bean;

import java.io.Serializable;

public class BBatchDepList implements Serializable {
    public static class Users implements Serializable {
    }
}
