/*
 * Turns the customer configuration into what screens need: item-name lists, code-to-name maps,
 * name-to-code lookups, phone-number masking and yes/no permission answers. The configuration is
 * either a CustomerConfig fetched with LocalStorageUtils.getCustomerConfig or one passed in by the
 * caller. Each category (stage, source, sort, pools and so on) is a list of ConfigItem objects
 * that pair an item code with an item name, and most methods walk one such list. The no-argument
 * forms fetch the config on every call and cache nothing, so each one sees whatever that fetch
 * returns at that moment; the forms that take a config work on that object only. A missing config
 * or category list yields an empty result, "" or a default enum value, and some lookups pick the
 * category list by its name at run time through MyReflectUtils.
 */
package com.welrolor.lianlian.np.manager;

import android.util.Log;

import com.blankj.utilcode.util.StringUtils;
import com.welrolor.lianlian.np.bean.CustomerConfig;
import com.welrolor.lianlian.np.bean.CustomerConfig.ConfigItem;
import com.welrolor.lianlian.np.bean.UserAuth;
import com.welrolor.lianlian.np.utils.LocalStorageUtils;
import com.welrolor.lianlian.np.utils.MyReflectUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds only static helpers, and its single field is a constant log tag, so the methods need no
 * setup and can be called in any order.
 */
public class CusConfigManager {

    /**
     * Used only by the debug log line in getNumberShow.
     */
    private static final String TAG = "CusConfigManager";

    /**
     * Fetches the stored config and delegates to the overload below; the other no-argument list
     * getters follow the same pattern.
     */
    public static List<String> getStageList() {
        return getStageList(LocalStorageUtils.getCustomerConfig());
    }

    /**
     * Collects the stage item names in config order. A null config or a null stage list gives an
     * empty list, never null, and an item whose name is null adds a null entry. A new list is
     * built on each call.
     */
    public static List<String> getStageList(CustomerConfig customerConfig) {
        List<String> list = new ArrayList<>();
        if (customerConfig != null) {
            List<ConfigItem> stages = customerConfig.getStage();
            if (stages != null) {
                for (ConfigItem stage : stages) {
                    list.add(stage.getItemName());
                }
            }
        }
        return list;
    }

    /**
     * Delegates with the stored config.
     */
    public static List<String> getConnectList() {
        return getConnectList(LocalStorageUtils.getCustomerConfig());
    }

    /**
     * Same shape as getStageList, but over the connect category.
     */
    public static List<String> getConnectList(CustomerConfig customerConfig) {
        List<String> list = new ArrayList<>();
        if (customerConfig != null) {
            List<ConfigItem> connects = customerConfig.getConnect();
            if (connects != null) {
                for (ConfigItem connect : connects) {
                    list.add(connect.getItemName());
                }
            }
        }
        return list;
    }

    /**
     * Reverse lookup from a connect name to its code. A null config, a null list or no match
     * leaves the result as "".
     */
    public static String getConnectCodeByName(CustomerConfig customerConfig, String itemName) {
        String code = "";
        if (customerConfig != null) {
            List<ConfigItem> connects = customerConfig.getConnect();
            if (connects != null) {
                for (ConfigItem connect : connects) {
                    if (StringUtils.equals(connect.getItemName(), itemName)) {
                        // The loop has no break, so when two items share a name the last one wins:
                        // for items (A,"Phone") and (B,"Phone") the result is B.
                        code = connect.getItemCode();
                    }
                }
            }
        }
        return code;
    }

    /**
     * Delegates with the stored config.
     */
    public static List<String> getSortList() {
        return getSortList(LocalStorageUtils.getCustomerConfig());
    }

    /**
     * Sort item names in config order, or an empty list when the config or the list is null.
     */
    public static List<String> getSortList(CustomerConfig customerConfig) {
        List<String> list = new ArrayList<>();
        if (customerConfig != null) {
            List<ConfigItem> sorts = customerConfig.getSort();
            if (sorts != null) {
                for (ConfigItem sort : sorts) {
                    list.add(sort.getItemName());
                }
            }
        }
        return list;
    }

    /**
     * Unlike most list getters it has no overload that takes a config; it always fetches the
     * stored one itself.
     */
    public static List<String> getSexList() {
        CustomerConfig customerConfig = LocalStorageUtils.getCustomerConfig();
        List<String> list = new ArrayList<>();
        if (customerConfig != null) {
            List<ConfigItem> sexs = customerConfig.getSex();
            if (sexs != null) {
                for (ConfigItem sex : sexs) {
                    list.add(sex.getItemName());
                }
            }
        }
        return list;
    }

    /**
     * Delegates with the stored config.
     */
    public static List<String> getLabelList() {
        return getLabelList(LocalStorageUtils.getCustomerConfig());
    }

