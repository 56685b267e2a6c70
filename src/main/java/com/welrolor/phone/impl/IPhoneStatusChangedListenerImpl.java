/*
 * Turns phone call-state callbacks into floating-window changes. Each callback picks the window
 * from the call type cached in WindowCacheApp at the moment it runs. Dialing, incoming and
 * connected show the call window for CUSTOMER, CLUE or UNKNOWN, and disconnecting shows the
 * matching hang-up window. All window changes go through ServiceIntentManager. A type that matches
 * no branch, including a null type, leaves the windows as they are.
 */
package com.welrolor.phone.impl;

import android.util.Log;

import com.welrolor.context.LiveDataBus;
import com.welrolor.context.bean.CallBeanType;
import com.welrolor.context.listener.OnPhoneStateChangedListener;
import com.welrolor.phone.cache.WindowCacheApp;
import com.welrolor.phone.manager.ServiceIntentManager;
import com.welrolor.utils.GsonUtils;

public class IPhoneStatusChangedListenerImpl implements OnPhoneStateChangedListener {

    private final static String TAG = "OnPhoneStatusChadImpl";

    @Override
    public void onDialingListener() {
        CallBeanType callBeanType = WindowCacheApp.getCallBeanType();

        if (callBeanType == CallBeanType.CUSTOMER) {
            ServiceIntentManager.startCustomerCallFloatingService();
        } else if (callBeanType == CallBeanType.CLUE) {
            ServiceIntentManager.startClueCallFloatingService();
        } else if (callBeanType == CallBeanType.UNKNOWN) {
            ServiceIntentManager.startUnknownCallFloatingService();
        }

        // BATCH matches none of the branches above, so at most one action runs per call. A batch
        // dial shows the customer call window, which reads the cached CustomerCallBean and shows
        // nothing when that bean is null.
        if (callBeanType == CallBeanType.BATCH) {
            ServiceIntentManager.dismissAllFloatingWindows();
            ServiceIntentManager.startCustomerCallFloatingService();
        }
    }

    @Override
    public void onInComingListener() {
        CallBeanType callBeanType = WindowCacheApp.getCallBeanType();
        if (callBeanType == CallBeanType.CUSTOMER) {
            ServiceIntentManager.startCustomerCallFloatingService();
        } else if (callBeanType == CallBeanType.CLUE) {
            ServiceIntentManager.startClueCallFloatingService();
        } else if (callBeanType == CallBeanType.UNKNOWN) {
            ServiceIntentManager.startUnknownCallFloatingService();
        } else if (callBeanType == CallBeanType.BATCH) {
            // An incoming BATCH call shows no window at all; the dismissal only hides whatever
            // window is still open.
            ServiceIntentManager.dismissAllFloatingWindows();
        }
    }

    @Override
    public void onConnectedListener() {
        CallBeanType callBeanType = WindowCacheApp.getCallBeanType();
        Log.d(TAG, "onDisConnectedListener1: ----------->" + GsonUtils.toJson(callBeanType));
        // BATCH and BBATCH have no branch here, so connecting keeps whatever window the earlier
        // dialing or incoming callback left.
        if (callBeanType == CallBeanType.CUSTOMER) {
            ServiceIntentManager.startCustomerCallFloatingService();
        } else if (callBeanType == CallBeanType.CLUE) {
            ServiceIntentManager.startClueCallFloatingService();
        } else if (callBeanType == CallBeanType.UNKNOWN) {
            ServiceIntentManager.startUnknownCallFloatingService();
        }
    }

    @Override
    public void onDisConnectedListener() {
        CallBeanType callBeanType = WindowCacheApp.getCallBeanType();

        if (callBeanType == CallBeanType.CUSTOMER) {
            ServiceIntentManager.startCustomerHungUpFloatingService();
        } else if (callBeanType == CallBeanType.CLUE) {
            ServiceIntentManager.startClueHungUpFloatingService();
        } else if (callBeanType == CallBeanType.UNKNOWN) {
            ServiceIntentManager.startUnknownHungUpFloatingService();
        } else if (callBeanType == CallBeanType.BATCH) {
            ServiceIntentManager.startBatchHungUpFloatingService();
        } else if (callBeanType == CallBeanType.BBATCH){
            // Posts a null payload on "refresh_b_home_page_call" before the BBatch hang-up window
            // is requested, so observers receive null rather than data.
            LiveDataBus.get().with("refresh_b_home_page_call").postValue(null);
            ServiceIntentManager.startBBatchHungUpFloatingService();

        }
    }
}
