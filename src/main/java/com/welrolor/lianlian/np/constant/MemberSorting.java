/*
 * Defines the member list's sort choices, each pairing a display label with a column name and a
 * direction. getAllPxStr fills the picker, and getSortByPxStr turns the chosen label back into the
 * entry whose getters supply the query's column and direction.
 */
package com.welrolor.lianlian.np.constant;

import com.welrolor.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public enum MemberSorting {

    DISTRIBUTION_TIME_NEW2OLD("分配时间，从新到旧", "transfer_time", "desc"),
    DISTRIBUTION_TIME_OLD2NEW("分配时间，从旧到新", "transfer_time", "asc"),
    CREATE_TIME_NEW2OLD("创建时间，从新到旧", "ctime", "desc"),
    CREATE_TIME_OLD2NEW("创建时间，从旧到新", "ctime", "asc"),
    LAST_SIGN_TIME_NEW2OLD("上次签课时间，从新到旧", "last_sign_time", "desc"),
    LAST_SIGN_TIME_OLD2NEW("上次签课时间，从旧到新", "last_sign_time", "asc"),
    UN_SIGN_TIME_NEW2OLD("未签课时间，从新到旧", "no_sign_time", "desc"),
    UN_SIGN_TIME_OLD2NEW("未签课时间，从旧到新", "no_sign_time", "asc"),
    WAIT_TIME_NEW2OLD("待联时间，从新到旧", "next_contact_time", "desc"),
    WAIT_TIME_OLD2NEW("待联时间，从旧到新", "next_contact_time", "asc");

    /**
     * Despite the names, orderType holds the column (for example "ctime") and orderBy holds the
     * direction, "asc" or "desc".
     */
    private final String pxStr;
    private final String orderType;
    private final String orderBy;

    MemberSorting(String pxStr, String orderType, String orderBy) {
        this.pxStr = pxStr;
        this.orderType = orderType;
        this.orderBy = orderBy;
    }

    public String getPxStr() {
        return pxStr;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public String getOrderType() {
        return orderType;
    }

    public static List<String> getAllPxStr(){
        List<String> pxStrList = new ArrayList<>();
        for (MemberSorting sorting : MemberSorting.values()) {
            pxStrList.add(sorting.getPxStr());
        }
        return pxStrList;
    }

    /**
     * A null or unmatched label falls back to DISTRIBUTION_TIME_NEW2OLD, which sorts on
     * transfer_time with "desc", so the method never returns null.
     */
    public static MemberSorting getSortByPxStr(String pxStr){
        for (MemberSorting sorting : MemberSorting.values()) {
            if (StringUtils.equals(sorting.getPxStr(), pxStr)){
                return sorting;
            }
        }
        return MemberSorting.DISTRIBUTION_TIME_NEW2OLD;
    }
}
