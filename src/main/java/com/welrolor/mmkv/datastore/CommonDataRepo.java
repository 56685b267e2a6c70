package com.welrolor.mmkv.datastore;

import com.google.gson.reflect.TypeToken;
import com.welrolor.context.bean.BCustomer;
import com.welrolor.context.bean.LocalMessage;
import com.welrolor.context.bean.LocalRecordPath;
import com.welrolor.context.bean.SeatInfo;
import com.welrolor.localcall.bean.WebCallTask;
import com.welrolor.mmkv.AccountMMKV;
import com.welrolor.mmkv.AppMMKV;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.StringUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Settings and call state of the signed-in user (AccountMMKV) and of the app (AppMMKV, only the
 * first-install flag): call type, SIM lines, seat, window switches, call-task settings, re-auth
 * times, local notification messages. Objects are kept as JSON; an unreadable value reads as
 * "nothing stored".
 */
public class CommonDataRepo {

    private static final String LOCAL_CALL_TYPE = "local_call_type";
    private static final String LOCAL_CALL_SUB_TYPE = "local_call_sub_type";
    private static final String LINE1_NUMBER = "line1_number";
    private static final String LINE2_NUMBER = "line2_number";
    private static final String LAST_CALL_SIM = "last_call_sim";
    private static final String SIM_USE_TIME = "sim_use_time";
    private static final String SIM_CALL_MODE = "sim_call_mode";
    private static final String SIM_CALL_TIME = "sim_call_time";
    private static final String SEAT_INFO = "seat_info";
    private static final String POOL_ID = "pool_id";
    private static final String X_PHONE_NUMBER = "x_phone_number";
    private static final String SHOW_CALL_OUT_POP = "show_call_out_pop";
    private static final String SHOW_HUNG_UP_POP = "show_hung_up_pop";
    private static final String SHOW_TIP_FOR_SAME_CALL = "show_tip_for_same_call";
    private static final String UPLOAD_LOCAL_RECORD = "upload_local_record";
    private static final String CALL_TASK_INTERVAL = "call_task_interval";
    private static final String CALL_TASK_MODEL = "call_task_model";
    private static final String CALL_TASK_MODEL_REMIND = "call_task_model_remind";
    private static final String POP_WINDOW_FIELD = "pop_window_field";
    private static final String B_POP_WINDOW_FIELD = "b_pop_window_field";
    private static final String B_CALL_CUSTOMER_INFO = "b_call_customer_info";
    private static final String B_CALL_OUT_CUSTOMER_INFO = "b_call_out_customer_info";
    private static final String B_CALL_POPUP_CUSTOMER_INFO = "b_call_popup_customer_info";
    private static final String B_CALL_POPUP_CUSTOMER_ID = "b_call_popup_customer_id";
    private static final String WEB_CALL_TASK = "web_call_task_";
    private static final String FINGERPRINT_AUTH = "fingerprint_auth";
    private static final String RE_AUTH_2_LOGIN = "re_auth_2_login";
    private static final String REMIND_FLAG = "remind_flag";
    private static final String PHONE_ALARM_TIME = "phone_alarm_time";
    private static final String INIT_LOCATION = "init_location";
    private static final String GET_AREA_JSON_TIME = "get_area_json_time";
    private static final String NOTIFICATION_MESSAGE = "notification_message";
    private static final String NOTIFICATION_READ = "notification_read";
    private static final String LOCAL_RECORD_PATH = "local_record_path";
    /** same keys as AccountRepo, which keeps the signed-in user's login and user info */
    private static final String LOGIN = "login";
    private static final String USER_INFO = "user_info";
    private static final String APP_IS_FIRST_INSTALL = "app_is_first_install";

    private CommonDataRepo() {
    }

    /* ==================== call type ==================== */

    /** Call type chosen on this device (CallTypeConfig type: sim, sip, x, tyc …); "" when unset. */
    public static void setLocalCallType(String callType) {
        AccountMMKV.set(LOCAL_CALL_TYPE, StringUtils.null2Empty(callType));
    }

