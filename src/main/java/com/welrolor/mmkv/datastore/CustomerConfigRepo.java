package com.welrolor.mmkv.datastore;

import com.welrolor.context.bean.CustomerBatchBean;
import com.welrolor.context.bean.CustomerConfig;
import com.welrolor.context.bean.CustomerConfig.ConfigItem;
import com.welrolor.mmkv.AccountMMKV;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.StringUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The company's customer configuration (field lists and their options, user rights, number
 * display) as last fetched from the server, kept per account (AccountMMKV), and the lookups the
 * screens make in it: option names of a list, name ↔ code of an option, a field by its code.
 * Methods without a config argument read the stored one. A missing config or list gives empty
 * answers ("" / empty list / null for single items).
 */
public class CustomerConfigRepo {

    private static final String CUSTOMER_CONFIG = "customer_config";
    private static final String CUSTOMER_BATCH_LIST = "customer_batch_list";

    /** contact states of the customer lists (code sent as "lianxi") */
    private static final List<ConfigItem> CONNECT_ITEMS = Arrays.asList(
            new ConfigItem("未联系", "0"),
            new ConfigItem("已联系", "1"),
            new ConfigItem("已接通", "3"),
            new ConfigItem("未接通", "2"));

    private CustomerConfigRepo() {
    }

    /* ==================== store ==================== */

    /** Keeps the config; null is ignored. The batch list stored separately stays. */
    public static void setCustomerConfig(CustomerConfig config) {
        if (config != null) {
            AccountMMKV.set(CUSTOMER_CONFIG, GsonUtils.toJson(config));
        }
    }

    /**
     * The stored config, or null. When the config itself has no batches, the batch list kept by
     * {@link #setCustomerBatchList} is its batch list (name, id as code).
     */
    public static CustomerConfig getCustomerConfig() {
        String json = AccountMMKV.getString(CUSTOMER_CONFIG);
        if (StringUtils.isEmpty(json)) {
            return null;
        }
        CustomerConfig config;
        try {
            config = GsonUtils.fromJson(json, CustomerConfig.class);
        } catch (RuntimeException e) {
            return null;
        }
        if (config != null && isEmpty(config.getBatch())) {
            List<ConfigItem> batches = storedBatches();
            if (!batches.isEmpty()) {
                setField(config, "batch", batches);
            }
        }
        return config;
    }

    /** Keeps the customer import batches (from the batch list request). */
    public static void setCustomerBatchList(List<CustomerBatchBean> batchList) {
        List<ConfigItem> items = new ArrayList<>();
        if (batchList != null) {
            for (CustomerBatchBean bean : batchList) {
                if (bean == null) {
                    continue;
                }
                Map<String, Object> values = GsonUtils.fromJson(GsonUtils.toJson(bean),
                        GsonUtils.getMapType(String.class, Object.class));
                Object id = values == null ? null : values.get("id");
                Object name = values == null ? null : values.get("name");
                items.add(new ConfigItem(name == null ? "" : String.valueOf(name), idText(id)));
            }
        }
        AccountMMKV.set(CUSTOMER_BATCH_LIST, GsonUtils.toJson(items));
    }

    /* ==================== option names ==================== */

    public static List<String> getStageList() {
        return getStageList(getCustomerConfig());
    }

    public static List<String> getStageList(CustomerConfig config) {
        return names(config == null ? null : config.getStage());
    }

    public static List<String> getSourceList(CustomerConfig config) {
        return names(config == null ? null : config.getSource());
    }

    public static List<String> getSortList(CustomerConfig config) {
        return names(config == null ? null : config.getSort());
    }

    public static List<String> getLevelList(CustomerConfig config) {
        return names(config == null ? null : config.getLevel());
    }

    public static List<String> getLabelList(CustomerConfig config) {
        return names(config == null ? null : config.getLabel());
    }

    public static List<String> getTagList() {
        return getTagList(getCustomerConfig());
    }

    /** Options of the customer tag list ("tag" of the config). */
    public static List<String> getTagList(CustomerConfig config) {
        return names(listField(config, "tag"));
    }

    public static List<String> getCustomerPoolList() {
        return getCustomerPoolList(getCustomerConfig());
    }

    public static List<String> getCustomerPoolList(CustomerConfig config) {
        return names(config == null ? null : config.getCustomerPool());
    }

    /** The customer pools of the stored config, whole. */
    public static List<ConfigItem> getCustomerPoolItemList() {
        CustomerConfig config = getCustomerConfig();
        List<ConfigItem> pools = config == null ? null : config.getCustomerPool();
        return pools == null ? new ArrayList<>() : new ArrayList<>(pools);
    }

    /** Options of the clue pool list ("cluePool" of the config). */
    public static List<String> getCluePoolList(CustomerConfig config) {
        return names(listField(config, "cluePool"));
    }

    /** Contact states: 未联系, 已联系, 已接通, 未接通. */
    public static List<String> getConnectList() {
        return names(CONNECT_ITEMS);
    }

    public static List<String> getConnectList(CustomerConfig config) {
        return names(CONNECT_ITEMS);
    }

    /* ==================== name ↔ code ==================== */

    /** Code of a contact state; "" when the name is none of them. */
    public static String getConnectCodeByName(CustomerConfig config, String name) {
        return codeOf(CONNECT_ITEMS, name);
    }

    /** Code of the customer pool of that name (stored config); "" when none. */
    public static String getPoolId(String poolName) {
        CustomerConfig config = getCustomerConfig();
        return codeOf(config == null ? null : config.getCustomerPool(), poolName);
    }

