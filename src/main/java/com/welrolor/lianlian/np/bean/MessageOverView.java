package com.welrolor.lianlian.np.bean;

import java.io.Serializable;

public class MessageOverView implements Serializable {
    public static class Rows implements Serializable {
        public static class MessageOverViewData implements Serializable {
        }
    }
}
