/*
 * Resolves the codes stored on customers and customer records into display names using lookup
 * lists from CustomerConfig, and builds phone and custom-field collections for customer screens.
 * Each convert method first turns the config lists into code-to-name maps, then writes the
 * resolved names through the objects' display setters, changing them in place and returning the
 * same list. The custom-field helpers read the stored configuration through LocalStorageUtils and
 * place fixed labels ahead of configured item codes.
 */
package com.welrolor.lianlian.np.view.fragment.customer.common;

import com.welrolor.lianlian.np.bean.Customer;
import com.welrolor.lianlian.np.bean.CustomerConfig;
import com.welrolor.lianlian.np.bean.CustomerRecord;
import com.welrolor.lianlian.np.utils.LocalStorageUtils;
import com.welrolor.lianlian.np.utils.MyStringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class CustomerCommon {
    private final static String TAG = "CustomerCommon";

    /**
     * With a null config nothing is resolved and the list comes back untouched; a null list is
     * returned as null. A code missing from its map resolves to null, and if a config list repeats
     * a code the later item's name wins because put overwrites.
     */
    public static List<Customer> convertCustomer(CustomerConfig config, List<Customer> customerList) {
        if (config != null) {
            Map<String, String> sexMap = new HashMap<>();
            Map<String, String> industryMap = new HashMap<>();
            Map<String, String> labelMap = new HashMap<>();
            Map<String, String> poolMap = new HashMap<>();
            List<CustomerConfig.ConfigItem> sex = config.getSex();
            List<CustomerConfig.ConfigItem> industry = config.getIndustry();
            List<CustomerConfig.ConfigItem> label = config.getTag();
            List<CustomerConfig.ConfigItem> pool = config.getCustomerPool();
            if (sex != null) {
                for (CustomerConfig.ConfigItem item : sex) {
                    sexMap.put(item.getItemCode(), item.getItemName());
                }
            }
            if (industry != null) {
                for (CustomerConfig.ConfigItem item : industry) {
                    industryMap.put(item.getItemCode(), item.getItemName());
                }
            }
            if (label != null) {
                for (CustomerConfig.ConfigItem item : label) {
                    labelMap.put(item.getItemCode(), item.getItemName());
                }
            }
            if (pool != null) {
                for (CustomerConfig.ConfigItem item : pool) {
                    poolMap.put(item.getItemCode(), item.getItemName());
                }
            }
            if (customerList != null) {
                for (Customer customer : customerList) {
                    // A customer with no sex value is looked up as code "2"; otherwise the number
                    // is turned into text, e.g. 1 looks up "1".
                    String sexCode = customer.getSex() == null ? "2" : String.valueOf(customer.getSex());
                    String labelCode = MyStringUtils.null2Empty(customer.getTag());
                    String industryCode = MyStringUtils.null2Empty(customer.getIndustry());
                    String poolCode;
                    // A pool name is looked up by owner id only when the owner type is 1; any
                    // other owner type looks up the empty code, which resolves to null unless a
                    // pool item has an empty code.
                    if (customer.getOwnerType() == 1) {
                        poolCode = customer.getOwnerId() == null ? "" : String.valueOf(customer.getOwnerId());
                    } else {
                        poolCode = "";
                    }
                    customer.setmSex(sexMap.get(sexCode));
                    customer.setmIndustry(industryMap.get(industryCode));
                    customer.setmTag(labelMap.get(labelCode));
                    customer.setmPoolName(poolMap.get(poolCode));
                }
            }
        }
        return customerList;
    }

    /**
     * Same scheme as the customer conversion, for stage, sort and source: null codes become empty
     * strings before lookup, records are updated in place, and the same list is returned,
     * untouched when config is null.
     */
    public static List<CustomerRecord> convertCustomerRecord(CustomerConfig config, List<CustomerRecord> customerRecordList) {
        if (config != null) {
            Map<String, String> stageMap = new HashMap<>();
            Map<String, String> sortMap = new HashMap<>();
            Map<String, String> sourceMap = new HashMap<>();
            List<CustomerConfig.ConfigItem> stage = config.getStage();
            List<CustomerConfig.ConfigItem> sort = config.getSort();
            List<CustomerConfig.ConfigItem> source = config.getSource();
            if (stage != null) {
                for (CustomerConfig.ConfigItem item : stage) {
                    stageMap.put(item.getItemCode(), item.getItemName());
                }
            }
            if (source != null) {
                for (CustomerConfig.ConfigItem item : source) {
                    sourceMap.put(item.getItemCode(), item.getItemName());
                }
            }
            if (sort != null) {
                for (CustomerConfig.ConfigItem item : sort) {
                    sortMap.put(item.getItemCode(), item.getItemName());
                }
            }
            if (customerRecordList != null) {
                for (CustomerRecord customerRecord : customerRecordList) {
                    String stageCode = MyStringUtils.null2Empty(customerRecord.getStage());
                    String sourceCode = MyStringUtils.null2Empty(customerRecord.getSource());
                    String sortCode = MyStringUtils.null2Empty(customerRecord.getSort());
                    customerRecord.setmStage(stageMap.get(stageCode));
                    customerRecord.setmSort(sortMap.get(sortCode));
                    customerRecord.setmSource(sourceMap.get(sourceCode));
                }
            }
        }
        return customerRecordList;
    }

    /**
     * Wraps one customer in a temporary list to reuse the list conversion; the object returned is
     * the one passed in, with its display fields set when config is present.
     */
    public static Customer convertCustomer(CustomerConfig config, Customer customer) {
        List<Customer> customerList = new ArrayList<>();
        customerList.add(customer);
        customerList = convertCustomer(config, customerList);
        return customerList.get(0);
    }

    /**
     * Returns at most two entries, keyed "normal" and "urgent"; null or empty numbers are left
     * out, so a customer with neither number yields an empty map. HashMap gives no fixed iteration
     * order between the two keys.
     */
    public static Map<String, String> getPhoneList(Customer customer) {
        Map<String, String> map = new HashMap<>();
        if (StringUtils.isNotEmpty(customer.getPhone())) {
            map.put("normal", customer.getPhone());
        }
        if (StringUtils.isNotEmpty(customer.getUrgentPhone())) {
            map.put("urgent", customer.getUrgentPhone());
        }
        return map;
    }

    /**
     * The LinkedHashMap keeps the order of getCustomFieldList and every value starts as an empty
     * string; a configured code equal to an earlier entry collapses into that earlier key.
     */
    public static Map<String, String> getCustomFieldMap(){
        Map<String, String> map = new LinkedHashMap<>();
        List<String> customList = getCustomFieldList();
        for (String code:customList) {
            map.put(code,"");
        }
        return map;
    }

    /**
     * The ten fixed labels always come first and in this order; configured fields can only be
     * appended after them.
     */
    public static List<String> getCustomFieldList() {
        List<String> customList = new ArrayList<>();
        //客户信息页展示的自定义字段
        customList.add("证件号码");
        customList.add("年龄");
        customList.add("省份");
        customList.add("城市");
        customList.add("行业");
        customList.add("公司");
        customList.add("职业");
        customList.add("职位");
        customList.add("收入");
        customList.add("标记");

        //自定义字段
        List<CustomerConfig.ConfigItem> customerSelectFieldList = LocalStorageUtils.getCustomerConfig().getCustomerSelectField();
        if (customerSelectFieldList != null && customerSelectFieldList.size() != 0) {
            for (CustomerConfig.ConfigItem configItem : customerSelectFieldList) {
                // An item is added only if its display area is "3" or "1" and its type is "3";
                // these equals calls accept nulls, so items lacking either value are skipped.
                if ((com.blankj.utilcode.util.StringUtils.equals("3", configItem.getDisplayArea()) || com.blankj.utilcode.util.StringUtils.equals("1", configItem.getDisplayArea()))) {
                    if (com.blankj.utilcode.util.StringUtils.equals("3", configItem.getType())) {
                        customList.add(configItem.getItemCode());
                    }
                }
            }
        }
        return customList;
    }
}