    /** Code of the clue pool of that name (stored config); "" when none. */
    public static String getCluePoolId(String poolName) {
        return codeOf(listField(getCustomerConfig(), "cluePool"), poolName);
    }

    /** Code of the industry of that name (stored config); "" when none. */
    public static String getIndustryId(String industryName) {
        CustomerConfig config = getCustomerConfig();
        return codeOf(config == null ? null : config.getIndustry(), industryName);
    }

    /** Name of the industry with that code (stored config); "" when none. */
    public static String getIndustryById(String industryId) {
        CustomerConfig config = getCustomerConfig();
        List<ConfigItem> items = config == null ? null : config.getIndustry();
        if (items != null && StringUtils.isNotEmpty(industryId)) {
            for (ConfigItem item : items) {
                if (StringUtils.equals(industryId, item.getItemCode())) {
                    return item.getItemName();
                }
            }
        }
        return "";
    }

    /** Sex code → name, in config order (stored config). */
    public static Map<String, String> getSexMap() {
        Map<String, String> map = new LinkedHashMap<>();
        CustomerConfig config = getCustomerConfig();
        List<ConfigItem> items = config == null ? null : config.getSex();
        if (items != null) {
            for (ConfigItem item : items) {
                map.put(item.getItemCode(), item.getItemName());
            }
        }
        return map;
    }

    /** Sex name → code, in config order (stored config). */
    public static Map<String, String> getReverseSexMap() {
        Map<String, String> map = new LinkedHashMap<>();
        for (Map.Entry<String, String> entry : getSexMap().entrySet()) {
            map.put(entry.getValue(), entry.getKey());
        }
        return map;
    }

    /** The customer pool with that code (or, failing that, that name); null when none. */
    public static ConfigItem getCustomerPoolByCode(CustomerConfig config, String code) {
        List<ConfigItem> pools = config == null ? null : config.getCustomerPool();
        if (pools == null || StringUtils.isEmpty(code)) {
            return null;
        }
        for (ConfigItem pool : pools) {
            if (StringUtils.equals(code, pool.getItemCode())) {
                return pool;
            }
        }
        for (ConfigItem pool : pools) {
            if (StringUtils.equals(code, pool.getItemName())) {
                return pool;
            }
        }
        return null;
    }

    /* ==================== customer fields ==================== */

    /** The customer field with that code (customerSelectField); null when none. */
    public static ConfigItem getCusFieldByCode(CustomerConfig config, String code) {
        List<ConfigItem> fields = config == null ? null : config.getCustomerSelectField();
        if (fields == null || StringUtils.isEmpty(code)) {
            return null;
        }
        for (ConfigItem field : fields) {
            if (StringUtils.equals(code, field.getItemCode())) {
                return field;
            }
        }
        return null;
    }

    /**
     * Option names of the field with that code: the config's list of the same name (e.g.
     * "stage", "extend3").
     */
    public static List<String> getValByFieldCode(CustomerConfig config, String code) {
        if (StringUtils.isEmpty(code)) {
            return new ArrayList<>();
        }
        return names(listField(config, code));
    }

    /** The customer fields offered as search filters (useInSearch "1"), in config order. */
    public static List<ConfigItem> getUseInSearchField(CustomerConfig config) {
        List<ConfigItem> list = new ArrayList<>();
        List<ConfigItem> fields = config == null ? null : config.getCustomerSelectField();
        if (fields != null) {
            for (ConfigItem field : fields) {
                if (StringUtils.equals("1", field.getUseInSearch())) {
                    list.add(field);
                }
            }
        }
        return list;
    }

    /* ==================== helpers ==================== */

    private static List<String> names(List<ConfigItem> items) {
        List<String> list = new ArrayList<>();
        if (items != null) {
            for (ConfigItem item : items) {
                if (item != null) {
                    list.add(item.getItemName());
                }
            }
        }
        return list;
    }

    private static String codeOf(List<ConfigItem> items, String name) {
        if (items != null && StringUtils.isNotEmpty(name)) {
            for (ConfigItem item : items) {
                if (StringUtils.equals(name, item.getItemName())) {
                    return StringUtils.null2Empty(item.getItemCode());
                }
            }
        }
        return "";
    }

    private static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    private static List<ConfigItem> storedBatches() {
        String json = AccountMMKV.getString(CUSTOMER_BATCH_LIST);
        if (StringUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        try {
            List<ConfigItem> list = GsonUtils.fromJson(json, GsonUtils.getListType(ConfigItem.class));
            return list != null ? list : new ArrayList<>();
        } catch (RuntimeException e) {
            return new ArrayList<>();
        }
    }

    private static String idText(Object id) {
        if (id instanceof Number) {
            return String.valueOf(((Number) id).longValue());
        }
        return id == null ? "" : String.valueOf(id);
    }

    /**
     * The config's option list of that name (its own field, e.g. "stage" or "extend3"); null when
     * the config has no such list.
     */
    @SuppressWarnings("unchecked")
    private static List<ConfigItem> listField(CustomerConfig config, String name) {
        if (config == null) {
            return null;
        }
        Field field = findField(config.getClass(), name);
        if (field == null) {
            return null;
        }
        try {
            Object value = field.get(config);
            return value instanceof List ? (List<ConfigItem>) value : null;
        } catch (IllegalAccessException e) {
            return null;
        }
    }

    private static void setField(CustomerConfig config, String name, List<ConfigItem> value) {
        Field field = findField(config.getClass(), name);
        if (field != null) {
            try {
                field.set(config, value);
            } catch (IllegalAccessException ignored) {
                // not settable: the config keeps its own (empty) list
            }
        }
    }

    private static Field findField(Class<?> type, String name) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        return null;
    }
}
