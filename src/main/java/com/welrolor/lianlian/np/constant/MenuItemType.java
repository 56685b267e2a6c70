/*
 * Enumerates menu actions, with customer actions grouped first and member actions after them.
 */
package com.welrolor.lianlian.np.constant;

public enum MenuItemType {

    Collect,

    //普通客户
    Get,
    Transfer2User,
    Transfer2Membership,
    Transfer2Coach,
    Share2User,
    Transfer2Pool,

    DelCustomer,


    //会员
    BuyVipCard,
    BuyPersonalLesson,
    RenewVipCard,
    RenewPersonalLesson,
    ShareMembership,
    TransferPool,
    DeleteMember

}
