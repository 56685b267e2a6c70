package com.welrolor.sip;

import com.welrolor.context.bean.Customer;
import com.welrolor.context.bean.SipCallOutInfoBean;

/**
 * Process-wide state of the current SIP call: the outgoing call's data (set before dialling), the
 * data of an incoming call announced by push, the SIP call id and the last SIP call code.
 */
public class SipCacheApp extends SipModuleApp {

    private static SipCallOutInfoBean sipCallOutBean;
    private static String callInVirtualNumber;
    private static String callInSipNumber;
    private static Customer callInCustomer;
    private static String sipCallId;
    private static int sipState;

    /**
     * Data of the call about to be placed over SIP; replaces the previous one.
     */
    public static void setSIPCallOutBean(SipCallOutInfoBean bean) {
        sipCallOutBean = bean;
    }

    public static SipCallOutInfoBean getSIPCallOutBean() {
        return sipCallOutBean;
    }

    /**
     * Data of an incoming SIP call: the virtual number that was called, the SIP number (channel)
     * and the customer found for the caller (null for an unknown caller).
     */
    public static void setSipCallInNumberInfo(String virtualNumber, String sipNumber, Customer customer) {
        callInVirtualNumber = virtualNumber;
        callInSipNumber = sipNumber;
        callInCustomer = customer;
    }

    public static String getCallInVirtualNumber() {
        return callInVirtualNumber;
    }

    public static String getCallInSipNumber() {
        return callInSipNumber;
    }

    public static Customer getCallInCustomer() {
        return callInCustomer;
    }

    public static void setSipCallId(String callId) {
        sipCallId = callId;
    }

    public static String getSipCallId() {
        return sipCallId;
    }

    /**
     * Last SIP call code (see OnSipStatusChangedListener: 1 calling … 6 hung up, 0 no call).
     */
    public static void setSipState(int state) {
        sipState = state;
    }

    public static int getSipState() {
        return sipState;
    }

    /**
     * Forgets the data of the finished call.
     */
    public static void clearCall() {
        sipCallOutBean = null;
        callInVirtualNumber = null;
        callInSipNumber = null;
        callInCustomer = null;
        sipCallId = null;
    }
}