    /**
     * Label item names in config order, or an empty list when the config or the list is null.
     */
    public static List<String> getLabelList(CustomerConfig customerConfig) {
        List<String> list = new ArrayList<>();
        if (customerConfig != null) {
            List<ConfigItem> labels = customerConfig.getLabel();
            if (labels != null) {
                for (ConfigItem label : labels) {
                    list.add(label.getItemName());
                }
            }
        }
        return list;
    }

    /**
     * Delegates with the stored config.
     */
    public static List<String> getSourceList() {
        return getSourceList(LocalStorageUtils.getCustomerConfig());
    }

    /**
     * Source item names in config order, or an empty list when the config or the list is null.
     */
    public static List<String> getSourceList(CustomerConfig customerConfig) {
        List<String> list = new ArrayList<>();
        if (customerConfig != null) {
            List<ConfigItem> sources = customerConfig.getSource();
            if (sources != null) {
                for (ConfigItem source : sources) {
                    list.add(source.getItemName());
                }
            }
        }
        return list;
    }

    /**
     * Has only the form that takes a config; getPoolMap and getPoolId read the same customerPool
     * category from the stored config instead.
     */
    public static List<String> getCustomerPoolList(CustomerConfig customerConfig) {
        List<String> list = new ArrayList<>();
        if (customerConfig != null) {
            List<ConfigItem> pools = customerConfig.getCustomerPool();
            if (pools != null) {
                for (ConfigItem pool : pools) {
                    list.add(pool.getItemName());
                }
            }
        }
        return list;
    }

    /**
     * Delegates with the stored config.
     */
    public static List<String> getCluePoolList() {
        return getCluePoolList(LocalStorageUtils.getCustomerConfig());
    }

    /**
     * Clue-pool item names in config order, or an empty list when the config or the list is null.
     */
    public static List<String> getCluePoolList(CustomerConfig customerConfig) {
        List<String> list = new ArrayList<>();
        if (customerConfig != null) {
            List<ConfigItem> pools = customerConfig.getCluePool();
            if (pools != null) {
                for (ConfigItem pool : pools) {
                    list.add(pool.getItemName());
                }
            }
        }
        return list;
    }

    /**
     * Builds the same list as getCusFieldList: the customerSelectField names of the stored config.
     */
    public static List<String> getCusFields() {
        CustomerConfig customerConfig = LocalStorageUtils.getCustomerConfig();
        List<String> list = new ArrayList<>();
        if (customerConfig != null) {
            List<ConfigItem> customerSelectField = customerConfig.getCustomerSelectField();
            if (customerSelectField != null) {
                for (ConfigItem field : customerSelectField) {
                    list.add(field.getItemName());
                }
            }
        }
        return list;
    }

    /**
     * Builds a code-to-name map for stages from the stored config, rebuilt on every call. Being a
     * HashMap, it does not keep config order, and a repeated code keeps only the name of its last
     * item.
     */
    public static Map<String, String> getStageMap() {
        CustomerConfig customerConfig = LocalStorageUtils.getCustomerConfig();
        Map<String, String> map = new HashMap<>();
        if (customerConfig != null) {
            List<ConfigItem> stage = customerConfig.getStage();
            if (stage != null && stage.size() > 0) {
                for (ConfigItem configItem : stage) {
                    map.put(configItem.getItemCode(), configItem.getItemName());
                }
            }
        }
        return map;
    }

    /**
     * Same construction over the industry category; getIndustryId scans it.
     */
    public static Map<String, String> getIndustryMap() {
        CustomerConfig customerConfig = LocalStorageUtils.getCustomerConfig();
        Map<String, String> map = new HashMap<>();
        if (customerConfig != null) {
            List<ConfigItem> industry = customerConfig.getIndustry();
            if (industry != null && industry.size() > 0) {
                for (ConfigItem configItem : industry) {
                    map.put(configItem.getItemCode(), configItem.getItemName());
                }
            }
        }
        return map;
    }

    /**
     * Same construction over the tag category; getTagId scans it.
     */
    public static Map<String, String> getTagMap() {
        CustomerConfig customerConfig = LocalStorageUtils.getCustomerConfig();
        Map<String, String> map = new HashMap<>();
        if (customerConfig != null) {
            List<ConfigItem> tag = customerConfig.getTag();
            if (tag != null && tag.size() > 0) {
                for (ConfigItem configItem : tag) {
                    map.put(configItem.getItemCode(), configItem.getItemName());
                }
            }
        }
        return map;
    }

    /**
     * Same construction over the level category; getLevelId scans it.
     */
    public static Map<String, String> getLevelMap() {
        CustomerConfig customerConfig = LocalStorageUtils.getCustomerConfig();
        Map<String, String> map = new HashMap<>();
        if (customerConfig != null) {
            List<ConfigItem> level = customerConfig.getLevel();
            if (level != null && level.size() > 0) {
                for (ConfigItem configItem : level) {
                    map.put(configItem.getItemCode(), configItem.getItemName());
                }
            }
        }
        return map;
    }

