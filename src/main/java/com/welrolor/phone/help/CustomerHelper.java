/*
 * Static helpers that read the CustomerConfig held by CustomerConfigRepo, fetched again on most
 * calls rather than cached here. They decide how much of a phone number to show, turn sex,
 * industry and pool codes into display names on Customer objects, and answer permission questions
 * from UserAuth flags. The hideNumber overloads first get a NumberShow, either passed in or
 * resolved by getNumberShow. getNumberShow uses the matching pool's phoneShow for ownerType 1 and
 * the global phone setting otherwise. hideNumber then applies a length-specific regex mask.
 * Setting flags are compared as strings, and only the exact value "1" (or "2" for partial display)
 * has an effect.
 */
package com.welrolor.phone.help;

import com.welrolor.context.bean.Customer;
import com.welrolor.context.bean.CustomerConfig;
import com.welrolor.context.bean.UserAuth;
import com.welrolor.mmkv.datastore.CustomerConfigRepo;
import com.welrolor.phone.constant.NumberShow;
import com.welrolor.phone.constant.Permission;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.MapUtils;
import com.welrolor.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomerHelper {
    private static final String TAG = "CustomerHelper";


    /**
     * Scans the sex map for a key equal to the number as text, so sex 1 matches key "1". Returns
     * "" when sex is null, the map is empty or no key matches.
     */
    public static String getCustomerSex(Integer sex){
        if(sex!=null){
            Map<String,String> mapSex = CustomerConfigRepo.getSexMap();
            if(MapUtils.isNotEmpty(mapSex)){
                for(Map.Entry<String,String> entry : mapSex.entrySet()){
                    if(StringUtils.equals(entry.getKey(),String.valueOf(sex))){
                        return entry.getValue();
                    }
                }
            }
        }
        return "";
    }

    /**
     * Works in the reverse direction to getCustomerSex by mapping a display name back to its code.
     * Returns null when the name is unknown, and "0" only when no config is stored. If two items
     * share a name, the later one wins.
     */
    public static String convertSex(String sex) {
        CustomerConfig customerConfig = CustomerConfigRepo.getCustomerConfig();
        if (customerConfig != null) {
            Map<String, String> sexMap = new HashMap<>();
            List<CustomerConfig.ConfigItem> sexConfigs = customerConfig.getSex();
            if (sexConfigs != null) {
                for (CustomerConfig.ConfigItem item : sexConfigs) {
                    sexMap.put(item.getItemName(), item.getItemCode());
                }
            }
            return sexMap.get(sex);
        }
        return "0";
    }


    /**
     * PART_SHOW masks the middle digits for lengths 5 to 12 and leaves other lengths unchanged.
     * ALL_HIDE replaces any number with six asterisks, and every other NumberShow returns the
     * input as is. The patterns need digits, so a string with other characters in the masked span
     * fails to match and comes back unmasked.
     */
    public static String hideNumber(final String phone, NumberShow numberShow) {
        if (StringUtils.isEmpty(phone)) {
            return "";
        }
        String resultPhone = phone;
        if (NumberShow.PART_SHOW == numberShow) {
            if (resultPhone.length() == 12) {
                // With exactly 12 digits the pattern covers the whole string and keeps four digits
                // at each end, so "123456789012" becomes "1234****9012".
                resultPhone = resultPhone.replaceAll("(\\d{4})\\d{4}(\\d{4})", "$1****$2");
            } else if (resultPhone.length() == 11) {
                // 11 digits keep three at the front and four at the end, so "12345678901" becomes
                // "123****8901".
                resultPhone = resultPhone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            } else if (resultPhone.length() == 10) {
                resultPhone = resultPhone.replaceAll("(\\d{3})\\d{3}(\\d{4})", "$1***$2");
            } else if (resultPhone.length() == 9) {
                resultPhone = resultPhone.replaceAll("(\\d{3})\\d{3}(\\d{3})", "$1***$2");
            } else if (resultPhone.length() == 8) {
                resultPhone = resultPhone.replaceAll("(\\d{2})\\d{3}(\\d{3})", "$1***$2");
            } else if (resultPhone.length() == 7) {
                resultPhone = resultPhone.replaceAll("(\\d{2})\\d{2}(\\d{3})", "$1**$2");
            } else if (resultPhone.length() == 6) {
                resultPhone = resultPhone.replaceAll("(\\d{2})\\d{2}(\\d{2})", "$1**$2");
            } else if (resultPhone.length() == 5) {
                // The shortest masked length keeps a single leading digit, so "12345" becomes
                // "1**45".
                resultPhone = resultPhone.replaceAll("(\\d{1})\\d{2}(\\d{2})", "$1**$2");
            }
        } else if (NumberShow.ALL_HIDE == numberShow) {
            resultPhone = "******";
        }
        return resultPhone;
    }

    /**
     * Uses the same masking table as the NumberShow overload, with the mode resolved from the
     * stored config by owner type and owner id.
     */
    public static String hideNumber(final String phone, Integer ownerType, Long ownerId) {
        if (StringUtils.isEmpty(phone)) {
            return "";
        }
        String resultPhone = phone;
        NumberShow numberShow = getNumberShow(ownerType, ownerId);
        if (NumberShow.PART_SHOW == numberShow) {
            if (resultPhone.length() == 12) {
                resultPhone = resultPhone.replaceAll("(\\d{4})\\d{4}(\\d{4})", "$1****$2");
            } else if (resultPhone.length() == 11) {
                resultPhone = resultPhone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            } else if (resultPhone.length() == 10) {
                resultPhone = resultPhone.replaceAll("(\\d{3})\\d{3}(\\d{4})", "$1***$2");
            } else if (resultPhone.length() == 9) {
                resultPhone = resultPhone.replaceAll("(\\d{3})\\d{3}(\\d{3})", "$1***$2");
            } else if (resultPhone.length() == 8) {
                resultPhone = resultPhone.replaceAll("(\\d{2})\\d{3}(\\d{3})", "$1***$2");
            } else if (resultPhone.length() == 7) {
                resultPhone = resultPhone.replaceAll("(\\d{2})\\d{2}(\\d{3})", "$1**$2");
            } else if (resultPhone.length() == 6) {
                resultPhone = resultPhone.replaceAll("(\\d{2})\\d{2}(\\d{2})", "$1**$2");
            } else if (resultPhone.length() == 5) {
                resultPhone = resultPhone.replaceAll("(\\d{1})\\d{2}(\\d{2})", "$1**$2");
            }
        } else if (NumberShow.ALL_HIDE == numberShow) {
            resultPhone = "******";
        }
        return resultPhone;
    }

    /**
     * Same masking again, but the mode also depends on callType through the four-argument
     * getNumberShow.
     */
    public static String hideNumber(String phone, Integer ownerType, Long ownerId, int callType) {
        if (StringUtils.isEmpty(phone)) {
            return "";
        }
        String resultPhone = phone;
        NumberShow numberShow = getNumberShow(ownerType, ownerId, callType);
        if (NumberShow.PART_SHOW == numberShow) {
            if (resultPhone.length() == 12) {
                resultPhone = resultPhone.replaceAll("(\\d{4})\\d{4}(\\d{4})", "$1****$2");
            } else if (resultPhone.length() == 11) {
                resultPhone = resultPhone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            } else if (resultPhone.length() == 10) {
                resultPhone = resultPhone.replaceAll("(\\d{3})\\d{3}(\\d{4})", "$1***$2");
            } else if (resultPhone.length() == 9) {
                resultPhone = resultPhone.replaceAll("(\\d{3})\\d{3}(\\d{3})", "$1***$2");
            } else if (resultPhone.length() == 8) {
                resultPhone = resultPhone.replaceAll("(\\d{2})\\d{3}(\\d{3})", "$1***$2");
            } else if (resultPhone.length() == 7) {
                resultPhone = resultPhone.replaceAll("(\\d{2})\\d{2}(\\d{3})", "$1**$2");
            } else if (resultPhone.length() == 6) {
                resultPhone = resultPhone.replaceAll("(\\d{2})\\d{2}(\\d{2})", "$1**$2");
            } else if (resultPhone.length() == 5) {
                resultPhone = resultPhone.replaceAll("(\\d{1})\\d{2}(\\d{2})", "$1**$2");
            }
        } else if (NumberShow.ALL_HIDE == numberShow) {
            resultPhone = "******";
        }
        return resultPhone;
    }

    /**
     * Loads the current config and delegates, so a null config yields ALL_SHOW.
     */
    public static NumberShow getNumberShow(Integer ownerType, Long ownerId) {
        return getNumberShow(CustomerConfigRepo.getCustomerConfig(), ownerType, ownerId);
    }

    public static NumberShow getNumberShow(Integer ownerType, Long ownerId, int callType) {
        return getNumberShow(CustomerConfigRepo.getCustomerConfig(), ownerType, ownerId, callType);
    }

    /**
     * Any null argument yields ALL_SHOW. For ownerType 1 the pool setting decides, and that lookup
     * reads the config from the repo rather than the customerConfig passed in. For other owner
     * types the global phone setting "1" hides all, "2" hides part, and any other value shows all.
     */
    public static NumberShow getNumberShow(CustomerConfig customerConfig, Integer ownerType, Long ownerId) {
        if (customerConfig != null && ownerType != null && ownerId != null) {
            if (ownerType == 1) {
                // The owner id becomes the pool code as text, so 42L is looked up as "42".
                return getNumberShowOfPool(ownerId + "");
            }
            String phoneShow = customerConfig.getGlobalPhoneShow();
            if (StringUtils.equals("1", phoneShow)) {
                return NumberShow.ALL_HIDE;
            } else if (StringUtils.equals("2", phoneShow)) {
                return NumberShow.PART_SHOW;
            }
        }
        return NumberShow.ALL_SHOW;
    }

    /**
     * Pool ownership is checked before callType. For callType 1, a call-record setting of "0"
     * shows everything, and "1" defers to the global phone setting. Any other call-record value
     * shows all. callType 0 uses only the global setting, and any other callType shows all.
     */
    public static NumberShow getNumberShow(CustomerConfig customerConfig, Integer ownerType, Long ownerId, int callType) {
        if (customerConfig != null && ownerType != null && ownerId != null) {
            if (ownerType == 1) {
                return getNumberShowOfPool(ownerId + "");
            }
            String phoneShow = customerConfig.getGlobalPhoneShow();
            String callShow = customerConfig.getCallSuccessRecordNumberShow();
            if (callType == 1) {
                if (StringUtils.equals("0", callShow)) {
                    return NumberShow.ALL_SHOW;
                } else if (StringUtils.equals("1", callShow)) {
                    if (StringUtils.equals("1", phoneShow)) {
                        return NumberShow.ALL_HIDE;
                    } else if (StringUtils.equals("2", phoneShow)) {
                        return NumberShow.PART_SHOW;
                    }
                }
            } else if (callType == 0) {
                if (StringUtils.equals("1", phoneShow)) {
                    return NumberShow.ALL_HIDE;
                } else if (StringUtils.equals("2", phoneShow)) {
                    return NumberShow.PART_SHOW;
                }
            }

        }
        return NumberShow.ALL_SHOW;
    }

    /**
     * Empty codes, a missing config or an empty pool list all give ALL_SHOW.
     */
    public static NumberShow getNumberShowOfPool(String ownerCode) {
        if (StringUtils.isEmpty(ownerCode)) {
            return NumberShow.ALL_SHOW;
        }
        CustomerConfig customerConfig = CustomerConfigRepo.getCustomerConfig();
        if (customerConfig != null) {
            List<CustomerConfig.ConfigItem> customerPool = customerConfig.getCustomerPool();
            if (customerPool != null && customerPool.size() != 0) {
                for (CustomerConfig.ConfigItem pool : customerPool) {
                    // Only the first pool whose code equals ownerCode counts. Because of the
                    // break, a matching pool whose phoneShow is neither "1" nor "2" yields
                    // ALL_SHOW, even if a later pool has the same code.
                    if (StringUtils.equals(ownerCode, pool.getItemCode())) {
                        String phoneShow = pool.getPhoneShow();
                        if (StringUtils.equals("1", phoneShow)) {
                            return NumberShow.ALL_HIDE;
                        } else if (StringUtils.equals("2", phoneShow)) {
                            return NumberShow.PART_SHOW;
                        }
                        break;
                    }
                }
            }
        }
        return NumberShow.ALL_SHOW;
    }


    /**
     * Builds code-to-name maps for sex, industry and pools, then writes the names into each
     * Customer in place and returns the same list object. A null config or an empty list leaves
     * everything untouched. Duplicate codes keep the name of the last item.
     */
    public static List<Customer> convertCustomerByConfig(CustomerConfig customerConfig, List<Customer> dataList) {
        if (customerConfig != null && ArrayUtils.isNotEmpty(dataList)) {
            Map<String, String> sexMap = new HashMap<>();
            Map<String, String> industryMap = new HashMap<>();
            Map<String, String> customerPoolMap = new HashMap<>();
            List<CustomerConfig.ConfigItem> sexConfigs = customerConfig.getSex();
            List<CustomerConfig.ConfigItem> industryConfigs = customerConfig.getIndustry();
            List<CustomerConfig.ConfigItem> poolConfigs = customerConfig.getCustomerPool();
            if (sexConfigs != null) {
                for (CustomerConfig.ConfigItem item : sexConfigs) {
                    sexMap.put(item.getItemCode(), item.getItemName());
                }
            }
            if (industryConfigs != null) {
                for (CustomerConfig.ConfigItem item : industryConfigs) {
                    industryMap.put(item.getItemCode(), item.getItemName());
                }
            }
            if (poolConfigs != null) {
                for (CustomerConfig.ConfigItem item : poolConfigs) {
                    customerPoolMap.put(item.getItemCode(), item.getItemName());
                }
            }
            for (Customer item : dataList) {
                // A null sex is treated as code "2" before lookup.
                String sexCode = item.getSex()==null?"2":String.valueOf(item.getSex());
                String industryCode = StringUtils.null2Empty(item.getIndustry());
                String customerPoolCode = "";
                // Only customers owned by a pool (ownerType 1 with an id) get a pool code. Others
                // keep "", which finds a pool name only if some pool item has that code, and
                // otherwise sets mPoolName to null.
                if (item.getOwnerType()!=null&&item.getOwnerType() == 1&&item.getOwnerId() !=null) {
                    customerPoolCode = String.valueOf(item.getOwnerId());
                }
                // A sex name that is missing or empty falls back to the raw code, so a customer
                // with sex 5 and no matching item shows "5". Industry and pool names, by contrast,
                // become null when no item matches.
                if(StringUtils.isNotEmpty(sexMap.get(String.valueOf(sexCode)))){
                    item.setMSex(sexMap.get(sexCode));
                }else{
                    item.setMSex(sexCode);
                }
                item.setmIndustry(industryMap.get(industryCode));
                item.setmPoolName(customerPoolMap.get(customerPoolCode));
            }
        }
        return dataList;
    }

    /**
     * Single-customer form of convertCustomerByConfig with the config read from the repo. Unlike
     * the list form, an unknown sex code sets mSex to null instead of the raw code. Any exception
     * is printed and swallowed, so the customer returned may be only partly updated.
     */
    public static Customer convertCustomer(Customer customer) {
        if (customer != null) {
            try{
                CustomerConfig customerConfig = CustomerConfigRepo.getCustomerConfig();
                if (customerConfig != null) {
                    Map<String, String> sexMap = new HashMap<>();
                    Map<String, String> industryMap = new HashMap<>();
                    Map<String, String> customerPoolMap = new HashMap<>();
                    List<CustomerConfig.ConfigItem> sexConfigs = customerConfig.getSex();
                    List<CustomerConfig.ConfigItem> industryConfigs = customerConfig.getIndustry();
                    List<CustomerConfig.ConfigItem> poolConfigs = customerConfig.getCustomerPool();
                    if (sexConfigs != null) {
                        for (CustomerConfig.ConfigItem item : sexConfigs) {
                            sexMap.put(item.getItemCode(), item.getItemName());
                        }
                    }
                    if (industryConfigs != null) {
                        for (CustomerConfig.ConfigItem item : industryConfigs) {
                            industryMap.put(item.getItemCode(), item.getItemName());
                        }
                    }
                    if (poolConfigs != null) {
                        for (CustomerConfig.ConfigItem item : poolConfigs) {
                            customerPoolMap.put(item.getItemCode(), item.getItemName());
                        }
                    }
                    String sexCode = customer.getSex() == null ? "2" : String.valueOf(customer.getSex());
                    String industryCode = StringUtils.null2Empty(customer.getIndustry());
                    String customerPoolCode = "";
                    if (customer.getOwnerType() != null && customer.getOwnerType() == 1 && customer.getOwnerId() != null) {
                        customerPoolCode = String.valueOf(customer.getOwnerId());
                    }
                    customer.setMSex(sexMap.get(sexCode));
                    customer.setmIndustry(industryMap.get(industryCode));
                    customer.setmPoolName(customerPoolMap.get(customerPoolCode));
                }

            }catch (Exception e){
                e.printStackTrace();

            }
        }
        return customer;
    }

    /**
     * Returns NO when no config is stored and HAS when the config has no UserAuth. Otherwise type
     * 0 needs CustTransfer "1", and every other type needs CustPoolTransfer "1".
     */
    public static Permission transferPerm(int customerType) {
        CustomerConfig customerConfig = CustomerConfigRepo.getCustomerConfig();
        if (customerConfig != null) {
            UserAuth userAuth = customerConfig.getUserAuth();
            if (userAuth == null) {
                return Permission.HAS;
            }
            if (customerType == 0) {
                if (StringUtils.equals("1", userAuth.getCustTransfer())) {
                    return Permission.HAS;
                }
            } else {
                if (StringUtils.equals("1", userAuth.getCustPoolTransfer())) {
                    return Permission.HAS;
                }
            }
        }
        return Permission.NO;
    }

    /**
     * Same decision shape as transferPerm, using CustDelete for type 0 and CustPoolDelete for all
     * other types.
     */
    public static Permission delPerm(int customerType) {
        CustomerConfig customerConfig = CustomerConfigRepo.getCustomerConfig();
        if (customerConfig != null) {
            UserAuth userAuth = customerConfig.getUserAuth();
            if (userAuth == null) {
                return Permission.HAS;
            }
            if (customerType == 0) {
                if (StringUtils.equals("1", userAuth.getCustDelete())) {
                    return Permission.HAS;
                }
            } else {
                if (StringUtils.equals("1", userAuth.getCustPoolDelete())) {
                    return Permission.HAS;
                }
            }
        }
        return Permission.NO;
    }

    /**
     * Only type 0 can be granted through the CustShare flag. Any other type gets NO unless
     * UserAuth is absent.
     */
    public static Permission sharePerm(int customerType) {
        CustomerConfig customerConfig = CustomerConfigRepo.getCustomerConfig();
        if (customerConfig != null) {
            UserAuth userAuth = customerConfig.getUserAuth();
            if (userAuth == null) {
                return Permission.HAS;
            }
            if (customerType == 0) {
                if (StringUtils.equals("1", userAuth.getCustShare())) {
                    return Permission.HAS;
                }
            }
        }
        return Permission.NO;
    }

    /**
     * Only type 1 can be granted through CustPoolGet. Other types get NO unless UserAuth is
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
                if (StringUtils.equals("1", userAuth.getCustPoolGet())) {
                    return Permission.HAS;
                }
            }
        }
        return Permission.NO;
    }

    /**
     * Type 0 uses the user-level CustEdit flag, and a missing UserAuth grants as in the other
     * checks. Other types use the InfoChange flag of the first pool whose code equals ownerId.
     */
    public static Permission getInfoChangePerm(int customerType, Long ownerId) {
        CustomerConfig customerConfig = CustomerConfigRepo.getCustomerConfig();
        if (customerConfig != null) {
            if (customerType == 0) {
                UserAuth userAuth = customerConfig.getUserAuth();
                if (userAuth == null) {
                    return Permission.HAS;
                }
                if (StringUtils.equals("1", userAuth.getCustEdit())) {
                    return Permission.HAS;
                }
            } else {
                // The pool branch never looks at UserAuth, so a missing UserAuth does not grant
                // pool edits here.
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
                            // The first matching pool decides, and an InfoChange other than "1"
                            // there gives NO without checking later pools.
                            break;
                        }
                    }
                }
            }
        }
        return Permission.NO;
    }

    /**
     * The customer must be non-null. Each phone appears under "normal" or "urgent" only when it is
     * non-empty, so the map holds zero to two entries.
     */
    public static Map<String, String> getPhoneMap(Customer customer) {
        Map<String, String> phoneMap = new HashMap<>();
        if (StringUtils.isNotEmpty(customer.getPhone())) {
            phoneMap.put("normal", customer.getPhone());
        }
        if (StringUtils.isNotEmpty(customer.getUrgentPhone())) {
            phoneMap.put("urgent", customer.getUrgentPhone());
        }
        return phoneMap;
    }

    /**
     * Keeps the main phone before the urgent phone and skips empty ones. The result therefore
     * holds zero to two numbers.
     */
    public static List<String> getPhoneList(Customer customer) {
        List<String> phoneList = new ArrayList<>();
        if (StringUtils.isNotEmpty(customer.getPhone())) {
            phoneList.add(customer.getPhone());
        }
        if (StringUtils.isNotEmpty(customer.getUrgentPhone())) {
            phoneList.add(customer.getUrgentPhone());
        }
        return phoneList;
    }


}
