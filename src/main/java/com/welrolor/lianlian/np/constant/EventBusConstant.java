/*
 * Defines string tags for event bus messages: a refresh of the user's own info, and dial and
 * hang-up events for SIP, customer, clue and unknown-number calls.
 */
package com.welrolor.lianlian.np.constant;

public class EventBusConstant {

    public static final String REFRESH_MY_INFO = "refresh_my_info";

    //sip: 拨打电话
    public static final String SIP_OUT_CALL = "sip_out_call";

    //客户: 拨打电话, 挂断电话
    public static final String CUSTOMER_OUT_CALL = "customer_out_call";
    public static final String CUSTOMER_HUNG_UP = "customer_hung_up";

    //线索: 拨打电话, 挂断电话
    public static final String CLUE_OUT_CALL = "clue_out_call";
    public static final String CLUE_HUNG_UP = "clue_hung_up";

    /**
     * These mirror the customer and clue pairs, while SIP has a dial tag only.
     */
    public static final String UNKNOWN_OUT_CALL = "unknown_out_call";
    public static final String UNKNOWN_HUNG_UP = "unknown_hung_up";

}