    /**
     * Same construction over the source category; getSourceId scans it.
     */
    public static Map<String, String> getSourceMap() {
        CustomerConfig customerConfig = LocalStorageUtils.getCustomerConfig();
        Map<String, String> map = new HashMap<>();
        if (customerConfig != null) {
            List<ConfigItem> data = customerConfig.getSource();
            if (data != null && data.size() > 0) {
                for (ConfigItem configItem : data) {
                    map.put(configItem.getItemCode(), configItem.getItemName());
                }
            }
        }
        return map;
    }

    /**
     * Same construction over the sex category; getSexId scans it.
     */
    public static Map<String, String> getSexMap() {
        CustomerConfig customerConfig = LocalStorageUtils.getCustomerConfig();
        Map<String, String> map = new HashMap<>();
        if (customerConfig != null) {
            List<ConfigItem> data = customerConfig.getSex();
            if (data != null && data.size() > 0) {
                for (ConfigItem configItem : data) {
                    map.put(configItem.getItemCode(), configItem.getItemName());
                }
            }
        }
        return map;
    }

    /**
     * Same construction over the sort category; getSortId scans it.
     */
    public static Map<String, String> getSortMap() {
        CustomerConfig customerConfig = LocalStorageUtils.getCustomerConfig();
        Map<String, String> map = new HashMap<>();
        if (customerConfig != null) {
            List<ConfigItem> data = customerConfig.getSort();
            if (data != null && data.size() > 0) {
                for (ConfigItem configItem : data) {
                    map.put(configItem.getItemCode(), configItem.getItemName());
                }
            }
        }
        return map;
    }

    /**
     * Same construction over the label category; getLabelId scans it.
     */
    public static Map<String, String> getLabelMap() {
        CustomerConfig customerConfig = LocalStorageUtils.getCustomerConfig();
        Map<String, String> map = new HashMap<>();
        if (customerConfig != null) {
            List<ConfigItem> data = customerConfig.getLabel();
            if (data != null && data.size() > 0) {
                for (ConfigItem configItem : data) {
                    map.put(configItem.getItemCode(), configItem.getItemName());
                }
            }
        }
        return map;
    }

    /**
     * Built from the customerPool category, the same list that getCustomerPoolList and
     * getNumberShowOfPool read.
     */
    public static Map<String, String> getPoolMap() {
        CustomerConfig customerConfig = LocalStorageUtils.getCustomerConfig();
        Map<String, String> map = new HashMap<>();
        if (customerConfig != null) {
            List<ConfigItem> data = customerConfig.getCustomerPool();
            if (data != null && data.size() > 0) {
                for (ConfigItem configItem : data) {
                    map.put(configItem.getItemCode(), configItem.getItemName());
                }
            }
        }
        return map;
    }

    /**
     * Same construction over the cluePool category; getCluePoolId scans it.
     */
    public static Map<String, String> getCluePoolMap() {
        CustomerConfig customerConfig = LocalStorageUtils.getCustomerConfig();
        Map<String, String> map = new HashMap<>();
        if (customerConfig != null) {
            List<ConfigItem> data = customerConfig.getCluePool();
            if (data != null && data.size() > 0) {
                for (ConfigItem configItem : data) {
                    map.put(configItem.getItemCode(), configItem.getItemName());
                }
            }
        }
        return map;
    }

    /**
     * 根据name获取stageId
     */
    public static String getStageId(String stageName) {
        // The map is built before the name is checked, so even an empty name costs one config
        // fetch.
        Map<String, String> stageMap = CusConfigManager.getStageMap();
        String stageId = "";
        // A null or empty name returns "" without scanning.
        if (StringUtils.isEmpty(stageName)) {
            return stageId;
        }
        // Scans the map values for the name. When two codes share a name, which code comes back
        // depends on HashMap iteration order, not config order. For example, with {"s1":"New"} and
        // the name "New" the result is "s1", and no match gives "".
        for (Map.Entry<String, String> entry : stageMap.entrySet()) {
            if (stageName.equals(entry.getValue())) {
                stageId = entry.getKey();
                break;
            }
        }
        return stageId;
    }

    /**
     * 根据name获取industryId
     */
    public static String getIndustryId(String industryName) {
        // Same reverse scan as getStageId, over the industry map.
        Map<String, String> industryMap = CusConfigManager.getIndustryMap();
        String industryId = "";
        if (StringUtils.isEmpty(industryName)) {
            return industryId;
        }
        for (Map.Entry<String, String> entry : industryMap.entrySet()) {
            if (industryName.equals(entry.getValue())) {
                industryId = entry.getKey();
                break;
            }
        }
        return industryId;
    }

