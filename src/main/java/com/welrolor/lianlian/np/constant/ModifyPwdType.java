/*
 * Distinguishes a password change made from the modify flow from one made from the
 * forgotten-password flow.
 */
package com.welrolor.lianlian.np.constant;

public enum ModifyPwdType {
    TYPE_MODIFY,
    TYPE_FORGET
}
