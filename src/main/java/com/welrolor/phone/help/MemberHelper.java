/*
 * Permission checks for members that follow the same rules as CustomerHelper's, but read the
 * Vip-prefixed UserAuth flags. Each call reads the config from CustomerConfigRepo. A missing
 * config gives NO, and where UserAuth is consulted a missing UserAuth gives HAS. Only the flag
 * value "1" grants a permission.
 */
package com.welrolor.phone.help;

import com.welrolor.context.bean.CustomerConfig;
import com.welrolor.context.bean.UserAuth;
import com.welrolor.mmkv.datastore.CustomerConfigRepo;
import com.welrolor.phone.constant.Permission;
import com.welrolor.utils.StringUtils;

import java.util.List;

public class MemberHelper {
    private static final String TAG = "MemberHelper";




    /**
     * Type 0 needs VipTransfer "1", and any other type needs VipPoolTransfer "1".
     */
    public static Permission transferPerm(int customerType) {
        CustomerConfig customerConfig = CustomerConfigRepo.getCustomerConfig();
        if (customerConfig != null) {
            UserAuth userAuth = customerConfig.getUserAuth();
            if (userAuth == null) {
                return Permission.HAS;
            }
            if (customerType == 0) {
                if (StringUtils.equals("1", userAuth.getVipTransfer())) {
                    return Permission.HAS;
                }
            } else {
                if (StringUtils.equals("1", userAuth.getVipPoolTransfer())) {
                    return Permission.HAS;
                }
            }
        }
        return Permission.NO;
    }

    /**
     * Type 0 needs VipDelete "1", and every other type needs VipPoolDelete "1".
     */
    public static Permission delPerm(int customerType) {
        CustomerConfig customerConfig = CustomerConfigRepo.getCustomerConfig();
        if (customerConfig != null) {
            UserAuth userAuth = customerConfig.getUserAuth();
            if (userAuth == null) {
                return Permission.HAS;
            }
            if (customerType == 0) {
                if (StringUtils.equals("1", userAuth.getVipDelete())) {
                    return Permission.HAS;
                }
            } else {
                if (StringUtils.equals("1", userAuth.getVipPoolDelete())) {
                    return Permission.HAS;
                }
            }
        }
        return Permission.NO;
    }


    /**
     * Only type 1 can be granted, through VipPoolGet. Other types get NO unless UserAuth is
     * absent.
     */
    public static Permission getCusPerm(int customerType) {
        CustomerConfig customerConfig = CustomerConfigRepo.getCustomerConfig();
        if (customerConfig != null) {
            UserAuth userAuth = customerConfig.getUserAuth();
            if (userAuth == null) {
                return Permission.HAS;
            }
            if (customerType == 1) {
                if (StringUtils.equals("1", userAuth.getVipPoolGet())) {
                    return Permission.HAS;
                }
            }
        }
        return Permission.NO;
    }

    /**
     * Type 0 uses VipEdit, and a missing UserAuth grants. Other types look up the owner id as text
     * among the customer pools. The first pool with that code decides through its InfoChange flag,
     * without consulting UserAuth.
     */
    public static Permission getInfoChangePerm(int customerType, Long ownerId) {
        CustomerConfig customerConfig = CustomerConfigRepo.getCustomerConfig();
        if (customerConfig != null) {
            if (customerType == 0) {
                UserAuth userAuth = customerConfig.getUserAuth();
                if (userAuth == null) {
                    return Permission.HAS;
                }
                if (StringUtils.equals("1", userAuth.getVipEdit())) {
                    return Permission.HAS;
                }
            } else {
                String poolCode = ownerId + "";
                if (StringUtils.isEmpty(poolCode)) {
                    return Permission.HAS;
                }
                List<CustomerConfig.ConfigItem> pools = customerConfig.getCustomerPool();
                if (pools != null && pools.size() != 0) {
                    for (CustomerConfig.ConfigItem pool : pools) {
                        if (StringUtils.equals(poolCode, pool.getItemCode())) {
                            if (StringUtils.equals("1", pool.getInfoChange())) {
                                return Permission.HAS;
                            }
                            break;
                        }
                    }
                }
            }
        }
        return Permission.NO;
    }


}