    /**
     * 根据name获取tagId
     */
    public static String getTagId(String tagName) {
        // Same reverse scan as getStageId, over the tag map.
        Map<String, String> tagMap = CusConfigManager.getTagMap();
        String tagId = "";
        if (StringUtils.isEmpty(tagName)) {
            return tagId;
        }
        for (Map.Entry<String, String> entry : tagMap.entrySet()) {
            if (tagName.equals(entry.getValue())) {
                tagId = entry.getKey();
                break;
            }
        }
        return tagId;
    }

    /**
     * 根据name获取levelId
     */
    public static String getLevelId(String levelName) {
        // Same reverse scan as getStageId, over the level map.
        Map<String, String> levelMap = CusConfigManager.getLevelMap();
        String levelId = "";
        if (StringUtils.isEmpty(levelName)) {
            return levelId;
        }
        for (Map.Entry<String, String> entry : levelMap.entrySet()) {
            if (levelName.equals(entry.getValue())) {
                levelId = entry.getKey();
                break;
            }
        }
        return levelId;
    }

    /**
     * 根据name获取sortId
     */
    public static String getSortId(String sortName) {
        // Same reverse scan as getStageId, over the sort map.
        Map<String, String> sortMap = CusConfigManager.getSortMap();
        String sortId = "";
        if (StringUtils.isEmpty(sortName)) {
            return sortId;
        }
        for (Map.Entry<String, String> entry : sortMap.entrySet()) {
            if (sortName.equals(entry.getValue())) {
                sortId = entry.getKey();
                break;
            }
        }
        return sortId;
    }

    /**
     * 根据name获取sourceId
     */
    public static String getSourceId(String sourceName) {
        // Same reverse scan as getStageId, over the source map.
        Map<String, String> sourceMap = CusConfigManager.getSourceMap();
        String sourceId = "";
        if (StringUtils.isEmpty(sourceName)) {
            return sourceId;
        }
        for (Map.Entry<String, String> entry : sourceMap.entrySet()) {
            if (sourceName.equals(entry.getValue())) {
                sourceId = entry.getKey();
                break;
            }
        }
        return sourceId;
    }

    /**
     * 根据name获取sexId
     */
    public static String getSexId(String sexName) {
        // Same reverse scan as getStageId, over the sex map.
        Map<String, String> sexMap = CusConfigManager.getSexMap();
        String sexId = "";
        if (StringUtils.isEmpty(sexName)) {
            return sexId;
        }
        for (Map.Entry<String, String> entry : sexMap.entrySet()) {
            if (sexName.equals(entry.getValue())) {
                sexId = entry.getKey();
                break;
            }
        }
        return sexId;
    }

    /**
     * 根据name获取LabelId
     */
    public static String getLabelId(String labelName) {
        // Same reverse scan as getStageId, over the label map.
        Map<String, String> labelMap = CusConfigManager.getLabelMap();
        String labelId = "";
        if (StringUtils.isEmpty(labelName)) {
            return labelId;
        }
        for (Map.Entry<String, String> entry : labelMap.entrySet()) {
            if (labelName.equals(entry.getValue())) {
                labelId = entry.getKey();
                break;
            }
        }
        return labelId;
    }

    /**
     * 根据name获取poolId
     */
    public static String getPoolId(String poolName) {
        // Same reverse scan as getStageId, over the customer-pool map.
        Map<String, String> poolMap = CusConfigManager.getPoolMap();
        String poolId = "";
        if (StringUtils.isEmpty(poolName)) {
            return poolId;
        }
        for (Map.Entry<String, String> entry : poolMap.entrySet()) {
            if (poolName.equals(entry.getValue())) {
                poolId = entry.getKey();
                break;
            }
        }
        return poolId;
    }

    /**
     * 根据name获取cluePoolId
     */
    public static String getCluePoolId(String poolName) {
        // Same reverse scan as getStageId, over the clue-pool map.
        Map<String, String> cluePoolMap = CusConfigManager.getCluePoolMap();
        String poolId = "";
        if (StringUtils.isEmpty(poolName)) {
            return poolId;
        }
        for (Map.Entry<String, String> entry : cluePoolMap.entrySet()) {
            if (poolName.equals(entry.getValue())) {
                poolId = entry.getKey();
                break;
            }
        }
        return poolId;
    }

    /**
     * Gives the same result as getCusFields; both collect the customerSelectField names of the
     * stored config.
     */
    public static List<String> getCusFieldList() {
        CustomerConfig customerConfig = LocalStorageUtils.getCustomerConfig();
        List<String> cusFields = new ArrayList<>();
        if (customerConfig != null) {
            List<ConfigItem> customerSelectField = customerConfig.getCustomerSelectField();
            if (customerSelectField != null) {
                for (ConfigItem configItem : customerSelectField) {
                    cusFields.add(configItem.getItemName());
                }
            }
        }
        return cusFields;
    }

