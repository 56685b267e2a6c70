/*
 * Defines the string keys that identify navigation destinations such as task, customer, member,
 * record, settings and the various workspace and schedule pages. Callers compare these values, not
 * the constant names, so any change to a value must be matched wherever that key is stored or
 * compared. HOME_PAGE carries the value "hone_page", and comparisons must use it exactly as
 * written.
 */
package com.welrolor.lianlian.np.iface;

/**
 * @Desc 路由配置文件
 */
public interface NavigatorManager {

    /**
     * 线索
     */
    String B_CUSTOMER = "b_customer";

    /**
     * B线记录-电话记录
     */
    String B_RECORD = "b_record";

    /* 任务 */
    String TASK = "task";

    /* 客户 */
    String CUSTOMER = "customer";

    /* 获客数据*/
    String CUSTOMER_ACQUISITION = "customer_acquisition";

    /* 会员 */
    String MEMBER = "member";

    /* 记录 */
    String RECORD = "record";

    /* 教务 */
    String HOME_PAGE = "hone_page";

    /* 拨号面板 */
    String DIAL = "dial";

    /* 设置 */
    String SETTING = "setting";

    /**
     * Key for the message destination; it has no comment of its own.
     */
    String MESSAGE = "message";

    /* 会员工作台 */
    String MEMBERSHIP_HOMEPAGE = "membership_homepage";

    /* 教练会员工作台 */
    String COACH_AND_MEMBERSHIP_HOMEPAGE = "coach_and_membership_homepage";

    /* 会员排期 */
    String MEMBERSHIP_SCHEDULE = "membership_schedule";

    /* 会员预约排期 */
    String MEMBERSHIP_SUBSCRIBE_SCHEDULE = "membership_subscribe_schedule";

    /* 教务工作台 */
    String ADMIN_HOMEPAGE = "admin_homepage";

    /* 教练工作台 */
    String COACH_HOMEPAGE = "coach_homepage";

    /* 教练排期 */
    String COACH_SCHEDULE = "coach_schedule";

    /* 教练预约排期 */
    String COACH_SUBSCRIBE_SCHEDULE = "coach_subscribe_schedule";

    /* 教务排期 */
    String ADMIN_SCHEDULE = "admin_schedule";

    /* 教务预约排期 */
    String ADMIN_SUBSCRIBE_SCHEDULE = "admin_subscribe_schedule";

}
