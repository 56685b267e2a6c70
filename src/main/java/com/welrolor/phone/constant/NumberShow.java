/*
 * Lists three levels of phone number masking: full, partly hidden and fully hidden.
 */
package com.welrolor.phone.constant;

public enum NumberShow {
    /**
     * 号码显示完整
     */
    ALL_SHOW,
    /**
     * 号码部分隐藏
     */
    PART_SHOW,
    /**
     * 号码完全隐藏
     */
    ALL_HIDE
}