    /**
     * Phone display modes: ALL_SHOW leaves the number as it is, PART_SHOW masks the middle digits
     * by length in hideNumber, and ALL_HIDE replaces the whole number with six asterisks.
     */
    public enum NumberShow {
        ALL_SHOW, PART_SHOW, ALL_HIDE
    }

    /**
     * Result of the permission checks below. They return it typed as Enum<PermissionType>, so
     * callers compare it with == against HAS or NO.
     */
    public enum PermissionType {
        HAS, NO
    }

    /**
     * Decides how a phone number is shown. Type 1 lets the customer's pool setting decide, and any
     * other type uses the global setting. A null config gives ALL_SHOW before type is looked at.
     */
    public static NumberShow getNumberShow(int type, Long customerPool) {
        CustomerConfig customerConfig = LocalStorageUtils.getCustomerConfig();
        if (customerConfig != null) {
            if (type == 1) {
                // The pool id is turned into its decimal text, so 15L becomes "15", and compared
                // with the item codes as a string.
                return getNumberShowOfPool(customerPool + "");
            }
            String globalPhoneShow = customerConfig.getGlobalPhoneShow();
            Log.d(TAG, "getNumberShow: -------》" + globalPhoneShow);
            // A global setting of "1" hides everything and "2" masks part; any other value, null
            // included, falls through to ALL_SHOW.
            if (StringUtils.equals("1", globalPhoneShow)) {
                return NumberShow.ALL_HIDE;
            } else if (StringUtils.equals("2", globalPhoneShow)) {
                return NumberShow.PART_SHOW;
            }
        }
        return NumberShow.ALL_SHOW;
    }

    /**
     * Finds the first pool item whose code equals the given text and maps its phoneShow the same
     * way as the global setting. Empty text, a null config, no pools or no matching pool all give
     * ALL_SHOW.
     */
    public static NumberShow getNumberShowOfPool(String customerPool) {
        if (StringUtils.isEmpty(customerPool)) {
            return NumberShow.ALL_SHOW;
        }
        CustomerConfig customerConfig = LocalStorageUtils.getCustomerConfig();
        if (customerConfig != null) {
            List<ConfigItem> pools = customerConfig.getCustomerPool();
            if (pools == null || pools.size() == 0) {
                return NumberShow.ALL_SHOW;
            }
            for (ConfigItem pool : pools) {
                if (StringUtils.equals(customerPool, pool.getItemCode())) {
                    String phoneShow = pool.getPhoneShow();
                    if (StringUtils.equals("1", phoneShow)) { //全隐
                        return NumberShow.ALL_HIDE;
                    } else if (StringUtils.equals("2", phoneShow)) {
                        return NumberShow.PART_SHOW;
                    }
                    // A matched pool with any other phoneShow value ends the scan here, so later
                    // items with the same code are never consulted.
                    return NumberShow.ALL_SHOW;
                }
            }
        }
        return NumberShow.ALL_SHOW;
    }

    //客户移交权限
    public static Enum<PermissionType> transferPerm(int i) {
        // A null config gives NO, and a config without userAuth gives HAS. For i == 0 custTransfer
        // is checked, and for every other i custPoolTransfer; only the text "1" grants. With
        // custTransfer "1" and custPoolTransfer "0", transferPerm(0) is HAS and transferPerm(1) is
        // NO.
        CustomerConfig customerConfig = LocalStorageUtils.getCustomerConfig();
        if (customerConfig != null) {
            UserAuth userAuth = customerConfig.getUserAuth();
            if (userAuth == null) {
                return PermissionType.HAS;
            }
            if (i == 0) { //我的客户列表
                String transfer = userAuth.getCustTransfer();
                if (StringUtils.equals("1", transfer)) {
                    return PermissionType.HAS;
                }
            } else { //客户资源池
                String poolTransfer = userAuth.getCustPoolTransfer();
                if (StringUtils.equals("1", poolTransfer)) {
                    return PermissionType.HAS;
                }
            }
        }
        return PermissionType.NO;
    }


    //客户删除权限
    public static Enum<PermissionType> delPerm(int i) {
        // Same rules as transferPerm, with custDelete checked for i == 0 and custPoolDelete for
        // any other i.
        CustomerConfig customerConfig = LocalStorageUtils.getCustomerConfig();
        if (customerConfig != null) {
            UserAuth userAuth = customerConfig.getUserAuth();
            if (userAuth == null) {
                return PermissionType.HAS;
            }
            if (i == 0) { //我的客户列表
                String delete = userAuth.getCustDelete();
                if (StringUtils.equals("1", delete)) {
                    return PermissionType.HAS;
                }
            } else { //客户资源池
                String custPoolDelete = userAuth.getCustPoolDelete();
                if (StringUtils.equals("1", custPoolDelete)) {
                    return PermissionType.HAS;
                }
            }
        }
        return PermissionType.NO;
    }

