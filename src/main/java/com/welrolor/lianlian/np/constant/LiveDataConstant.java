/*
 * Holds the string identifiers that name refresh, update, get and other notifications passed
 * between parts of the app. Senders and receivers must use the same constant, since only the exact
 * string value links them. Every value here differs from every other, so no two identifiers
 * collide.
 */
package com.welrolor.lianlian.np.constant;

public class LiveDataConstant {

    public static final String UPDATE_UN_READ_APPROVE_COUNT = "update_unread_approve_count";
    public static final String REFRESH_MEMBER_DETAIL = "refresh_member_detail";
    public static final String REFRESH_SCHEDULE_LIST = "refresh_schedule_list";
    public static final String REFRESH_GROUP_LESSON_MEMBER_LIST = "refresh_group_lesson_member_list";
    public static final String REFRESH_GROUP_LESSON_INFO = "refresh_group_lesson_info";
    public static final String REFRESH_SUBSCRIBE_LIST = "refresh_subscribe_list";
    public static final String SWITCH_VIEWPAGER = "switch_viewpager";
    public static final String REFRESH_MEMBER_FOLLOWUP_LIST = "refresh_member_followup_list";
    public static final String REFRESH_SELECT_MEMBER_LIST = "refresh_select_member_list";
    public static final String REFRESH_NOTIFICATION_OVERVIEW_LIST = "refresh_notification_overview_list";
    /**
     * The value uses "follow" rather than "followup", unlike REFRESH_MEMBER_FOLLOWUP_LIST. Match
     * on the constant, not on a guessed string.
     */
    public static final String REFRESH_MEMBER_FOLLOWUP_WECHAT_COUNT = "refresh_member_follow_wechat_count";
    public static final String REFRESH_MEMBER_SEARCH_DIALOG = "refresh_member_search_dialog";
    public static final String REFRESH_RECORD_CALL_LIST = "refresh_record_call_list";
    public static final String RECEIVE_SMS = "receive_sms";
    public static final String UPDATE_MESSAGE_NOTIFICATION = "update_message_notification";
    public static final String REFRESH_CLUE_DETAIL = "refresh_clue_detail";
    public static final String UPDATE_RECORD_COUNT = "update_record_count";
    public static final String REFRESH_SUBSCRIBE_UN_SIGN_POINT = "refresh_subscribe_un_sign_point";
    public static final String REFRESH_CUSTOMER_SEARCH_DIALOG = "refresh_customer_search_dialog";
    public static final String REFRESH_CALL_TASK_INFO_LIST = "refresh_call_task_info_list";
    /**
     * GET_SCHEDULE_LIST, REFRESH_SCHEDULE_LIST and CHECK_SCHEDULE_LIST are three separate
     * identifiers. A receiver listening for one does not see the others.
     */
    public static final String GET_SCHEDULE_LIST = "get_schedule_list";
    public static final String REFRESH_CUSTOMER_CALL_LIST = "refresh_customer_call_list";
    public static final String REFRESH_RECORD_SMS_LIST = "refresh_record_sms_list";
    public static final String REFRESH_CONNECT_TARGET_LIST = "refresh_connect_target_list";
    public static final String REFRESH_TALK_TARGET_LIST = "refresh_talk_target_list";
    /**
     * The value begins with "update_" although the constant name begins with "REFRESH_", so the
     * string cannot be inferred from the name.
     */
    public static final String REFRESH_MEMBER_COUNT = "update_member_count";
    public static final String REFRESH_CALL_TASK_LIST = "refresh_call_task_list";
    /**
     * The stored value is "update_red_id". Anything matching on the raw string must use that exact
     * spelling.
     */
    public static final String UPDATE_REG_ID = "update_red_id";
    /**
     * The value is "refresh_member_follow_count", which differs from
     * REFRESH_MEMBER_FOLLOWUP_WECHAT_COUNT only by the missing "wechat".
     */
    public static final String REFRESH_MEMBER_FOLLOWUP_COUNT = "refresh_member_follow_count";
    public static final String REFRESH_TODO_LIST = "refresh_todo_list";
    public static final String GET_CUSTOMER_CONFIG = "get_customer_config";
    public static final String REFRESH_CUSTOMER_CONFIG = "refresh_customer_config";
    public static final String REFRESH_CUSTOMER_FOLLOWUP_LIST = "refresh_customer_followup_list";
    public static final String REFRESH_CUSTOMER_DETAIL = "refresh_customer_detail";
    public static final String UPDATE_DEVICE_PHONE_NUMBER = "update_device_phone_number";
    public static final String REFRESH_FOLLOW_UP_TASK_INFO_LIST = "refresh_follow_up_task_info_list";
    public static final String REFRESH_MY_INFO = "refresh_my_info";
    public static final String REFRESH_BUYED_CARD_LESSON_LIST = "refresh_buyed_card_lesson_list";
    /**
     * The three "_b_" identifiers are distinct from their counterparts without it, such as
     * REFRESH_CUSTOMER_DETAIL. Each needs its own listener.
     */
    public static final String REFRESH_B_CUSTOMER_DETAIL = "refresh_b_customer_detail";
    public static final String REFRESH_B_HOME_PAGE_CALL = "refresh_b_home_page_call";
    public static final String REFRESH_B_POOL_LIST = "refresh_b_pool_list";
    public static final String REFRESH_CUSTOMER_SHARED = "refresh_customer_shared";
    public static final String REFRESH_DISTRIBUTE_COACH = "refresh_distribute_coach";
    public static final String CHECK_SCHEDULE_LIST = "check_schedule_list";
    public static final String CHANGE_STORE = "change_store";
    public static final String GET_PUSH_MSG = "get_push_msg";
    public static final String REFRESH_APPROVE_LIST = "refresh_approve_list";
    /**
     * The value "refresh_sms_list_after_send" is longer than the constant name suggests. It is
     * distinct from REFRESH_RECORD_SMS_LIST.
     */
    public static final String REFRESH_SMS_AFTER_SEND = "refresh_sms_list_after_send";
    public static final String UPLOAD_ERROR_INFO = "upload_error_info";
    public static final String UPDATE_BOTTOM_NAVIGATOR = "update_bottom_navigator";
    public static final String REFRESH_KPI_TARGET_LIST = "refresh_kpi_target_list";
}
