/*
 * Derives the current user's RoleType from stored data. getRoleType reads CustomerConfigRepo and
 * returns only ADMIN or USER, never null. The fitness variant reads the app menu's role type and
 * user type and may return null when they match no known role.
 */
package com.welrolor.lianlian.np.manager;

import com.welrolor.context.bean.CustomerConfig;
import com.welrolor.lianlian.np.bean.AppMenu;
import com.welrolor.lianlian.np.constant.RoleType;
import com.welrolor.lianlian.np.repository.AccountRepo;
import com.welrolor.mmkv.datastore.CustomerConfigRepo;
import com.welrolor.utils.Utils;

/**
 * <p>
 * 描述说明	用户信息管理类
 * </p>
 */

public class UserManager {

    public static RoleType getRoleType() {
        CustomerConfig customerConfig = CustomerConfigRepo.getCustomerConfig();
        RoleType roleType = RoleType.USER;
        // A missing config or any isAdmin value other than 1 leaves the USER default.
        if (customerConfig != null && customerConfig.getIsAdmin() == 1) {
            roleType = RoleType.ADMIN;
        }
        return roleType;
    }

    /**
     * Uses the AppMenu stored in AccountRepo; see the overload for the mapping.
     */
    public static RoleType getFitnessRoleType() {
        return getFitnessRoleType(AccountRepo.getAppMenu());
    }

    public static RoleType getFitnessRoleType(AppMenu menu) {
        RoleType roleType = null;
        if (menu != null) {
            // Role type 1 means ADMIN; role type 2 is refined by userType. Any other parsed value
            // keeps the null result.
            int menuRoleType = Utils.parseInteger(menu.getRoleType());
            if (menuRoleType == 1) {
                roleType = RoleType.ADMIN;
            } else if (menuRoleType == 2) {
                Integer userType = menu.getUserType();
                // Role type 2 with userType 101, 102 or 103 gives COACH, MEMBER_SHIP or
                // COACH_AND_MEMBERSHIP; a null or any other userType returns null.
                if (userType == null) {
                    roleType = null;
                } else if (userType == 101) {
                    roleType = RoleType.COACH;
                } else if (userType == 102) {
                    roleType = RoleType.MEMBER_SHIP;
                } else if (userType == 103) {
                    roleType = RoleType.COACH_AND_MEMBERSHIP;
                }
            }
        }
        return roleType;
    }

}