    public static String getLocalCallType() {
        return AccountMMKV.getString(LOCAL_CALL_TYPE);
    }

    /** Sub-line (SIP or TYC account of the seat) chosen for the call type. */
    public static void setLocalCallSubType(SeatInfo.SubType subType) {
        setJson(LOCAL_CALL_SUB_TYPE, subType);
    }

    /** The chosen sub-line; an empty one (no id, no name) when none was chosen. */
    public static SeatInfo.SubType getLocalCallSubType() {
        SeatInfo.SubType subType = getJson(LOCAL_CALL_SUB_TYPE, SeatInfo.SubType.class);
        return subType != null ? subType : new SeatInfo.SubType();
    }

    /* ==================== SIM lines ==================== */

    /** Own number of SIM line 1 as entered by the user; "" when unset. */
    public static void setLine1Number(String number) {
        AccountMMKV.set(LINE1_NUMBER, StringUtils.null2Empty(number));
    }

    public static String getLine1Number() {
        return AccountMMKV.getString(LINE1_NUMBER);
    }

    public static void setLine2Number(String number) {
        AccountMMKV.set(LINE2_NUMBER, StringUtils.null2Empty(number));
    }

    public static String getLine2Number() {
        return AccountMMKV.getString(LINE2_NUMBER);
    }

    /** Index (0 or 1) of the SIM the last call went out on. */
    public static void setLastCallSim(int sim) {
        AccountMMKV.set(LAST_CALL_SIM, sim);
    }

    public static int getLastCallSim() {
        return AccountMMKV.getInt(LAST_CALL_SIM);
    }

    /**
     * Own number of the line the last SIM call used (line 2 after a call on SIM index 1, line 1
     * otherwise); "" when that line has no number set.
     */
    public static String getLineAutoNumber() {
        return getLastCallSim() == 1 ? getLine2Number() : getLine1Number();
    }

    /** Calls made on the current SIM since the last switch (alternating mode). */
    public static void setSimUseTime(int times) {
        AccountMMKV.set(SIM_USE_TIME, times);
    }

    public static int getSimUseTime() {
        return AccountMMKV.getInt(SIM_USE_TIME);
    }

    /** Dual-SIM mode: 0 line 1, 1 line 2, 2 alternate every getSimCallTime() calls, 3 ask. */
    public static void setSimCallMode(int mode) {
        AccountMMKV.set(SIM_CALL_MODE, mode);
    }

    public static int getSimCallMode() {
        return AccountMMKV.getInt(SIM_CALL_MODE);
    }

    /** Calls per SIM in alternating mode; 0 when unset. */
    public static void setSimCallTime(int times) {
        AccountMMKV.set(SIM_CALL_TIME, times);
    }

    public static int getSimCallTime() {
        return AccountMMKV.getInt(SIM_CALL_TIME);
    }

    /* ==================== seat ==================== */

    /** Seat info of the user; null clears it. Where no line is stored and the seat offers exactly one, that line is the user's. */
    public static void setSeatInfo(SeatInfo seatInfo) {
        setJson(SEAT_INFO, seatInfo);
        if (seatInfo != null && StringUtils.isEmpty(getLocalCallType()) && !StringUtils.null2Empty(seatInfo.getCallType()).contains(",")
                && (seatInfo.getSips() == null || seatInfo.getSips().size() < 2) && (seatInfo.getTycs() == null || seatInfo.getTycs().size() < 2)) {
            setLocalCallType(seatInfo.getCallType());
        }
    }

    /** Stored seat info, or null. */
    public static SeatInfo getSeatInfo() {
        return getJson(SEAT_INFO, SeatInfo.class);
    }

    /** Number pool the shown number is taken from ("" = none chosen). */
    public static void setPoolId(String poolId) {
        AccountMMKV.set(POOL_ID, StringUtils.null2Empty(poolId));
    }

    public static String getPoolId() {
        return AccountMMKV.getString(POOL_ID);
    }