    //客户分享权限
    public static Enum<PermissionType> sharePerm(int i) {
        // Through userAuth only i == 0 can be granted, when custShare is "1"; any other i gives
        // NO. A null userAuth still gives HAS before i is read.
        CustomerConfig customerConfig = LocalStorageUtils.getCustomerConfig();
        if (customerConfig != null) {
            UserAuth userAuth = customerConfig.getUserAuth();
            if (userAuth == null) {
                return PermissionType.HAS;
            }
            if (i == 0) { //我的客户列表
                String share = userAuth.getCustShare();
                if (StringUtils.equals("1", share)) {
                    return PermissionType.HAS;
                }
            }
        }
        return PermissionType.NO;
    }

    //获取客户权限
    public static Enum<PermissionType> getCusPerm(int i) {
        // The mirror of sharePerm: only i == 1 is consulted, and it is granted when custPoolGet is
        // "1". When userAuth exists, i == 0 or any other value gives NO.
        CustomerConfig customerConfig = LocalStorageUtils.getCustomerConfig();
        if (customerConfig != null) {
            UserAuth userAuth = customerConfig.getUserAuth();
            if (userAuth == null) {
                return PermissionType.HAS;
            }
            if (i == 1) { //客户资源池
                String get = userAuth.getCustPoolGet();
                if (StringUtils.equals("1", get)) {
                    return PermissionType.HAS;
                }
            }
        }
        return PermissionType.NO;
    }

    //客户信息修改权限
    public static Enum<PermissionType> getInfoChangePerm(int i, Long customerPool) {
        // For the personal list (0), a missing userAuth or custEdit "1" grants editing. For any other value, the
        // pool must be found by code and carry infoChange "1". An empty pool list or an unknown
        // pool gives NO, and so does a missing config.
        CustomerConfig customerConfig = LocalStorageUtils.getCustomerConfig();
        // userAuth is read only in the personal-list branch; the pool branch relies on the pool
        // item's infoChange alone, whatever userAuth holds.
        if (customerConfig != null) {
            if (i == 0) { //我的客户列表
                UserAuth userAuth = customerConfig.getUserAuth();
                if (userAuth == null) {
                    return PermissionType.HAS;
                }
                String custEdit = userAuth.getCustEdit();
                if (StringUtils.equals("1", custEdit)) {
                    return PermissionType.HAS;
                }
            } else { //客户资源池
                // The pool id is turned into decimal text, so 7L becomes "7", and compared with
                // the item codes as a string.
                String customerPoolS = customerPool + "";
                if (StringUtils.isEmpty(customerPoolS)) {
                    return PermissionType.HAS;
                }
                List<ConfigItem> customerPools = customerConfig.getCustomerPool();
                if (customerPools == null || customerPools.size() == 0) {
                    return PermissionType.NO;
                }
                // The first item with a matching code decides and ends the scan. With pools [("7",
                // infoChange "1")] and customerPool 7L the result is HAS; with infoChange "0" it
                // is NO.
                for (ConfigItem configItem : customerPools) {
                    if (StringUtils.equals(customerPoolS, configItem.getItemCode())) {
                        if (StringUtils.equals("1", configItem.getInfoChange())) {
                            return PermissionType.HAS;
                        }
                        return PermissionType.NO;
                    }
                }
            }
        }
        return PermissionType.NO;
    }

    /**
     * Masks a phone number for the given mode. Null or empty input gives "". A null mode falls to
     * the last branch and returns the number unchanged.
     */
    public static String hideNumber(String actulPhoneNumber, NumberShow numberShow) {
        String afterChang = "";
        if (StringUtils.isEmpty(actulPhoneNumber)) {
            return afterChang;
        }
        // Each PART_SHOW pattern spans exactly the string's length (for 11 characters, 3+4+4), so
        // it matches only when every character is an ASCII digit. Otherwise replaceAll finds
        // nothing and the number comes back unchanged.
        if (NumberShow.PART_SHOW == numberShow) {
            // For example, "010123456789" becomes "0101****6789".
            if (actulPhoneNumber.length() == 12) {
                afterChang = actulPhoneNumber.replaceAll("(\\d{4})\\d{4}(\\d{4})", "$1****$2");
            } else if (actulPhoneNumber.length() == 11) {
                // For example, "13812345678" becomes "138****5678".
                afterChang = actulPhoneNumber.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            } else if (actulPhoneNumber.length() == 10) {
                // For example, "0123456789" becomes "012***6789".
                afterChang = actulPhoneNumber.replaceAll("(\\d{3})\\d{3}(\\d{4})", "$1***$2");
            } else if (actulPhoneNumber.length() == 9) {
                afterChang = actulPhoneNumber.replaceAll("(\\d{3})\\d{3}(\\d{3})", "$1***$2");
            } else if (actulPhoneNumber.length() == 8) {
                afterChang = actulPhoneNumber.replaceAll("(\\d{2})\\d{3}(\\d{3})", "$1***$2");
            } else if (actulPhoneNumber.length() == 7) {
                afterChang = actulPhoneNumber.replaceAll("(\\d{2})\\d{2}(\\d{3})", "$1**$2");
            } else if (actulPhoneNumber.length() == 6) {
                afterChang = actulPhoneNumber.replaceAll("(\\d{2})\\d{2}(\\d{2})", "$1**$2");
            } else if (actulPhoneNumber.length() == 5) {
                // For example, "12345" becomes "1**45".
                afterChang = actulPhoneNumber.replaceAll("(\\d{1})\\d{2}(\\d{2})", "$1**$2");
            } else {
                // Lengths under 5 or over 12 are shown in full even in PART_SHOW.
                afterChang = actulPhoneNumber;
            }
        } else if (NumberShow.ALL_HIDE == numberShow) {
            // The mask always has six characters, whatever the length of the input.
            afterChang = "******";
        } else {
            afterChang = actulPhoneNumber;
        }
        return afterChang;
    }

