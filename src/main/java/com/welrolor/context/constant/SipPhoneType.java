package com.welrolor.context.constant;

/**
 * 描述：用于记录当前电话类型. The app side's copy of com.welrolor.sip.constant.SipPhoneType (a Java
 * enum cannot extend another, so the two keep the same constants in the same order).
 */
public enum SipPhoneType {
    /**
     * 外呼-拨打的电话
     */
    CALL_OUT,

    /**
     * 外呼状态，被呼叫时只提示音
     */
    CALL_IN,

    /**
     * 通话中状态，通话中被叫，需要取消提示音
     */
    CALL_IN_ANSWERED
}
