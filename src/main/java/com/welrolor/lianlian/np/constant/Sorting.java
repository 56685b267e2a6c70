/*
 * Lists the sort options shown to the user, each pairing a Chinese label with a sort field and a
 * direction, and maps a chosen label back to its option.
 */
package com.welrolor.lianlian.np.constant;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public enum Sorting {
    DISTRIBUTION_TIME_NEW2OLD("分配时间，从新到旧", "transfer_time", "desc"),
    DISTRIBUTION_TIME_OLD2NEW("分配时间，从旧到新", "transfer_time", "asc"),
    CREATE_TIME_NEW2OLD("创建时间，从新到旧", "ctime", "desc"),
    CREATE_TIME_OLD2NEW("创建时间，从旧到新", "ctime", "asc"),
    CONNECT_TIME_NEW2OLD("联系时间，从新到旧", "last_call_time", "desc"),
    CONNECT_TIME_OLD2NEW("联系时间，从旧到新", "last_call_time", "asc"),
    WAIT_TIME_NEW2OLD("待联时间，从新到旧", "next_contact_time", "desc"),
    WAIT_TIME_OLD2NEW("待联时间，从旧到新", "next_contact_time", "asc");

    private final String pxStr;
    private final String orderType;
    private final String orderBy;

    /**
     * The argument order matters: the second argument goes into orderType and holds the field
     * name, such as "ctime", and the third goes into orderBy and holds "asc" or "desc".
     */
    Sorting(String pxStr, String orderType, String orderBy) {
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

    public static List<String> getAllPxStr() {
        List<String> strings = new ArrayList<>();
        for (Sorting s: values()) {
            strings.add(s.getPxStr());
        }
        return strings;
    }

    /**
     * Compares the label exactly using the null-tolerant commons-lang equals. An unknown or null
     * label falls back to assignment time, newest first.
     */
    public static Sorting getSortByPxStr(String pxStr) {
        for (Sorting s: values()) {
            if (StringUtils.equals(s.getPxStr(), pxStr)) {
                return s;
            }
        }
        return Sorting.DISTRIBUTION_TIME_NEW2OLD;
    }
}
