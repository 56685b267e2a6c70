package com.welrolor.lianlian.np.bean;

import java.io.Serializable;

public class Ranking implements Serializable {
    public static class RankingBean implements Serializable {
    }
}
