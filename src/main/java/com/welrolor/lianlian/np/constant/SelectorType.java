package com.welrolor.lianlian.np.constant;

public enum SelectorType {
    /**
     * The values match SelectModel but the type is distinct, so the two are not interchangeable.
     */
    SINGLE,//单选
    MULTI//多选
}
