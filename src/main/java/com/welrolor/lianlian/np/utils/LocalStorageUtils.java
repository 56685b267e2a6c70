/*
 * Persists session and UI state as key/value entries, turning bean objects into JSON strings with
 * GsonUtils on write and parsing them back on read. Everything except the first-install flag lives
 * in the account store from MySpUtils, so clearAll wipes login, user, config, histories and
 * counters but leaves that flag in the app store. Readers return null for beans and lists, or an
 * empty string for token, uid and name, when nothing is stored, so callers must handle absence.
 * Each search history is read, changed and written back as a whole list, holding the two most
 * recent entries.
 */
package com.welrolor.lianlian.np.utils;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.welrolor.lianlian.np.bean.ClueSearch;
import com.welrolor.lianlian.np.bean.CustomerConfig;
import com.welrolor.lianlian.np.bean.CustomerSearch;
import com.welrolor.lianlian.np.bean.Login;
import com.welrolor.lianlian.np.bean.SeatInfo;
import com.welrolor.lianlian.np.bean.UserInfo;
import com.welrolor.lianlian.np.constant.CallTypeConfig;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class LocalStorageUtils {
    private static final String TAG = "LocalStorageUtils";

    public static void clearAll() {
        MySpUtils.getAccountSP().clear();
    }

    /**
     * LocalStorage 登录信息
     *
     * @param response Login
     */
    public static void setLoginInfo(Login response) {
        // The trailing true makes SPUtils commit the write synchronously instead of applying it in
        // the background; every setter here except setPushRegId passes it.
        MySpUtils.getAccountSP().put("login", GsonUtils.toJson(response), true);
    }

    public static Login getLoginInfo() {
        final String loginStr = MySpUtils.getAccountSP().getString("login");
        Login loginInfo = null;
        // An empty or missing entry yields null without a parse attempt; a malformed string is not
        // caught here, unlike getCustomerConfig and getSeatInfo.
        if (StringUtils.isNotEmpty(loginStr)) {
            loginInfo = GsonUtils.fromJson(loginStr, Login.class);
        }
        return loginInfo;
    }

    /**
     * LocalStorage 用户信息
     *
     * @param response UserInfo
     */
    public static void setUserInfo(UserInfo response) {
        MySpUtils.getAccountSP().put("user_info", GsonUtils.toJson(response), true);
    }

    public static UserInfo getUserInfo() {
        final String userInfoStr = MySpUtils.getAccountSP().getString("user_info");
        UserInfo userInfo = null;
        if (StringUtils.isNotEmpty(userInfoStr)) {
            userInfo = GsonUtils.fromJson(userInfoStr, UserInfo.class);
        }
        return userInfo;
    }

    /**
     * Reads and parses the stored login JSON again on every call instead of caching it, and
     * returns an empty string when no login is stored.
     */
    public static String getToken() {
        final String loginStr = MySpUtils.getAccountSP().getString("login");
        Login loginInfo = null;
        if (StringUtils.isNotEmpty(loginStr)) {
            loginInfo = GsonUtils.fromJson(loginStr, Login.class);
        }
        if (loginInfo != null) {
            return loginInfo.getToken();
        }
        return "";
    }

    /**
     * Same lookup as getToken, returning the user id, or an empty string without a stored login.
     */
    public static String getUid() {
        final String loginStr = MySpUtils.getAccountSP().getString("login");
        Login loginInfo = null;
        if (StringUtils.isNotEmpty(loginStr)) {
            loginInfo = GsonUtils.fromJson(loginStr, Login.class);
        }
        if (loginInfo != null) {
            return loginInfo.getUserId();
        }
        return "";
    }

    public static String getUName() {
        final String loginStr = MySpUtils.getAccountSP().getString("login");
        Login loginInfo = null;
        if (StringUtils.isNotEmpty(loginStr)) {
            loginInfo = GsonUtils.fromJson(loginStr, Login.class);
        }
        if (loginInfo != null) {
            return loginInfo.getName();
        }
        return "";
    }

    public static void setCustomerConfig(CustomerConfig customerConfig) {
        MySpUtils.getAccountSP().put("c_config", GsonUtils.toJson(customerConfig), true);
    }

    /**
     * Any parse failure is printed and turned into null, so a corrupt entry behaves like a missing
     * one.
     */
    public static CustomerConfig getCustomerConfig() {
        final String customerConfigStr = MySpUtils.getAccountSP().getString("c_config");
        if (StringUtils.isNotEmpty(customerConfigStr)) {
            try{
                return GsonUtils.fromJson(customerConfigStr, CustomerConfig.class);
            }catch(Exception e){
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Appends so the newest search is last and keeps two: e.g. stored [A, B] plus C gives [A, B,
     * C], and subList(1, 3) keeps [B, C].
     */
    public static void setSearchHistory(CustomerSearch response) {
        List<CustomerSearch> searchList = getSearchHistory();
        if (searchList != null) {
            if (searchList.size() == 2) {
                searchList.add(response);
                searchList = searchList.subList(1, 3);
            } else {
                searchList.add(response);
            }
        } else {
            searchList = new ArrayList<>();
            searchList.add(response);
        }
        MySpUtils.getAccountSP().put("search_history", GsonUtils.toJson(searchList), true);
    }

    /**
     * Returns null rather than an empty list when nothing is stored; assigning to ArrayList works
     * because Gson builds an ArrayList for a List target.
     */
    public static List<CustomerSearch> getSearchHistory() {
        final String searchHistoryStr = MySpUtils.getAccountSP().getString("search_history");
        ArrayList<CustomerSearch> searchList = null;
        if (StringUtils.isNotEmpty(searchHistoryStr)) {
            searchList = GsonUtils.fromJson(searchHistoryStr, new TypeToken<List<CustomerSearch>>() {
            }.getType());
        }
        return searchList;
    }

    /**
     * An out-of-range position leaves the list as it was, but the list is written back either way.
     */
    public static void removeSearchHistory(int position) {
        final String searchHistoryStr = MySpUtils.getAccountSP().getString("search_history");
        ArrayList<CustomerSearch> searchList = null;
        if (StringUtils.isNotEmpty(searchHistoryStr)) {
            searchList = GsonUtils.fromJson(searchHistoryStr, new TypeToken<List<CustomerSearch>>() {
            }.getType());
            if (searchList != null && searchList.size() != 0 && searchList.size() > position) {
                searchList.remove(position);
            }
        }
        MySpUtils.getAccountSP().put("search_history", GsonUtils.toJson(searchList), true);
    }

    public static void setClueSearchHistory(ClueSearch response) {
        String validity = response.getValidity();
        String connect = response.getConnect();
        String source = response.getSource();
        String cluePool = response.getCluePool();
        String label = response.getLabel();
        // A search whose filters are all empty or "全部" is not recorded, so only searches with at
        // least one real filter reach the history.
        if ((StringUtils.isEmpty(validity) || StringUtils.equals("全部", validity))
                && (StringUtils.isEmpty(connect) || StringUtils.equals("全部", connect))
                && (StringUtils.isEmpty(source) || StringUtils.equals("全部", source))
                && (StringUtils.isEmpty(label) || StringUtils.equals("全部", label))
                && (StringUtils.isEmpty(cluePool) || StringUtils.equals("全部", cluePool))) {
            return;
        }

        // Same two-entry rolling window as setSearchHistory, under its own key.
        List<ClueSearch> searchList = getClueSearchHistory();
        if (searchList != null) {
            if (searchList.size() == 2) {
                searchList.add(response);
                searchList = searchList.subList(1, 3);
            } else {
                searchList.add(response);
            }
        } else {
            searchList = new ArrayList<>();
            searchList.add(response);
        }
        MySpUtils.getAccountSP().put("clue_search_history", GsonUtils.toJson(searchList), true);
    }

    public static List<ClueSearch> getClueSearchHistory() {
        final String clueSearchHistoryStr = MySpUtils.getAccountSP().getString("clue_search_history");
        ArrayList<ClueSearch> searchList = null;
        if (StringUtils.isNotEmpty(clueSearchHistoryStr)) {
            searchList = GsonUtils.fromJson(clueSearchHistoryStr, new TypeToken<List<ClueSearch>>() {
            }.getType());
        }
        return searchList;
    }

    /**
     * Mirrors removeSearchHistory for the clue history key.
     */
    public static void removeClueSearchHistory(int position) {
        final String clueSearchHistoryStr = MySpUtils.getAccountSP().getString("clue_search_history");
        ArrayList<ClueSearch> searchList = null;
        if (StringUtils.isNotEmpty(clueSearchHistoryStr)) {
            searchList = GsonUtils.fromJson(clueSearchHistoryStr, new TypeToken<List<ClueSearch>>() {
            }.getType());
            if (searchList != null && searchList.size() != 0 && searchList.size() > position) {
                searchList.remove(position);
            }
        }
        MySpUtils.getAccountSP().put("clue_search_history", GsonUtils.toJson(searchList), true);
    }


    public static void setCheckUpdateTime(long time) {
        MySpUtils.getAccountSP().put("check_update_time", time, true);
    }

    public static long getCheckUpdateTime() {
        // Reads 0 when no check time has been stored.
        return MySpUtils.getAccountSP().getLong("check_update_time", 0L);
    }

    public static void setClipboardContent(String cnt) {
        MySpUtils.getAccountSP().put("clip_board_content", cnt, true);
    }

    public static String getLastClipBoardContent() {
        // SPUtils returns an empty string, not null, when nothing is stored.
        return MySpUtils.getAccountSP().getString("clip_board_content");
    }


    public static int getUnReadSmsCount() {
        // Reads 0 when no count has been stored.
        return MySpUtils.getAccountSP().getInt("un_read_sms_count", 0);
    }

    public static void setUnReadSmsCount(int count) {
        MySpUtils.getAccountSP().put("un_read_sms_count", count, true);
    }

    public static void setPushRegId(String regid) {
        // Without the commit flag, SPUtils uses its default asynchronous write here.
        MySpUtils.getAccountSP().put("reg_id", regid);
    }

    public static String getPushRegId() {
        return MySpUtils.getAccountSP().getString("reg_id", "");
    }

    //city

    public static void setGetAreaJsonTime(long time) {
        MySpUtils.getAccountSP().put("get_area_json_time", time, true);
    }

    public static long getGetAreaJsonTime() {
        return MySpUtils.getAccountSP().getLong("get_area_json_time", 0L);
    }

    public static void setSeatInfo(SeatInfo seatInfo) {
        String str = "";
        // A null seat is saved as an empty string, which getSeatInfo reads back as null.
        if (seatInfo != null) {
            str = GsonUtils.toJson(seatInfo);
        }
        MySpUtils.getAccountSP().put("seat_info", str, true);
    }

    public static SeatInfo getSeatInfo() {
        final String seatInfoStr = MySpUtils.getAccountSP().getString("seat_info");
        SeatInfo seatInfo = null;
        // Parse errors are printed and leave the result null.
        try {
            if (StringUtils.isNotEmpty(seatInfoStr)) {
                seatInfo = GsonUtils.fromJson(seatInfoStr, SeatInfo.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return seatInfo;
    }


    public static String getOutCallType() {
        SeatInfo seatInfo = getSeatInfo();
        // Falls back to the SIM call type when no seat info is stored or its call type is empty.
        if (seatInfo != null && StringUtils.isNotEmpty(seatInfo.getCallType())) {
            return seatInfo.getCallType();
        }
        return CallTypeConfig.SIM.getType();
    }

    public static void setLocalCallType(String callType) {
        MySpUtils.getAccountSP().put("local_call_type", callType, true);
    }

    public static String getLocalCallType() {
        return MySpUtils.getAccountSP().getString("local_call_type");
    }

    public static void setAppIsFirstInstall(boolean isFirstInstall) {
        MySpUtils.getAppSP().put("app_is_first_install", isFirstInstall, true);
    }

    public static boolean getAppIsFirstInstall() {
        // Defaults to true until a value has been stored, so a fresh install reads as a first
        // install.
        return MySpUtils.getAppSP().getBoolean("app_is_first_install", true);
    }
}
