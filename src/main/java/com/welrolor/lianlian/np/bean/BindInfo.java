package com.welrolor.lianlian.np.bean;

import java.util.List;

/**
 * The X number bound for a call (the same data as the context bean), with the numbers that called in.
 */
public class BindInfo extends com.welrolor.context.bean.BindInfo {
    private List<String> caller;

    public List<String> getCaller() {
        return caller;
    }
}
