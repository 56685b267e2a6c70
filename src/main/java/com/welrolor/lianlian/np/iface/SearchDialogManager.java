/*
 * Defines the string keys used by the filter fields of the search dialogs. Most values are short
 * lowercase identifiers. ALL is a Chinese display label rather than a key.
 * MemberSearchDialogManager extends this interface and redeclares TAG and LABEL with the same
 * values.
 */
package com.welrolor.lianlian.np.iface;

/**
 * @Desc 合并客户列表+电话记录+活动-筛选相关
 */
public interface SearchDialogManager {

    String TAG = "tag";

    /**
     * 自定义标签
     */
    String LABEL = "label";

    /**
     * 是否共享
     */
    String SHARE = "share";

    /* 所属负责人机构 */
    String DISTRIBUTION = "distribution";

    /* 客户/会员池 */
    String POOL = "pool";

    /* 客户等级 */
    String LEVEL = "level";

    /* 客户来源 */
    String SOURCE = "source";

    /* 客户是否已联系 */
    String CONNECT = "connect";

    /* 客户阶段 */
    String STAGE = "stage";

    /**
     * A display label meaning "all", not a field key like the other constants.
     */
    String ALL = "全部";

    String COLLECTED = "collected";

    String CTIME  = "ctime";

    /* 排序 */
    String SORT = "sort";

    /* 分配时间 */
    String TRANSFER_TIME = "transfer_time";

    /* 上次跟进时间 */
    String LAST_CALL_TIME = "last_call_time";

    /* 下次跟进时间 */
    String NEXT_CONNECT_TIME = "next_contact_time";

}