    /** X number shown to the called party ("" = none chosen). */
    public static void setXPhoneNumber(String xPhone) {
        AccountMMKV.set(X_PHONE_NUMBER, StringUtils.null2Empty(xPhone));
    }

    public static String getXPhoneNumber() {
        return AccountMMKV.getString(X_PHONE_NUMBER);
    }

    /* ==================== call settings switches (all on until switched off) ==================== */

    public static void setShowCallOutPop(boolean show) {
        AccountMMKV.set(SHOW_CALL_OUT_POP, show);
    }

    /** Whether the window is shown while calling. */
    public static boolean getShowCallOutPop() {
        return AccountMMKV.getBoolean(SHOW_CALL_OUT_POP, true);
    }

    public static void setShowHungUpPop(boolean show) {
        AccountMMKV.set(SHOW_HUNG_UP_POP, show);
    }

    /** Whether the window is shown after hanging up. */
    public static boolean getShowHungUpPop() {
        return AccountMMKV.getBoolean(SHOW_HUNG_UP_POP, true);
    }

    public static void setShowTipForSameCall(boolean show) {
        AccountMMKV.set(SHOW_TIP_FOR_SAME_CALL, show);
    }

    /** Whether to ask before calling a number already called today. */
    public static boolean getShowTipForSameCall() {
        return AccountMMKV.getBoolean(SHOW_TIP_FOR_SAME_CALL, true);
    }

    public static void setUploadLocalRecord(boolean upload) {
        AccountMMKV.set(UPLOAD_LOCAL_RECORD, upload);
    }

    /** Whether the phone's own recordings of SIM calls are uploaded. */
    public static boolean getUploadLocalRecord() {
        return AccountMMKV.getBoolean(UPLOAD_LOCAL_RECORD, true);
    }

    /* ==================== call task ==================== */

    /** Seconds between two calls of a call task; 0 when unset. */
    public static void setCallTaskInterval(int seconds) {
        AccountMMKV.set(CALL_TASK_INTERVAL, seconds);
    }

    public static int getCallTaskInterval() {
        return AccountMMKV.getInt(CALL_TASK_INTERVAL);
    }

    /** Call-task mode: 1 smart (next call starts by itself), other values manual. */
    public static void setCallTaskModel(int model) {
        AccountMMKV.set(CALL_TASK_MODEL, model);
    }

    public static int getCallTaskModel() {
        return AccountMMKV.getInt(CALL_TASK_MODEL);
    }

    /** true = do not ask for the mode again. */
    public static void setCallTaskModelRemind(boolean remind) {
        AccountMMKV.set(CALL_TASK_MODEL_REMIND, remind);
    }

    public static boolean getCallTaskModelRemind() {
        return AccountMMKV.getBoolean(CALL_TASK_MODEL_REMIND, false);
    }

    /* ==================== popup fields (JSON of the field lists) ==================== */

    public static void setPopWindowField(String json) {
        AccountMMKV.set(POP_WINDOW_FIELD, StringUtils.null2Empty(json));
    }

    public static String getPopWindowField() {
        return AccountMMKV.getString(POP_WINDOW_FIELD);
    }

    public static void setBPopWindowField(String json) {
        AccountMMKV.set(B_POP_WINDOW_FIELD, StringUtils.null2Empty(json));
    }

    public static String getBPopWindowField() {
        return AccountMMKV.getString(B_POP_WINDOW_FIELD);
    }

    /* ==================== B-side call state ==================== */

    /** Customer data of the B-side call in progress (customerbId, phone, …). */
    public static void setBCallCustomerInfo(Map<String, String> info) {
        setJson(B_CALL_CUSTOMER_INFO, info);
    }

    /** The B customer being called and the number dialled. */
    public static void setBCallOutCustomerInfo(BCustomer customer, String phone) {
        Map<String, Object> info = new HashMap<>();
        info.put("customer", customer);
        info.put("phone", StringUtils.null2Empty(phone));
        setJson(B_CALL_OUT_CUSTOMER_INFO, info);
    }

