/*
 * Defines the string codes for the input kinds a custom field can take, such as text, dates, radio
 * buttons, checkboxes and dropdowns.
 */
package com.welrolor.phone.constant;

/**
 * The codes are String constants, so callers must compare them with equals rather than ==. A
 * numeric code from elsewhere has to be turned into text first.
 */
public class CustomFieldType {

    /**
     * 1.单行文本
     */
    public static final String SINGLE_TEXT = "1";
    /**
     * 2.多行文本
     */
    public static final String MULTI_TEXT = "2";
    /**
     * 3.日期(yyyy-MM-dd)
     */
    public static final String DATE = "3";
    /**
     * 4.单选按钮
     */
    public static final String RADIO_BTN = "4";
    /**
     * 5.复选框
     */
    public static final String CHECKBOX = "5";
    /**
     * 6.单选下拉框
     */
    public static final String SINGLE_BTN = "6";
    /**
     * 7.多选下拉框
     */
    public static final String MULTI_BTN = "7";
    /**
     * 8.日期(yyyy-MM-dd hh:mm)
     */
    public static final String DATE_TIME = "8";
    /**
     * 9.二级联动
     */
    public static final String SECOND_LEVEL = "9";
    /**
     * 9.数字区间
     */
    public static final String NUMBER_SECTION = "9";

}
