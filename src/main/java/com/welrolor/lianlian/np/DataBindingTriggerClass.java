package com.welrolor.lianlian.np;

/**
 * <br/>Description: 防混淆，防删除
 */
public class DataBindingTriggerClass {
}