    /** Customer data the hang-up window of a B-side call is built from. */
    public static void setBCallPopupCustomerInfo(Map<String, String> info) {
        setJson(B_CALL_POPUP_CUSTOMER_INFO, info);
    }

    /** Stored popup customer data; an empty map when none. */
    public static Map<String, String> getBCallPopupCustomerInfo() {
        return getStringMap(B_CALL_POPUP_CUSTOMER_INFO);
    }

    /** Id of the customer the B-side hang-up window belongs to; null clears it. */
    public static void setBCallPopupCustomerId(String customerId) {
        if (customerId == null) {
            AccountMMKV.removeKey(B_CALL_POPUP_CUSTOMER_ID);
        } else {
            AccountMMKV.set(B_CALL_POPUP_CUSTOMER_ID, customerId);
        }
    }

    /** "" when none. */
    public static String getBCallPopupCustomerId() {
        return AccountMMKV.getString(B_CALL_POPUP_CUSTOMER_ID);
    }

    /** Web call task a SIM call to the number belongs to (kept until the next task call to it). */
    public static void setWebCallTaskId(String phone, WebCallTask task) {
        if (StringUtils.isEmpty(phone)) {
            return;
        }
        setJson(WEB_CALL_TASK + phone, task);
    }

    /** The web call task of the last task call to the number, or null. */
    public static WebCallTask getWebCallTask(String phone) {
        if (StringUtils.isEmpty(phone)) {
            return null;
        }
        return getJson(WEB_CALL_TASK + phone, WebCallTask.class);
    }

    /* ==================== sign-in and re-check times ==================== */

    /** Login reply (JSON), the same entry AccountRepo.getLoginInfo reads. */
    public static void setLoginInfo(String loginJson) {
        AccountMMKV.set(LOGIN, StringUtils.null2Empty(loginJson));
    }

    /** User info (JSON) of the signed-in user, as AccountRepo.setUserInfo stored it; "" when none. */
    public static String getUserInfo() {
        return AccountMMKV.getString(USER_INFO);
    }

    /** Whether sign-in by fingerprint is switched on. */
    public static void setFingerprintAuth(boolean open) {
        AccountMMKV.set(FINGERPRINT_AUTH, open);
    }

    public static boolean getFingerprintAuth() {
        return AccountMMKV.getBoolean(FINGERPRINT_AUTH, false);
    }

    /** Time (ms) of the last successful sign-in or re-check (fingerprint / face). */
    public static void setReAuth2Login(long time) {
        AccountMMKV.set(RE_AUTH_2_LOGIN, time);
    }

    /** 0 when never. */
    public static long getReAuth2Login() {
        return AccountMMKV.getLong(RE_AUTH_2_LOGIN);
    }

    /** true once the user chose not to be reminded about the recording permission again. */
    public static void setRemindFlag(boolean remind) {
        AccountMMKV.set(REMIND_FLAG, remind);
    }

    public static boolean getRemindFlag() {
        return AccountMMKV.getBoolean(REMIND_FLAG, false);
    }

    /** Time (ms) the last location alarm was sent. */
    public static void setPhoneAlarmTime(long time) {
        AccountMMKV.set(PHONE_ALARM_TIME, time);
    }

    public static long getPhoneAlarmTime() {
        return AccountMMKV.getLong(PHONE_ALARM_TIME);
    }

    /** First location ("province-city") the SIM calls were made from; "" when unset. */
    public static void setInitLocation(String location) {
        AccountMMKV.set(INIT_LOCATION, StringUtils.null2Empty(location));
    }

    public static String getInitLocation() {
        return AccountMMKV.getString(INIT_LOCATION);
    }

    /** Time (ms) the area list was last fetched. */
    public static void setGetAreaJsonTime(long time) {
        AccountMMKV.set(GET_AREA_JSON_TIME, time);
    }

    public static long getGetAreaJsonTime() {
        return AccountMMKV.getLong(GET_AREA_JSON_TIME);
    }

