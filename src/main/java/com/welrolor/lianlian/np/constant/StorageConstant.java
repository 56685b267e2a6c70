/*
 * Holds the key names used to save and read values in local storage. A read finds data only under
 * the exact key it was written with, so changing a value here leaves previously saved data under
 * the old key.
 */
package com.welrolor.lianlian.np.constant;

/**
 * 本地存储
 */
public class StorageConstant {

    public static final String LOGIN = "login";
    public static final String USER_INFO = "user_info";
    /**
     * Some keys are camelCase, such as "memberSearch" and "currentStore", while others use
     * underscores. Each must be kept exactly as written.
     */
    public static final String MEMBER_SEARCH = "memberSearch";
    public static final String USER_SEARCH = "userSearch";
    public static final String ROLE_TYPE = "role_type";
    public static final String SCHEDULE_LIST = "schedule_list";
    public static final String CLUE_SEARCH_HISTORY = "clue_search_history";
    public static final String CLIPBOARD_CONTENT = "clip_board_content";
    public static final String CUSTOM_SELECT_FIELD = "custom_select_field";
    public static final String USER_AUTH_INFO = "user_auth_info";
    public static final String CURRENT_VERSION = "current_version";
    /**
     * Unlike most keys here, this one is upper case and equal to its constant name, as are
     * SIM1_AUTH and SIM2_AUTH.
     */
    public static final String VERSION_6_08_04_FLAG = "VERSION_6_08_04_FLAG";
    public static final String SIM1_AUTH = "SIM1_AUTH";
    public static final String SIM2_AUTH = "SIM2_AUTH";
    public static final String MEMBER_SELECT_FIELD = "member_select_field";
    public static final String CHECK_UPDATE_TIME = "check_update_time";
    public static final String SEARCH_HISTORY = "search_history";
    public static final String CURRENT_STORE = "currentStore";
    public static final String UN_READ_MESSAGE_COUNT = "un_read_message_count";
    public static final String MAIN_ACTIVITY_BOTTOM_NAVIGATOR = "main_activity_bottom_navigator";
    public static final String SEAT_EXPIRE_TIP_TIME = "seat_expire_tip_time";
    public static final String PUSH_TYPE = "push_type";
}
