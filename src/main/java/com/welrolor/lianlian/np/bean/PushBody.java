package com.welrolor.lianlian.np.bean;

import java.io.Serializable;

public class PushBody implements Serializable {
    public static class DataBean implements Serializable {
        public static class ClueBean implements Serializable {
        }
        public static class CustomersBean implements Serializable {
        }
    }
}
