/*
 * Keeps account-scoped data in AccountMMKV under fixed string keys, mostly as Gson JSON: login and
 * user info, the selected store, auth data, the menu, the app version and several search
 * histories. Each getter reads its key and parses it, falling back to null, an empty string, zero
 * or an empty list when the key is empty. The history writers read the stored list through the
 * matching getter, change it in memory and write the whole list back.
 */
package com.welrolor.lianlian.np.repository;

import android.util.Log;

import com.elvishew.xlog.XLog;
import com.google.gson.reflect.TypeToken;
import com.welrolor.lianlian.np.bean.AppMenu;
import com.welrolor.lianlian.np.bean.ClueSearch;
import com.welrolor.lianlian.np.bean.CustomerSearch;
import com.welrolor.lianlian.np.bean.Login;
import com.welrolor.lianlian.np.bean.Store;
import com.welrolor.lianlian.np.bean.UnReadMessage;
import com.welrolor.lianlian.np.bean.UserAuth;
import com.welrolor.lianlian.np.bean.UserInfo;
import com.welrolor.mmkv.AccountMMKV;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.ExceptionUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class AccountRepo {

    private static final String TAG = "AccountRepo";

    /**
     * Stored under "login"; getLoginInfo and getUName both read this key.
     */
    public static void setLoginInfo(Login login){
        Log.d(TAG, "setLoginInfo: --------------》");
        AccountMMKV.set("login", GsonUtils.toJson(login));
    }

    public static void setUserInfo(UserInfo info){
        AccountMMKV.set("user_info",GsonUtils.toJson(info));
    }

    /**
     * Returns null when nothing has been stored under "user_info".
     */
    public static UserInfo getUserInfo(){
        String data = AccountMMKV.getString("user_info");
        if (StringUtils.isNotEmpty(data)) {
            return GsonUtils.fromJson(data, UserInfo.class);
        }
        return null;
    }

    /**
     * Returns an empty string, not null, when no login is stored or the JSON parses to null;
     * otherwise it returns the stored name as is.
     */
    public static String getUName(){
        String data = AccountMMKV.getString("login");
        if (StringUtils.isNotEmpty(data)) {
            Login login = GsonUtils.fromJson(data, Login.class);
            if (login!=null){
                return login.getName();
            }
        }
        return "";
    }

    public static Login getLoginInfo(){
        String data = AccountMMKV.getString("login");
        if (StringUtils.isNotEmpty(data)) {
            return GsonUtils.fromJson(data, Login.class);
        }
        return null;
    }

    /**
     * Keeps at most the two newest entries when starting from two or fewer. With two stored, A and
     * B, adding C gives [A, B, C], and subList(1, 3) keeps [B, C]. With zero or one stored, the
     * entry is simply appended. Any exception deletes the whole history key, so a bad stored value
     * is not read again.
     */
    public static void setSearchHistory(CustomerSearch customerSearch){
        try {
            List<CustomerSearch> searchHistory = getSearchHistory();
            if (searchHistory != null) {
                if (searchHistory.size()==2){
                    searchHistory.add(customerSearch);
                    // subList is a view on the three-element list; it is serialized right away, so
                    // only B and C are written.
                    searchHistory = searchHistory.subList(1, 3);
                }else {
                    searchHistory.add(customerSearch);
                }
            } else {
                searchHistory = new ArrayList<>();
                searchHistory.add(customerSearch);
            }
            AccountMMKV.set("search_history", GsonUtils.toJson(searchHistory));
        }catch (Exception e){
            e.printStackTrace();
            AccountMMKV.removeKey("search_history");
            XLog.e("AccountRepo->setSearchHistory->"+ ExceptionUtils.getErrorInfo(e));
        }
    }

    /**
     * Returns null, not an empty list, when the key is empty or parsing fails; on failure the key
     * is also removed.
     */
    public static List<CustomerSearch> getSearchHistory(){
        List<CustomerSearch> result = null;
        try{
            String jsonArray = AccountMMKV.getString("search_history");
            if (StringUtils.isNotEmpty(jsonArray)) {
                result = GsonUtils.fromJson(jsonArray,GsonUtils.getListType(CustomerSearch.class));
            }
        }catch (Exception e){
            e.printStackTrace();
            AccountMMKV.removeKey("search_history");
            XLog.e("AccountRepo->getSearchHistory->"+ ExceptionUtils.getErrorInfo(e));
        }
        return result;
    }

    /**
     * A position at or beyond the list size leaves the list unchanged, but the list is still
     * written back. A negative position throws inside the try, which clears the whole history.
     */
    public static void removeSearchHistory(int position){
        try {
            String jsonArray = AccountMMKV.getString("search_history");
            List<CustomerSearch> result = null;
            if (StringUtils.isNotEmpty(jsonArray)) {
                result = GsonUtils.fromJson(jsonArray,GsonUtils.getListType(CustomerSearch.class));
                if (result!=null&&result.size()!=0&&result.size()>position){
                    result.remove(position);
                }
            }
            AccountMMKV.set("search_history", GsonUtils.toJson(result));
        }catch (Exception e){
            e.printStackTrace();
            AccountMMKV.removeKey("search_history");
            XLog.e("AccountRepo->removeSearchHistory->"+ExceptionUtils.getErrorInfo(e));
        }
    }

    /**
     * A filter whose five fields are all empty or equal to "全部" is not recorded at all; only a
     * filter with at least one concrete value enters the history. The list is capped at two the
     * same way as in setSearchHistory, but nothing is caught here, so a parse error in the stored
     * history reaches the caller.
     */
    public static void setClueSearchHistory(ClueSearch clueSearch){

        String validity = clueSearch.getValidity();
        String connect = clueSearch.getConnect();
        String source = clueSearch.getSource();
        String cluePool = clueSearch.getCluePool();
        String label = clueSearch.getLabel();

        if (StringUtils.isEmpty(validity)||StringUtils.equals("全部",validity)){
            if (StringUtils.isEmpty(connect)||StringUtils.equals("全部",connect)){
                if (StringUtils.isEmpty(source)||StringUtils.equals("全部",source)){
                    if (StringUtils.isEmpty(label)||StringUtils.equals("全部",label)){
                        if (StringUtils.isEmpty(cluePool)||StringUtils.equals("全部",cluePool)){
                            return;
                        }
                    }
                }
            }
        }

        List<ClueSearch> searchHistory = getClueSearchHistory();
        if (searchHistory != null) {
            if (searchHistory.size()==2){
                searchHistory.add(clueSearch);
                searchHistory = searchHistory.subList(1, 3);
            }else {
                searchHistory.add(clueSearch);
            }
        } else {
            searchHistory = new ArrayList<>();
            searchHistory.add(clueSearch);
        }
        AccountMMKV.set("clue_search_history",GsonUtils.toJson(searchHistory));
    }

    /**
     * Null when the key is empty; the list type is built with a TypeToken rather than
     * GsonUtils.getListType.
     */
    public static List<ClueSearch> getClueSearchHistory(){
        String jsonArray = AccountMMKV.getString("clue_search_history");
        List<ClueSearch> list = null;
        if (StringUtils.isNotEmpty(jsonArray)) {
            list = GsonUtils.fromJson(jsonArray,new TypeToken<List<ClueSearch>>(){}.getType());
        }
        return list;
    }

    /**
     * Same position rule as removeSearchHistory, without the try/catch.
     */
    public static void removeClueSearchHistory(int position){
        String jsonArray = AccountMMKV.getString("clue_search_history");
        List<ClueSearch> list = null;
        if (StringUtils.isNotEmpty(jsonArray)) {
            list = GsonUtils.fromJson(jsonArray,new TypeToken<List<ClueSearch>>(){}.getType());
            if (list!=null&&list.size()!=0&&list.size()>position){
                list.remove(position);
            }
        }
        AccountMMKV.set("clue_search_history", GsonUtils.toJson(list));
    }

    public static void setCheckUpdateTime(long time){
        AccountMMKV.set("check_update_time", time);
    }

    public static long getCheckUpdateTime(){
        return AccountMMKV.getLong("check_update_time");
    }

    /**
     * Remembers the last clipboard text so that getLastClipBoardContent can return it.
     */
    public static void setClipboardContent(String content){
        AccountMMKV.set("clip_board_content", content);
    }

    public static String getLastClipBoardContent(){
        return AccountMMKV.getString("clip_board_content");
    }

    /**
     * Starts from an empty list, so callers get an empty list when nothing is stored. If parsing
     * throws, that empty list is returned and the error is logged, while the stored value is kept.
     */
    public static List<UnReadMessage> getUnReadMessage(){
        List<UnReadMessage> unReadMessageList = new ArrayList<>();
        try{
            String data = AccountMMKV.getString("un_read_message_count");
            if (StringUtils.isNotEmpty(data)){
                unReadMessageList = GsonUtils.fromJson(data,GsonUtils.getListType(UnReadMessage.class));
            }
        }catch (Exception e){
            e.printStackTrace();
            XLog.e("getUnReadMessage->"+ExceptionUtils.getErrorInfo(e));
        }
        return unReadMessageList;
    }

    /**
     * An element equal to the new one is removed before appending. When UnReadMessage.equals
     * matches an earlier entry, that entry is replaced and moved to the end instead of duplicated.
     */
    public static void setUnReadMessage(UnReadMessage unReadMessage){
        List<UnReadMessage> unReadMessageList = ArrayUtils.null2Empty(getUnReadMessage());
        unReadMessageList.remove(unReadMessage);
        unReadMessageList.add(unReadMessage);
        AccountMMKV.set("un_read_message_count",GsonUtils.toJson(unReadMessageList));
    }

    /**
     * Scans the stored entries in order and returns the unread count of the first one whose
     * fragment name equals fragmentName; returns 0 for an empty name or no match.
     */
    public static int getOldCount(String fragmentName){
        if (StringUtils.isNotEmpty(fragmentName)){
            List<UnReadMessage> unReadMessageList = ArrayUtils.null2Empty(getUnReadMessage());
            if (ArrayUtils.isNotEmpty(unReadMessageList)){
                for (UnReadMessage unReadMessage : unReadMessageList) {
                    String itemName = unReadMessage.getFragmentName();
                    if (StringUtils.equals(itemName,fragmentName)){
                        return unReadMessage.getUnReadCount();
                    }
                }
            }
        }
        return 0;
    }

    public static void setCurrentAppVersion(String version){
        AccountMMKV.set("current_version", version);
    }

    public static String getCurrentVersion(){
        return AccountMMKV.getString("current_version");
    }

    /**
     * Stored under the key "role_type", which getAppMenu reads back.
     */
    public static void setAppMenu(AppMenu appMenu){
        AccountMMKV.set("role_type",GsonUtils.toJson(appMenu));
    }

    public static AppMenu getAppMenu(){
        String data = AccountMMKV.getString("role_type");
        AppMenu appMenu = null;
        if (StringUtils.isNotEmpty(data)){
            appMenu = GsonUtils.fromJson(data, AppMenu.class);
        }
        return appMenu;
    }

    public static void setPushType(String pushType){
        AccountMMKV.set("push_type",pushType);
    }

    public static String getPushType(){
        return "1";
    }
    /**
     * Empty numbers are ignored. Removing before appending moves an already stored number to the
     * end instead of keeping two copies: with [a, b, c], adding b again gives [a, c, b].
     */
    public static void addMemberSearch(String number){
        if (StringUtils.isNotEmpty(number)){
            String data = AccountMMKV.getString("memberSearch");
            List<String> list = null;
            if (StringUtils.isNotEmpty(data)){
                list = GsonUtils.fromJson(data,GsonUtils.getListType(String.class));
            }
            if (list==null){
                list = new ArrayList<>();
            }
            // Only a list already longer than 10 is cut. The last 10 entries are kept before the
            // new number is appended.
            if (list.size()>10){
                list = list.subList(list.size()-10,list.size());
            }
            list.remove(number);
            list.add(number);
            AccountMMKV.set("memberSearch",GsonUtils.toJson(list));
        }
    }

    /**
     * Reads the list written by addMemberSearch and hands it to ArrayUtils.reverse, which also
     * receives null when nothing is stored.
     */
    public static List<String> getMemberSearchList(){
        String data = AccountMMKV.getString("memberSearch");
        List<String> list = null;
        if (StringUtils.isNotEmpty(data)){
            list = GsonUtils.fromJson(data,GsonUtils.getListType(String.class));
        }
        return ArrayUtils.reverse(list);
    }

    /**
     * Stores an empty string, which the readers treat like a missing key.
     */
    public static void clearMemberSearchHistory(){
        AccountMMKV.set("memberSearch","");
    }
    /**
     * Same scheme as addMemberSearch, for the "userSearch" key: a list longer than 10 is trimmed
     * to its last 10, then the number is moved or appended to the end.
     */
    public static void addUserSearch(String number){
        if (StringUtils.isNotEmpty(number)){
            String data = AccountMMKV.getString("userSearch");
            List<String> list = null;
            if (StringUtils.isNotEmpty(data)){
                list = GsonUtils.fromJson(data,GsonUtils.getListType(String.class));
            }
            if (list==null){
                list = new ArrayList<>();
            }
            if (list.size()>10){
                list = list.subList(list.size()-10,list.size());
            }
            list.remove(number);
            list.add(number);
            AccountMMKV.set("userSearch",GsonUtils.toJson(list));
        }
    }

    public static List<String> getUserSearchList(){
        String data = AccountMMKV.getString("userSearch");
        List<String> list = null;
        if (StringUtils.isNotEmpty(data)){
            list = GsonUtils.fromJson(data,GsonUtils.getListType(String.class));
        }
        return ArrayUtils.reverse(list);
    }

    /**
     * Same empty-string reset as clearMemberSearchHistory, for the user search list.
     */
    public static void clearUserSearchHistory(){
        AccountMMKV.set("userSearch","");
    }

    public static void setCurrentStore(Store store){
        AccountMMKV.set("currentStore", GsonUtils.toJson(store));
    }

    /**
     * Null when no store has been saved.
     */
    public static Store getCurrentStore(){
        String data = AccountMMKV.getString("currentStore");
        if (StringUtils.isNotEmpty(data)){
            return GsonUtils.fromJson(data,Store.class);
        }
        return null;
    }

    public static void setSeatExpireTipTime(String time){
        AccountMMKV.set("seat_expire_tip_time",time);
    }

    public static String getSeatExpireTipTime(){
        return AccountMMKV.getString("seat_expire_tip_time");
    }

    public static void setUserAuthInfo(UserAuth userAuth){
        AccountMMKV.set("user_auth_info",GsonUtils.toJson(userAuth));
    }

    /**
     * Null when no auth info has been saved.
     */
    public static UserAuth getUserAuthInfo(){
        String data = AccountMMKV.getString("user_auth_info");
        if (StringUtils.isNotEmpty(data)){
            return GsonUtils.fromJson(data,UserAuth.class);
        }
        return null;
    }
}
