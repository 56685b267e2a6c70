package com.welrolor.lianlian.np.constant;

public enum RoleType {

    ADMIN,//管理员

    USER,//普通员工

    COACH,//教练

    MEMBER_SHIP,//销售

    /**
     * Has no comment of its own and covers someone who is both coach and sales.
     */
    COACH_AND_MEMBERSHIP

}
