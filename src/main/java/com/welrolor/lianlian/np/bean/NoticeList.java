package com.welrolor.lianlian.np.bean;

import java.io.Serializable;

public class NoticeList implements Serializable {
    public static class NoticeItem implements Serializable {
    }
}
