package com.welrolor.lianlian.np.bean;

import java.io.Serializable;

public class HomePageStatistics implements Serializable {
    public static class StageStatistics implements Serializable {
    }
}
