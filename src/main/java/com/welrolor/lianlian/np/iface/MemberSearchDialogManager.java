/*
 * Adds member-specific filter keys on top of SearchDialogManager. TAG and LABEL are redeclared
 * with the same values, which hides the parent fields without changing them. Connect is a fixed
 * two-entry list of contact-status labels.
 */
package com.welrolor.lianlian.np.iface;

import com.welrolor.utils.ArrayUtils;

import java.util.List;

/**
 * @Desc 会员筛选相关
 */
public interface MemberSearchDialogManager extends SearchDialogManager {

    String TAG = "tag";

    /**
     * Built once at interface initialization, with entries in the order shown.
     */
    List<String> Connect = ArrayUtils.createList(new String[]{"已联系", "未联系"});

    String MEMBER_STATUS = "memberStatus";

    String LABEL = "label";

    String BIRTHDAY = "birthday";

    String UN_SIGN_TIME = "unSignTime";

    String LAST_SIGN_TIME = "lastSignTime";

    String EFFECTIVE_TIME_TO = "effectiveTimeTo";

    String BUY_STATUS = "buyStatus";

    String SURPLUS_TIME = "surplusTime";

    String SURPLUS_HOUR = "surplusHour";
}