    /** Whether the app runs for the first time on this device (privacy dialog); app-wide. */
    public static void setAppIsFirstInstall(boolean firstInstall) {
        AppMMKV.set(APP_IS_FIRST_INSTALL, firstInstall);
    }

    public static boolean getAppIsFirstInstall() {
        return AppMMKV.getBoolean(APP_IS_FIRST_INSTALL, true);
    }

    /* ==================== local notification messages ==================== */

    /** Stored messages, oldest first; an empty list when none. */
    public static List<LocalMessage> getNotificationMessage() {
        List<LocalMessage> list = getJson(NOTIFICATION_MESSAGE,
                new TypeToken<List<LocalMessage>>() {
                }.getType());
        return list != null ? list : new ArrayList<>();
    }

    /** Adds a message; one with the id of a stored message replaces it. */
    public static void addNotificationMessage(LocalMessage message) {
        if (message == null || message.getId() == null) {
            return;
        }
        List<LocalMessage> list = getNotificationMessage();
        removeById(list, message.getId());
        list.add(message);
        setJson(NOTIFICATION_MESSAGE, list);
    }

    /** Removes the message and its read flag; unknown ids change nothing. */
    public static void removeNotificationMessage(String id) {
        List<LocalMessage> list = getNotificationMessage();
        if (removeById(list, id)) {
            setJson(NOTIFICATION_MESSAGE, list);
        }
        Map<String, String> read = getStringMap(NOTIFICATION_READ);
        if (read.remove(id) != null) {
            setJson(NOTIFICATION_READ, read);
        }
    }

    /** Read flag of a message (1 read). */
    public static void setLocalNotificationRead(String id, int read) {
        if (id == null) {
            return;
        }
        Map<String, String> flags = getStringMap(NOTIFICATION_READ);
        flags.put(id, String.valueOf(read));
        setJson(NOTIFICATION_READ, flags);
    }

    /** Read flag of a message (1 read, 0 not yet). */
    public static int getLocalNotificationRead(String id) {
        return StringUtils.equals("1", getStringMap(NOTIFICATION_READ).get(id)) ? 1 : 0;
    }

    /* ==================== recording folders ==================== */

    /**
     * Folders where the phone's recorder was found to keep call recordings, with their weights
     * (recordings found there). The element type is {@link LocalRecordPath}; the list is typed by
     * the caller so it can also be handed on as a plain list (e.g. for logging). Empty when no
     * folder was found yet.
     */
    @SuppressWarnings("unchecked")
    public static <T> List<T> getLocalRecordPath() {
        List<LocalRecordPath> list = getJson(LOCAL_RECORD_PATH,
                new TypeToken<List<LocalRecordPath>>() {
                }.getType());
        return (List<T>) (list != null ? list : new ArrayList<LocalRecordPath>());
    }

    public static void setLocalRecordPath(List<LocalRecordPath> paths) {
        setJson(LOCAL_RECORD_PATH, paths);
    }

    /* ==================== helpers ==================== */

    private static boolean removeById(List<LocalMessage> list, String id) {
        boolean removed = false;
        Iterator<LocalMessage> iterator = list.iterator();
        while (iterator.hasNext()) {
            if (StringUtils.equals(id, iterator.next().getId())) {
                iterator.remove();
                removed = true;
            }
        }
        return removed;
    }

    private static void setJson(String key, Object value) {
        if (value == null) {
            AccountMMKV.removeKey(key);
        } else {
            AccountMMKV.set(key, GsonUtils.toJson(value));
        }
    }

    private static <T> T getJson(String key, Class<T> type) {
        String json = AccountMMKV.getString(key);
        if (StringUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GsonUtils.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static <T> T getJson(String key, Type type) {
        String json = AccountMMKV.getString(key);
        if (StringUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GsonUtils.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static Map<String, String> getStringMap(String key) {
        Map<String, String> map = getJson(key, new TypeToken<Map<String, String>>() {
        }.getType());
        return map != null ? map : new HashMap<>();
    }
}
