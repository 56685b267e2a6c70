/*
 * Holds the current call window's state in static fields shared across the process: one customer
 * bean, one clue bean, an SMS bean, a call-out list with a total, a call task and a callBeanType
 * tag. The customer, batch, BBATCH and unknown setters all write the same customerCallBean and
 * differ only in the tag they set, so readers should branch on getCallBeanType before choosing a
 * getter.
 */
package com.welrolor.phone.cache;

import android.util.Log;

import com.welrolor.context.bean.CallBeanType;
import com.welrolor.context.bean.CallTaskBean;
import com.welrolor.context.bean.ClueCallBean;
import com.welrolor.context.bean.CustomerCallBean;
import com.welrolor.context.bean.SendSmsBean;
import com.welrolor.phone.PhoneApp;
import com.welrolor.phone.bean.CallOutListBean;
import com.welrolor.utils.GsonUtils;

import java.util.List;

/**
 * application 全局缓存
 */
public class WindowCacheApp extends PhoneApp {
    private static final String TAG = "WindowCacheApp";
    /**
     * Shared by four setters; whichever ran last wins.
     */
    private static CustomerCallBean customerCallBean;
    private static ClueCallBean clueCallBean;
    private static SendSmsBean sendSmsBean;
    private static int total;
    private static List<CallOutListBean> listBeans;
    /**
     * Tag naming which kind of setter last filled the cache; null before any such setter runs and
     * after clearWindowCache.
     */
    private static CallBeanType callBeanType;
    private static CallTaskBean callTaskBean;


    /**
     * 清除窗口缓存
     */
    public static void clearWindowCache(){
        // Resets every field except total, which keeps its last count until setCallTotal is called
        // again.
        customerCallBean = null;
        clueCallBean = null;
        listBeans = null;
        sendSmsBean = null;
        callBeanType = null;
        callTaskBean = null;
    }

    public static void setCustomerCallBean(CustomerCallBean bean) {
        customerCallBean = bean;
        callBeanType = CallBeanType.CUSTOMER;
    }

    public static void setCustomerCallBean2(CustomerCallBean bean) {
        Log.w(TAG, "setCustomerCallBean2: "+GsonUtils.toJson(bean));
        customerCallBean = bean;
        callBeanType = CallBeanType.BATCH;
    }

    public static void setCustomerCallBean3(CustomerCallBean bean) {
        Log.w(TAG, "setCustomerCallBean2: "+GsonUtils.toJson(bean));
        customerCallBean = bean;
        callBeanType = CallBeanType.BBATCH;
    }

    public static void setUnknownCallBean(CustomerCallBean bean) {
        customerCallBean = bean;
        callBeanType = CallBeanType.UNKNOWN;
    }

    public static CustomerCallBean getCustomerCallBean() {
        return customerCallBean;
    }

    /**
     * Leaves customerCallBean untouched, so after a customer bean was stored and then a clue bean,
     * both are non-null while the tag says CLUE.
     */
    public static void setClueCallBean(ClueCallBean callBean) {
        clueCallBean = callBean;
        callBeanType = CallBeanType.CLUE;
    }

    public static void setSendSmsBean(SendSmsBean sendSmsBean) {
        WindowCacheApp.sendSmsBean = sendSmsBean;
    }

    /**
     * Unlike setCallOutList2 and setCallOutList3, leaves the tag unchanged.
     */
    public static void setCallOutList(List<CallOutListBean> beans) {
        listBeans = beans;
    }

    /**
     * Overwrites any CUSTOMER or UNKNOWN tag with BATCH, though customerCallBean keeps its value.
     */
    public static void setCallOutList2(List<CallOutListBean> beans) {
        Log.w(TAG, "setCallOutList2: "+ GsonUtils.toJson(beans));
        listBeans = beans;
        callBeanType = CallBeanType.BATCH;
    }

    public static void setCallOutList3(List<CallOutListBean> beans) {
        listBeans = beans;
        callBeanType = CallBeanType.BBATCH;
    }

    public static List<CallOutListBean> getCallOutList() {
        return listBeans;
    }

    public static void setCallTotal(int num) {
        total = num;
    }

    public static int getCallTotal() {
        return total;
    }

    public static ClueCallBean getClueCallBean() {
        return clueCallBean;
    }

    public static SendSmsBean getSendSmsBean() {
        return sendSmsBean;
    }

    public static CallBeanType getCallBeanType() {
        return callBeanType;
    }

    public static CallTaskBean getCallTaskBean() {
        return callTaskBean;
    }

    public static void setCallTaskBean(CallTaskBean bean) {
        WindowCacheApp.callTaskBean = bean;
    }
}
