/*
 * Holds display labels loaded from string resources. Interface fields are initialized once, on
 * first access, so the labels keep the locale active at that moment. They are not refreshed if the
 * language changes later.
 */
package com.welrolor.lianlian.np.iface;

import com.welrolor.lianlian.np.R;
import com.welrolor.utils.ResourceUtils;

public interface MemberFragmentManager {

    /* 我的负责人 */
    String MINE = ResourceUtils.getString(R.string.owner_is_mine);

    /* 我下级的负责人  */
    String JUNIOR = ResourceUtils.getString(R.string.owner_is_junior);

    /* 公共池 */
    String POOL = ResourceUtils.getString(R.string.customer_pool);

    /* 未分配 */
    String UN_DISTRIBUTE =  ResourceUtils.getString(R.string.un_distribute);

    /* 会员姓名 */
    String MEMBER_NAME = ResourceUtils.getString(R.string.member_name);

    /* 用户 */
    String USER_OWNER = ResourceUtils.getString(R.string.user_owner);

}