    /**
     * Applies the same masking as the overload above, but getNumberShow works out the mode: an
     * isInCustPool of 1 selects the pool setting and any other value the global one. The masking
     * branches are copied rather than shared, so the two overloads must be changed together.
     */
    public static String hideNumber(String actulPhoneNumber, int isInCustPool, Long customerPool) {
        String afterChang = "";
        if (StringUtils.isEmpty(actulPhoneNumber)) {
            return afterChang;
        }
        // The mode is looked up only after the empty check, so an empty number skips the config
        // fetch.
        NumberShow numberShow = getNumberShow(isInCustPool, customerPool);
        if (NumberShow.PART_SHOW == numberShow) {
            if (actulPhoneNumber.length() == 12) {
                afterChang = actulPhoneNumber.replaceAll("(\\d{4})\\d{4}(\\d{4})", "$1****$2");
            } else if (actulPhoneNumber.length() == 11) {
                afterChang = actulPhoneNumber.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            } else if (actulPhoneNumber.length() == 10) {
                afterChang = actulPhoneNumber.replaceAll("(\\d{3})\\d{3}(\\d{4})", "$1***$2");
            } else if (actulPhoneNumber.length() == 9) {
                afterChang = actulPhoneNumber.replaceAll("(\\d{3})\\d{3}(\\d{3})", "$1***$2");
            } else if (actulPhoneNumber.length() == 8) {
                afterChang = actulPhoneNumber.replaceAll("(\\d{2})\\d{3}(\\d{3})", "$1***$2");
            } else if (actulPhoneNumber.length() == 7) {
                afterChang = actulPhoneNumber.replaceAll("(\\d{2})\\d{2}(\\d{3})", "$1**$2");
            } else if (actulPhoneNumber.length() == 6) {
                afterChang = actulPhoneNumber.replaceAll("(\\d{2})\\d{2}(\\d{2})", "$1**$2");
            } else if (actulPhoneNumber.length() == 5) {
                afterChang = actulPhoneNumber.replaceAll("(\\d{1})\\d{2}(\\d{2})", "$1**$2");
            } else {
                afterChang = actulPhoneNumber;
            }
        } else if (NumberShow.ALL_HIDE == numberShow) {
            afterChang = "******";
        } else {
            afterChang = actulPhoneNumber;
        }
        return afterChang;
    }

    /**
     * Picks a category list by name: code and the config are passed to
     * MyReflectUtils.getValueByFieldName, and a non-null result is cast to a list of ConfigItem
     * whose names are collected in order. An empty code, a null config or a null result gives an
     * empty list.
     */
    public static List<String> getValByFieldCode(CustomerConfig customerConfig, String code) {
        List<String> list = new ArrayList<>();
        if (StringUtils.isEmpty(code)) {
            return list;
        }
        if (customerConfig != null) {
            Object valueByFieldName = MyReflectUtils.getValueByFieldName(code, customerConfig);
            if (valueByFieldName != null) {
                // The cast is unchecked: a result that is not a List fails here with
                // ClassCastException, and elements that are not ConfigItem fail inside the loop.
                List<ConfigItem> val = (List<ConfigItem>) valueByFieldName;
                for (ConfigItem configItem : val) {
                    list.add(configItem.getItemName());
                }
            }
        }
        return list;
    }

    /**
     * Same lookup as getValByFieldCode, but it returns the items themselves. An empty code or a
     * null config gives a new empty list.
     */
    public static List<ConfigItem> getFieldListByCode(CustomerConfig customerConfig, String code) {
        List<ConfigItem> list = new ArrayList<>();
        if (StringUtils.isEmpty(code)) {
            return list;
        }
        if (customerConfig != null) {
            Object valueByFieldName = MyReflectUtils.getValueByFieldName(code, customerConfig);
            // This replaces the empty list made above, so once a config is present the result is
            // exactly what the reflective call returned, null included.
            list = (List<ConfigItem>) valueByFieldName;
        }
        return list;
    }

