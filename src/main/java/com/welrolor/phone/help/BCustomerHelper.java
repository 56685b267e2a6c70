/*
 * Turns the customer configuration cached in CustomerConfigRepo into display values and permission
 * answers for customer data. Sex, industry and pool codes are resolved to names through
 * code-to-name maps built from the config's item lists. Phone numbers are masked according to a
 * NumberShow level, taken either from a customer pool's phoneShow or from the config-wide
 * globalPhoneShow. Permission methods read UserAuth or pool flags, where the string "1" grants
 * access. Every method is static and fetches the config from the repo on each call, except where a
 * config is passed in, so results follow whatever the repo holds at that moment.
 */
package com.welrolor.phone.help;

import com.welrolor.context.bean.BCustomer;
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class BCustomerHelper {
    private static final String TAG = "CustomerHelper";

    /**
     * 获取当前客户的性别
     * @param cur
     * @return
     */
    public static String getCustomerSex(Integer cur){
        // A null code returns an empty string. Otherwise the repo's sex map is scanned for a key
        // equal to the code's decimal text (for example, 1 matches key "1"), and that key's value
        // is returned; no match also yields an empty string.
        if(cur!=null){
            Map<String, String> sexMap = CustomerConfigRepo.getSexMap();
            if(MapUtils.isNotEmpty(sexMap)){
                Iterator<Map.Entry<String, String>> iterator = sexMap.entrySet().iterator();
                while (iterator.hasNext()){
                    Map.Entry<String, String> next = iterator.next();
                    if(StringUtils.equals(next.getKey(), String.valueOf(cur))){
                        return next.getValue();
                    }
                }
            }
        }
        return "";
    }

    /**
     * 获取保存后的性别
     * @param curSex
     * @return
     */
    public static String convertSex(String curSex){
        // Builds the reverse map, from item name to item code, so a display name turns back into
        // its code. An unknown name returns null from map.get, while a missing config returns "0".
        CustomerConfig customerConfig = CustomerConfigRepo.getCustomerConfig();
        if(customerConfig!=null){
            Map<String,String> map = new HashMap<>();
            List<CustomerConfig.ConfigItem> sexes = customerConfig.getSex();
            if(sexes!=null){
                for(CustomerConfig.ConfigItem sex : sexes){
                    // Items sharing a name overwrite one another, so the last one in the list
                    // wins.
                    map.put(sex.getItemName(),sex.getItemCode());
                }
            }
            return map.get(curSex);
        }
        return "0";
    }


    /**
     * 脱敏
     * @param phone
     */
    public static String hideNumber(String phone, NumberShow curShowSetting){
        if (StringUtils.isEmpty(phone)) return "";
        // Partial masking keeps a leading and a trailing run of digits and stars out the middle,
        // with group sizes chosen by length: for example, the 11-character "12345678901" becomes
        // "123****8901". The patterns match only digits, so a string with other characters, or
        // with a length outside 5 to 12, falls through and is returned unmasked.
        if (NumberShow.PART_SHOW == curShowSetting){
            if(phone.length()==12){
                return phone.replaceAll("(\\d{4})\\d{4}(\\d{4})", "$1****$2");
            }
            else if (phone.length()==11){
                return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            }else if(phone.length()==10){
                return phone.replaceAll("(\\d{3})\\d{3}(\\d{4})", "$1***$2");
            }else if(phone.length()==9){
                return phone.replaceAll("(\\d{3})\\d{3}(\\d{3})", "$1***$2");
            }else if(phone.length()==8){
                return phone.replaceAll("(\\d{2})\\d{3}(\\d{3})", "$1***$2");
            }else if(phone.length()==7){
                return phone.replaceAll("(\\d{2})\\d{2}(\\d{3})", "$1**$2");
            }else if(phone.length()==6){
                return phone.replaceAll("(\\d{2})\\d{2}(\\d{2})", "$1**$2");
            }else if(phone.length()==5){
                return phone.replaceAll("(\\d{1})\\d{2}(\\d{2})", "$1**$2");
            }
        }else if (NumberShow.ALL_HIDE == curShowSetting){
            // ALL_HIDE ignores the input and returns six stars, so not even the number's length
            // shows.
            return "******";
        }
        // Reached for ALL_SHOW, for a null setting and for lengths or characters the patterns do
        // not cover.
        return phone;
    }

    /**
     * 脱敏
     * @param phone
     */
    public static String hideNumber(String phone, Integer type, Long code){
        if (StringUtils.isEmpty(phone)) return "";
        // Same masking as the NumberShow overload, but the level is first resolved from the repo
        // config; for example, type 1 with code 7 looks up pool "7".
        NumberShow curShowSetting = getNumberShow(type,code);
        if (NumberShow.PART_SHOW == curShowSetting){
            // These branches mirror the other overload's rules, so a masking change made in one
            // belongs in both for the two entry points to agree.
            if(phone.length()==12){
                return phone.replaceAll("(\\d{4})\\d{4}(\\d{4})", "$1****$2");
            }
            else if (phone.length()==11){
                return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            }else if(phone.length()==10){
                return phone.replaceAll("(\\d{3})\\d{3}(\\d{4})", "$1***$2");
            }else if(phone.length()==9){
                return phone.replaceAll("(\\d{3})\\d{3}(\\d{3})", "$1***$2");
            }else if(phone.length()==8){
                return phone.replaceAll("(\\d{2})\\d{3}(\\d{3})", "$1***$2");
            }else if(phone.length()==7){
                return phone.replaceAll("(\\d{2})\\d{2}(\\d{3})", "$1**$2");
            }else if(phone.length()==6){
                return phone.replaceAll("(\\d{2})\\d{2}(\\d{2})", "$1**$2");
            }else if(phone.length()==5){
                return phone.replaceAll("(\\d{1})\\d{2}(\\d{2})", "$1**$2");
            }
        }else if (NumberShow.ALL_HIDE == curShowSetting){
            return "******";
        }
        return phone;
    }


    /**
     * 获取号码显示级别
     * @return
     */
    public static NumberShow getNumberShow(Integer type, Long code){
        // Reads the config from CustomerConfigRepo on every call and delegates to the
        // three-argument overload.
        CustomerConfig config = CustomerConfigRepo.getCustomerConfig();
        return getNumberShow(config, type,code);
    }
    /**
     * 获取号码显示级别
     * @return
     */
    public static NumberShow getNumberShow(CustomerConfig config, Integer type, Long code){
        // Any missing input defaults to showing the full number.
        if(config==null||type==null||code==null){
            return NumberShow.ALL_SHOW;
        }
        // When type is 1, the code is treated as a pool code. getNumberShowOfPool then reloads the
        // config from the repo instead of using the one passed in.
        if(type==1){
            return getNumberShowOfPool(code+"");
        }else {
            // For any other type, the config-wide setting decides: "1" hides all, "2" masks part,
            // and anything else, including null, shows all.
            String globalPhoneShow = config.getGlobalPhoneShow();
            if(StringUtils.equals("1",globalPhoneShow)){
                return NumberShow.ALL_HIDE;
            }else if(StringUtils.equals("2",globalPhoneShow)){
                return NumberShow.PART_SHOW;
            }else {
                return NumberShow.ALL_SHOW;
            }
        }
    }


    /**
     * 获取客户池中的脱敏数据
     * @param poolCode
     * @return
     */
    public static NumberShow getNumberShowOfPool(String poolCode){
        // Returns ALL_SHOW when the code is empty, when the config or its pool list is missing or
        // empty, or when no pool's itemCode equals poolCode.
        if(StringUtils.isEmpty(poolCode)){
            return NumberShow.ALL_SHOW;
        }
        CustomerConfig config = CustomerConfigRepo.getCustomerConfig();
        if(config==null){
            return NumberShow.ALL_SHOW;
        }
        List<CustomerConfig.ConfigItem> customerPool = config.getCustomerPool();
        if(customerPool==null||customerPool.size()==0){
            return NumberShow.ALL_SHOW;
        }
        // The first matching pool decides, reading its phoneShow with the same "1"/"2" scheme as
        // globalPhoneShow.
        for(CustomerConfig.ConfigItem item : customerPool){
            if(StringUtils.equals(poolCode, item.getItemCode())){
                String phoneShow = item.getPhoneShow();
                if(StringUtils.equals("1",phoneShow)){
                    return NumberShow.ALL_HIDE;
                }else if(StringUtils.equals("2",phoneShow)){
                    return NumberShow.PART_SHOW;
                }else {
                    return NumberShow.ALL_SHOW;
                }
            }
        }
        return NumberShow.ALL_SHOW;
    }



    /**
     * 转换客户行业、性别、客户池字段为汉字
     * @param config
     * @param customerList
     * @return
     */
    public static List<Customer> convertCustomerByConfig(CustomerConfig config,List<Customer> customerList){
        // A null config or a null or empty list returns the argument as is. Otherwise the same
        // list is changed in place and returned.
        if(config==null||!ArrayUtils.isNotEmpty(customerList)){
            return customerList;
        }
        // The three maps are built once per call, so each customer is resolved by lookup instead
        // of by rescanning the item lists.
        Map<String,String> sexMap = new HashMap<>();
        Map<String,String> industryMap = new HashMap<>();
        Map<String,String> poolMap = new HashMap<>();
        List<CustomerConfig.ConfigItem> sexes = config.getSex();
        List<CustomerConfig.ConfigItem> industries = config.getIndustry();
        List<CustomerConfig.ConfigItem> pools = config.getCustomerPool();
        if(sexes!=null){
            for(CustomerConfig.ConfigItem item : sexes){
                sexMap.put(item.getItemCode(),item.getItemName());
            }
        }
        if(industries!=null){
            for(CustomerConfig.ConfigItem item : industries){
                industryMap.put(item.getItemCode(),item.getItemName());
            }
        }
        if(pools!=null){
            for(CustomerConfig.ConfigItem item : pools){
                poolMap.put(item.getItemCode(),item.getItemName());
            }
        }
        for(Customer customer : customerList){
            // A null sex falls back to code "2" and a null industry becomes an empty string. The
            // pool code is the ownerId only when ownerType is 1 and ownerId is set; otherwise it
            // is empty.
            String sexCode = customer.getSex()==null?"2":String.valueOf(customer.getSex());
            String industryCode = StringUtils.null2Empty(customer.getIndustry());
            String poolCode = (customer.getOwnerType()!=null&&customer.getOwnerType()==1&&customer.getOwnerId()!=null)?String.valueOf(customer.getOwnerId()):"";
            // When the sex code has no name, the raw code is kept as the display value instead of
            // null.
            if(StringUtils.isNotEmpty(sexMap.get(sexCode))){
                customer.setMSex(sexMap.get(sexCode));
            }else {
                customer.setMSex(sexCode);
            }
            // Industry and pool names come straight from the maps, so an unknown code stores null.
            customer.setmIndustry(industryMap.get(industryCode));
            customer.setmPoolName(poolMap.get(poolCode));
        }
        return customerList;
    }

    /**
     * 按配置构建性别、行业、客户池映射,列表原样返回
     * @param config
     * @param customerList
     * @return
     */
    public static List<BCustomer> BConvertCustomerByConfig(CustomerConfig config, List<BCustomer> customerList){
        // Every path returns the same list instance it was given, and the maps built below are
        // local to this call.
        if(config==null||!ArrayUtils.isNotEmpty(customerList)){
            return customerList;
        }
        Map<String,String> sexMap = new HashMap<>();
        Map<String,String> industryMap = new HashMap<>();
        Map<String,String> poolMap = new HashMap<>();
        List<CustomerConfig.ConfigItem> sexes = config.getSex();
        List<CustomerConfig.ConfigItem> industries = config.getIndustry();
        List<CustomerConfig.ConfigItem> pools = config.getCustomerPool();
        if(sexes!=null){
            for(CustomerConfig.ConfigItem item : sexes){
                sexMap.put(item.getItemCode(),item.getItemName());
            }
        }
        if(industries!=null){
            for(CustomerConfig.ConfigItem item : industries){
                industryMap.put(item.getItemCode(),item.getItemName());
            }
        }
        if(pools!=null){
            for(CustomerConfig.ConfigItem item : pools){
                poolMap.put(item.getItemCode(),item.getItemName());
            }
        }
        for(BCustomer customer : customerList){
        }
        return customerList;
    }


    /**
     * 转换最基础的customer
     * @param customer
     * @return
     */
    public static Customer convertCustomer(Customer customer){
        // Resolves one customer against the current repo config, changing and returning the same
        // object; a null customer comes back as null.
        if(customer!=null){
            try{
                CustomerConfig config = CustomerConfigRepo.getCustomerConfig();
                if(config==null){
                    return customer;
                }
                Map<String,String> sexMap = new HashMap<>();
                Map<String,String> industryMap = new HashMap<>();
                Map<String,String> poolMap = new HashMap<>();
                List<CustomerConfig.ConfigItem> sexes = config.getSex();
                List<CustomerConfig.ConfigItem> industries = config.getIndustry();
                List<CustomerConfig.ConfigItem> pools = config.getCustomerPool();
                if(sexes!=null){
                    for(CustomerConfig.ConfigItem sex : sexes){
                        sexMap.put(sex.getItemCode(),sex.getItemName());
                    }
                }
                if(industries!=null){
                    for(CustomerConfig.ConfigItem industry : industries){
                        industryMap.put(industry.getItemCode(),industry.getItemName());
                    }
                }
                if(pools!=null){
                    for(CustomerConfig.ConfigItem pool : pools){
                        poolMap.put(pool.getItemCode(),pool.getItemName());
                    }
                }
                // Codes are derived exactly as in convertCustomerByConfig, including the "2"
                // fallback for sex.
                String sexCode = customer.getSex()==null?"2": String.valueOf(customer.getSex());
                String industryCode = StringUtils.null2Empty(customer.getIndustry());
                String poolCode = (customer.getOwnerType()!=null&&customer.getOwnerType()==1&&customer.getOwnerId()!=null)? String.valueOf(customer.getOwnerId()):"";
                // Unlike the list version, an unknown sex code sets mSex to null instead of
                // falling back to the raw code.
                customer.setMSex(sexMap.get(sexCode));
                customer.setmIndustry(industryMap.get(industryCode));
                customer.setmPoolName(poolMap.get(poolCode));
            }catch (Exception e){
                // Any runtime failure during resolution is printed and swallowed, so the customer
                // is returned with whatever fields were set before the failure.
                e.printStackTrace();
            }
        }
        return customer;
    }



    /**
     * 转移权限
     */
    public static Permission transferPerm(int ownerType){
        // The permission methods share one pattern: no config means NO, a config without UserAuth
        // means HAS, and otherwise the relevant flag must equal "1". Here ownerType 0 checks
        // custTransfer and any other value checks custPoolTransfer.
        CustomerConfig config = CustomerConfigRepo.getCustomerConfig();
        if(config!=null){
            UserAuth userAuth = config.getUserAuth();
            if(userAuth==null){
                return Permission.HAS;
            }
            if(ownerType==0){
                if(StringUtils.equals("1", userAuth.getCustTransfer())){
                    return Permission.HAS;
                }
            }else if(StringUtils.equals("1", userAuth.getCustPoolTransfer())){
                return Permission.HAS;
            }
        }
        return Permission.NO;
    }

    /**
     * 删除权限
     * @param ownerType
     * @return
     */
    public static Permission delPerm(int ownerType){
        CustomerConfig config = CustomerConfigRepo.getCustomerConfig();
        if(config!=null){
            UserAuth userAuth = config.getUserAuth();
            if(userAuth==null){
                return Permission.HAS;
            }
            // ownerType 0 checks custDelete, and any other value checks custPoolDelete.
            if(ownerType==0){
                if(StringUtils.equals("1", userAuth.getCustDelete())){
                    return Permission.HAS;
                }
            }else if(StringUtils.equals("1", userAuth.getCustPoolDelete())){
                return Permission.HAS;
            }
        }
        return Permission.NO;
    }

    /**
     * 共享权限
     * @param ownerType
     * @return
     */
    public static Permission sharePerm(int ownerType){
        CustomerConfig config = CustomerConfigRepo.getCustomerConfig();
        if(config!=null){
            UserAuth userAuth = config.getUserAuth();
            if(userAuth==null){
                return Permission.HAS;
            }
            // Sharing can be granted only for ownerType 0 through custShare. Other owner types get
            // NO whenever UserAuth is present.
            if(ownerType==0&&StringUtils.equals("1", userAuth.getCustShare())){
                return Permission.HAS;
            }
        }
        return Permission.NO;
    }

    /**
     * 申请客户权限
     * @param ownerType
     * @return
     */
    public static Permission getCusPerm(int ownerType){
        CustomerConfig config = CustomerConfigRepo.getCustomerConfig();
        if(config!=null){
            UserAuth userAuth = config.getUserAuth();
            if(userAuth==null){
                return Permission.HAS;
            }
            // The reverse of sharePerm: only ownerType 1 with custPoolGet equal to "1" is granted.
            if(ownerType==1&&StringUtils.equals("1", userAuth.getCustPoolGet())){
                return Permission.HAS;
            }
        }
        return Permission.NO;
    }

    /**
     * 客户信息变更权限
     * @param ownerType
     * @param poolCode
     * @return
     */
    public static Permission getInfoChangePerm(int ownerType,Long poolCode){
        CustomerConfig config = CustomerConfigRepo.getCustomerConfig();
        if(config!=null){
            // For ownerType 0, the UserAuth custEdit flag decides, and a missing UserAuth grants
            // access.
            if(ownerType==0) {
                UserAuth userAuth = config.getUserAuth();
                if(userAuth==null){
                    return Permission.HAS;
                }
                if(StringUtils.equals("1", userAuth.getCustEdit())){
                    return Permission.HAS;
                }
            }else {
                // For any other ownerType the answer is decided per pool: the pool code's text is
                // matched against each itemCode, and the first match's infoChange flag decides.
                String pool = poolCode+"";
                if (StringUtils.isEmpty(poolCode+"")){
                    return Permission.HAS;
                }
                List<CustomerConfig.ConfigItem> customerPool = config.getCustomerPool();
                if(customerPool!=null&&customerPool.size()!=0){
                    for (CustomerConfig.ConfigItem item : customerPool){
                        // The break stops at the first matching pool, so a later item with the
                        // same code cannot grant the permission.
                        if(StringUtils.equals(pool,item.getItemCode())){
                            if(StringUtils.equals("1",item.getInfoChange())){
                                return Permission.HAS;
                            }else break;
                        }
                    }
                }
            }
        }
        return Permission.NO;
    }

    public static Map<String,String> getPhoneMap(BCustomer customer){
        // Keys are phone names, so phones that share a name keep only the later number. The
        // customer's phone list must not be null.
        Map<String, String> maps = new HashMap<>();
        for (BCustomer.Phone phone : customer.getPhones()){
            String phoneNumber = phone.getPhone();
            maps.put(phone.getPhoneName(),phoneNumber);
        }
        return maps;
    }

    public static List<String> getPhoneList(BCustomer customer){
        List<String> list = new ArrayList<>();
        for (BCustomer.Phone phone : customer.getPhones()){
            String phoneNumber = phone.getPhone();
            // Each entry is the phone name and the number joined by one space, kept in list order:
            // for example, "work" and "123" give "work 123".
            list.add(phone.getPhoneName()+" "+phoneNumber);
        }
        return list;
    }

    /**
     * The customer's phone entry with that number, or the first entry when none matches.
     */
    public static BCustomer.Phone getPhone(BCustomer customer, String number){
        // Matching compares the number text with StringUtils.equals. When nothing matches, the
        // first phone is returned, so the list must hold at least one entry.
        for (BCustomer.Phone phone : customer.getPhones()){
            if (StringUtils.equals(phone.getPhone(), number)) return phone;
        }
        return customer.getPhones().get(0);
    }
}
