package com.welrolor.lianlian.np.bean;

import java.io.Serializable;

public class NumberArea implements Serializable {
    public static class Phone implements Serializable {
    }
}
