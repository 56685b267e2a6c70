package com.welrolor.lianlian.np.bean;

import java.io.Serializable;

public class UserExpress implements Serializable {
    public static class Item implements Serializable {
    }
    public static class SubData implements Serializable {
    }
}