    /**
     * Returns the first selectable field whose code equals code, or null for an empty code, a null
     * config or no match. The customerSelectField list must be non-null when a config is given,
     * because it is iterated without a check.
     */
    public static ConfigItem getCusFieldByCode(CustomerConfig customerConfig, String code) {
        if (StringUtils.isEmpty(code)) {
            return null;
        }
        if (customerConfig != null) {
            List<ConfigItem> customerSelectField = customerConfig.getCustomerSelectField();
            for (ConfigItem configItem : customerSelectField) {
                if (StringUtils.equals(code, configItem.getItemCode())) {
                    return configItem;
                }
            }
        }
        return null;
    }

    /**
     * Returns the fieldType of the first field with a matching code. An empty code returns null,
     * while no match or a null config returns "", so callers can tell the two cases apart.
     */
    public static String getFieldTypeByCode(CustomerConfig customerConfig, String code) {
        if (StringUtils.isEmpty(code)) {
            return null;
        }
        if (customerConfig != null) {
            List<ConfigItem> customerSelectField = customerConfig.getCustomerSelectField();
            for (ConfigItem configItem : customerSelectField) {
                if (StringUtils.equals(code, configItem.getItemCode())) {
                    return configItem.getFieldType();
                }
            }
        }
        return "";
    }

    /**
     * Returns true only for a field whose code matches and whose type is "3". The scan goes on
     * past a matching code of another type, so a later item with the same code and type "3" still
     * counts. The same non-null list rule as getCusFieldByCode applies.
     */
    public static boolean isExtendField(CustomerConfig customerConfig, String code) {
        if (customerConfig != null) {
            List<ConfigItem> customerSelectField = customerConfig.getCustomerSelectField();
            for (ConfigItem configItem : customerSelectField) {
                if (StringUtils.equals(code, configItem.getItemCode()) && StringUtils.equals("3", configItem.getType())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Finds the code of the item named nodeName inside the category list that nodeKey chooses,
     * using the same reflective lookup as getValByFieldCode. The first name match wins, and a null
     * config, empty name, null list or no match gives "". The emptiness check uses Apache Commons
     * Lang StringUtils, while the comparisons use the blankj one.
     */
    public static String getCusFieldCode(CustomerConfig customerConfig, String nodeKey, String nodeName) {
        if (customerConfig == null || org.apache.commons.lang3.StringUtils.isEmpty(nodeName)) {
            return "";
        }
        Object valueByFieldName = MyReflectUtils.getValueByFieldName(nodeKey, customerConfig);
        if (valueByFieldName != null) {
            List<ConfigItem> val = (List<ConfigItem>) valueByFieldName;
            for (ConfigItem configItem : val) {
                if (StringUtils.equals(nodeName, configItem.getItemName())) {
                    return configItem.getItemCode();
                }
            }
        }
        return "";
    }

    /**
     * 自动到系统默认的字段 去寻找其 名字
     */
    public static String getCusFieldName(CustomerConfig customerConfig, String nodeKey) {
        // Unlike getCusFieldCode, it looks only in customerSelectField and matches by code,
        // returning the first matching name or "".
        if (customerConfig == null || org.apache.commons.lang3.StringUtils.isEmpty(nodeKey)) {
            return "";
        }
        List<ConfigItem> val = customerConfig.getCustomerSelectField();
        if (val != null) {
            for (ConfigItem configItem : val) {
                if (StringUtils.equals(nodeKey, configItem.getItemCode())) {
                    return configItem.getItemName();
                }
            }
        }
        return "";
    }

    /**
     * Code-to-name map of the selectable fields; it is a HashMap, so a later duplicate code
     * overwrites an earlier one.
     */
    public static Map<String, String> getCusFieldCodeName(CustomerConfig customerConfig) {
        Map<String, String> map = new HashMap<>();
        if (customerConfig != null) {
            List<ConfigItem> customerSelectField = customerConfig.getCustomerSelectField();
            if (customerSelectField != null) {
                for (ConfigItem configItem : customerSelectField) {
                    map.put(configItem.getItemCode(), configItem.getItemName());
                }
            }
        }
        return map;
    }

    /**
     * Keeps the selectable fields whose useInSearch is "1", in config order, as the same item
     * objects. A null config or an empty list gives an empty list.
     */
    public static List<ConfigItem> getUseInSearchField(CustomerConfig customerConfig) {
        List<ConfigItem> list = new ArrayList<>();
        if (customerConfig != null) {
            List<ConfigItem> customerSelectField = customerConfig.getCustomerSelectField();
            if (customerSelectField == null || customerSelectField.size() == 0) {
                return list;
            }
            for (ConfigItem configItem : customerSelectField) {
                if (StringUtils.equals("1", configItem.getUseInSearch())) {
                    list.add(configItem);
                }
            }
        }
        return list;
    }
}
