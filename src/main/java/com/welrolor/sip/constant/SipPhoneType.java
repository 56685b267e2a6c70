package com.welrolor.sip.constant;

/**
 * 描述：用于记录当前电话类型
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
