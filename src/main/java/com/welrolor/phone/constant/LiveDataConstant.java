/*
 * Collects the string keys that name events such as a call starting, a call hung up, an SMS sent
 * and a list refresh. Code that sends an event and code that matches it both use the same text.
 */
package com.welrolor.phone.constant;

public class LiveDataConstant {

    /**
     * Keys with the window_ prefix pair an origin (batch, unknown, customer, clue, or a b variant)
     * with an action such as call or hung_up. Matching is by exact text, so changing a value means
     * changing every comparison that uses it.
     */
    public static final String WINDOW_BATCH_UNKNOWN_HUNG_UP = "window_batch_unknown_hung_up";
    public static final String WINDOW_BATCH_HUNG_UP = "window_batch_hung_up";
    public static final String WINDOW_UNKNOWN_HUNG_UP = "window_unknown_hung_up";
    public static final String WINDOW_CUSTOMER_HUNG_UP = "window_customer_hung_up";
    public static final String WINDOW_CUSTOMER_CALL = "window_customer_call";
    public static final String WINDOW_UNKNOWN_CALL = "window_unknown_call";
    public static final String WINDOW_CLUE_CALL = "window_clue_call";
    public static final String WINDOW_CLUE_HUNG_UP = "window_clue_hung_up";
    public static final String WINDOW_SEND_SMS = "window_send_sms";
    public static final String WINDOW_B_CUSTOMER_HUNG_UP = "window_b_customer_hung_up";
    public static final String WINDOW_B_BATCH_HUNG_UP = "window_b_batch_hung_up";
    public static final String CLOSE_WINDOW_BATCH_HUNG_UP = "close_window_batch_hung_up";

    /**
     * 刷新呼叫任务列表
     */
    public static final String REFRESH_CALL_TASK_LIST = "refresh_call_task_list";
    /**
     * 刷新团队呼叫列表
     */
    public static final String REFRESH_B_HOME_PAGE_CALL = "refresh_b_home_page_call";
}
