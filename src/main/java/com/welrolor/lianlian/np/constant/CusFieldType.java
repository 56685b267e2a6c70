/*
 * Holds the string codes "1" to "7" for custom field input kinds, from single-line text to
 * multi-select buttons, so compare them as strings, not as numbers.
 */
package com.welrolor.lianlian.np.constant;

public class CusFieldType {

    public static final String SINGLE_TEXT = "1";
    public static final String MULTI_TEXT = "2";
    public static final String DATE_TIME = "3";
    public static final String RADIO_BTN = "4";
    public static final String CHECKBOX = "5";
    public static final String SINGLE_BTN = "6";
    public static final String MULTI_BTN = "7";
}
