/*
 * Answers permission checks from the cached CustomerConfig, returning Permission.HAS or
 * Permission.NO. When no config is cached the answer is NO. When a config exists but has no
 * UserAuth, the pool-0 checks return HAS. Flags grant access only when they equal the string "1".
 * poolTag 0 selects the member-area flags, and any other value selects the pool flags. The four
 * purchase and renewal checks return HAS without reading config.
 */
package com.welrolor.lianlian.np.helper;

import com.welrolor.context.bean.CustomerConfig;
import com.welrolor.context.bean.UserAuth;
import com.welrolor.mmkv.datastore.CustomerConfigRepo;
import com.welrolor.phone.constant.Permission;
import com.welrolor.utils.StringUtils;

import java.util.List;

public class MemberHelper {

    private static final String TAG = "MemberHelper";

    /**
     * 判断当前账户是否有转移人员的权限,poolTag为0时是会员区，否则是公共池
     */
    public static Permission transferPerm(int poolTag) {
        CustomerConfig customerConfig = CustomerConfigRepo.getCustomerConfig();
        if (customerConfig == null) return Permission.NO;
        UserAuth userAuth = customerConfig.getUserAuth();
        // A config with no UserAuth grants the permission, in contrast to a missing config, which
        // denies it.
        if (userAuth == null) return Permission.HAS;
        // Only 0 means member area; every other poolTag, including negatives, takes the pool
        // branch.
        if (poolTag == 0) {
            //会员区转移权限
            if (StringUtils.equals("1", userAuth.getVipTransfer())) {
                return Permission.HAS;
            }
        } else {
            //公有池
            if (StringUtils.equals("1", userAuth.getVipPoolTransfer())) {
                return Permission.HAS;
            }
        }
        // Reached when the selected flag is anything but "1", including null.
        return Permission.NO;
    }


    /**
     * 是否有课时购课的权限
     */
    public static Permission buyCourse() {
        // No config lookup is made, so this result never varies.
        return Permission.HAS;
    }


    /**
     * 是否有卡时购课的权限
     */
    public static Permission buyCardLesson() {
        return Permission.HAS;
    }

    /**
     * 是否有课时续费的权限
     */
    public static Permission continueCourse() {
        return Permission.HAS;
    }


    /**
     * 是否有卡时续费的权限
     */
    public static Permission continueCardLesson() {
        return Permission.HAS;
    }

    /**
     * 删除人员的权限,poolTag为0时是会员区，否则是公共池
     */
    public static Permission delPerm(int poolTag) {
        CustomerConfig customerConfig = CustomerConfigRepo.getCustomerConfig();
        if (customerConfig == null) return Permission.NO;
        UserAuth userAuth = customerConfig.getUserAuth();
        if (userAuth == null) return Permission.HAS;

        // The same split as transferPerm, but it reads the delete flags instead of the transfer
        // flags.
        if (poolTag == 0) {
            if (StringUtils.equals("1", userAuth.getVipDelete())) {
                return Permission.HAS;
            }
        } else {
            if (StringUtils.equals("1", userAuth.getVipPoolDelete())) {
                return Permission.HAS;
            }
        }
        return Permission.NO;
    }


    /**
     * 查看用户是否有编辑用户信息的权限
     */
    public static Permission getInfoChangePerm(int poolTag, Long customerId) {
        CustomerConfig customerConfig = CustomerConfigRepo.getCustomerConfig();
        if (customerConfig == null) return Permission.NO;
        //先判断是会员区还是公共池里的 --> 会员区的去配置里面获取userAuth,公共池里的按池配置判断
        if (poolTag == 0) {
            UserAuth userAuth = customerConfig.getUserAuth();
            if (userAuth == null) return Permission.HAS;
            if (StringUtils.equals("1", userAuth.getVipEdit())) {
                return Permission.HAS;
            }
        } else {
            // For pool members the customerId is matched as text against each pool item's code,
            // e.g. 12 becomes "12".
            String key = customerId + "";
            if (StringUtils.isEmpty(key)) return Permission.HAS;
            List<CustomerConfig.ConfigItem> items = customerConfig.getCustomerPool();
            // With no pools configured, a pool member can never be edited.
            if (items == null || items.size() == 0) return Permission.NO;
            for (CustomerConfig.ConfigItem item : items) {
                // Only the first item whose code matches decides the result. If its infoChange is
                // "1" the answer is HAS; otherwise break exits and NO is returned, ignoring any
                // later item with the same code.
                if (StringUtils.equals(key, item.getItemCode())) {

                    if (StringUtils.equals("1", item.getInfoChange())) {
                        return Permission.HAS;
                    }
                    break;
                }
            }
        }
        return Permission.NO;
    }
}
