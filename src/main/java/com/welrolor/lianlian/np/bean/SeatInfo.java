package com.welrolor.lianlian.np.bean;

import java.io.Serializable;

public class SeatInfo implements Serializable {
    public static class Pool implements Serializable {
    }
    public static class XPhone implements Serializable {
    }
    public static class SubType implements Serializable {
    }
}
