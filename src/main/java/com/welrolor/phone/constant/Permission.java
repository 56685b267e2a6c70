/*
 * A two-state flag for whether a permission is held or not.
 */
package com.welrolor.phone.constant;

public enum Permission {
    /**
     * 有权限
     */
    HAS,
    /**
     * 无权限
     */
    NO
}
