/*
 * Marks whether a selection allows one item or several.
 */
package com.welrolor.lianlian.np.constant;

public enum SelectModel {

    SINGLE,

    MULTI

}
