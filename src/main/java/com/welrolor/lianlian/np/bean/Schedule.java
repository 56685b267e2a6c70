package com.welrolor.lianlian.np.bean;

import java.io.Serializable;

public class Schedule implements Serializable {
    public static class ScheduleMember implements Serializable {
    }
}
