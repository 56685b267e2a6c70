package com.welrolor.lianlian.np.constant;

import com.welrolor.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Sort orders of the customer and clue lists. pxStr is the text shown in the sort menu, orderType
 * the column the server sorts by and orderBy the direction ("asc"/"desc"). The clue menu offers
 * the first six (clues have no next-contact time).
 */
public enum CustomerSorting {

    DISTRIBUTION_TIME_NEW2OLD("分配时间，从新到旧", "transfer_time", "desc"),
    DISTRIBUTION_TIME_OLD2NEW("分配时间，从旧到新", "transfer_time", "asc"),
    CREATE_TIME_NEW2OLD("创建时间，从新到旧", "ctime", "desc"),
    CREATE_TIME_OLD2NEW("创建时间，从旧到新", "ctime", "asc"),
    LAST_CALL_TIME_NEW2OLD("最后联系时间，从新到旧", "last_call_time", "desc"),
    LAST_CALL_TIME_OLD2NEW("最后联系时间，从旧到新", "last_call_time", "asc"),
    NEXT_CONTACT_TIME_NEW2OLD("下次联系时间，从新到旧", "next_contact_time", "desc"),
    NEXT_CONTACT_TIME_OLD2NEW("下次联系时间，从旧到新", "next_contact_time", "asc");

    private final String pxStr;
    private final String orderType;
    private final String orderBy;

    CustomerSorting(String pxStr, String orderType, String orderBy) {
        this.pxStr = pxStr;
        this.orderType = orderType;
        this.orderBy = orderBy;
    }

    public String getPxStr() {
        return pxStr;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getOrderBy() {
        return orderBy;
    }

    /**
     * The menu texts of all orders, in declaration order (a new list on every call).
     */
    public static List<String> getAllPxStr() {
        List<String> list = new ArrayList<>();
        for (CustomerSorting sorting : values()) {
            list.add(sorting.getPxStr());
        }
        return list;
    }

    /**
     * The order of a menu text; a null or unknown text gives newest-assigned first.
     */
    public static CustomerSorting getSortByPxStr(String pxStr) {
        for (CustomerSorting sorting : values()) {
            if (StringUtils.equals(sorting.getPxStr(), pxStr)) {
                return sorting;
            }
        }
        return DISTRIBUTION_TIME_NEW2OLD;
    }
}
