package com.welrolor.lianlian.np.bean;

import java.io.Serializable;

public class DeptUnSignData implements Serializable {
    public static class DeptUser implements Serializable {
    }
}
