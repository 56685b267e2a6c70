package com.welrolor.context.constant;

/**
 * States of a SIP call, in the order the SIP stack reports them; 1 to 5 mean a call is under way.
 */
public enum SipState {
    /** 空闲 */
    STATUS_0(0),
    /** 呼叫中 */
    STATUS_1(1),
    /** 来电 */
    STATUS_2(2),
    /** 振铃 */
    STATUS_3(3),
    /** 接通中 */
    STATUS_4(4),
    /** 通话中 */
    STATUS_5(5),
    /** 通话结束 */
    STATUS_6(6);

    private final int status;

    SipState(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
