/*
 * Stores a customer field configuration as JSON in the account-scoped AccountMMKV store and turns
 * its fields into option lists. Each setter writes only when given a non-null object, and each
 * getter parses the stored JSON back or returns null. The list builders scan the configuration's
 * fields by name and split each matching field's content on semicolons. The no-argument list
 * getters read the "b_c_config" entry, so setCustomerConfig must have run for them to return real
 * options rather than the placeholder.
 */
package com.welrolor.mmkv.datastore;

import android.util.Log;

import com.welrolor.context.bean.BCustomerFieldInfo;
import com.welrolor.mmkv.AccountMMKV;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class BCustomerConfigRepo {

    /**
     * Log tag, used only by getStageList().
     */
    private static final String TAG = "BCustomerConfigRepo";

    /**
     * A null argument is ignored, so whatever was stored before under "b_c_config" stays in place.
     */
    public static void setCustomerConfig(BCustomerFieldInfo info) {
        if (info != null) {
            AccountMMKV.set("b_c_config", GsonUtils.toJson(info));
        }
    }

    /**
     * Returns null when nothing is stored, the stored string is empty, or Gson parsing throws; the
     * exception is only printed.
     */
    public static BCustomerFieldInfo getCustomerConfig() {
        String json = AccountMMKV.getString("b_c_config");
        if (StringUtils.isNotEmpty(json)) {
            try {
                return GsonUtils.fromJson(json, BCustomerFieldInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Writes to its own key, independent of "b_c_config"; none of the list builders in this class
     * read it.
     */
    public static void setBCustomerFieldInfo(BCustomerFieldInfo bCustomerFieldInfo) {
        if (bCustomerFieldInfo != null) {
            AccountMMKV.set("b_c_customer_field_info", GsonUtils.toJson(bCustomerFieldInfo));
        }
    }

    /**
     * Same null-on-missing and null-on-parse-failure rules as getCustomerConfig, but for the
     * "b_c_customer_field_info" key.
     */
    public static BCustomerFieldInfo getBCustomerFieldInfo() {
        String json = AccountMMKV.getString("b_c_customer_field_info");
        if (StringUtils.isNotEmpty(json)) {
            try {
                return GsonUtils.fromJson(json, BCustomerFieldInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Matches key against getFieldName() and returns the first field that matches; an empty key or
     * null info gives null.
     */
    public static BCustomerFieldInfo.fieldItem getCusFieldByCode(BCustomerFieldInfo customFieldInfo, String key) {
        if (StringUtils.isEmpty(key)) {
            return null;
        }

        if (Objects.nonNull(customFieldInfo)) {
            for (BCustomerFieldInfo.fieldItem field : customFieldInfo.getField()) {
                if (StringUtils.equals(key, field.getFieldName())) {
                    return field;
                }
            }
        }
        return null;
    }

    /**
     * Compares key with getFieldName(); when nothing matches, the result is an empty mutable
     * ArrayList. A match yields the fixed-size list from Arrays.asList, so callers cannot add to
     * it.
     */
    public static List<String> getValByFieldCode(BCustomerFieldInfo customFieldInfo, String key) {
        List<String> val = new ArrayList<>();
        if (StringUtils.isEmpty(key)) {
            return val;
        }

        if (Objects.nonNull(customFieldInfo)) {
            for (BCustomerFieldInfo.fieldItem field : customFieldInfo.getField()) {
                if (StringUtils.equals(key, field.getFieldName())) {
                    if (Objects.nonNull(field.getContent())) {
                        String[] split = field.getContent().split(";");
                        val = Arrays.asList(split);
                        // a later matching field may replace this value
                        continue;
                    }
                    // A match with null content stops the scan and returns whatever was found so
                    // far, an earlier match's values or the empty list.
                    return val;
                }
            }
        }
        return val;
    }

    public static List<String> getStageList() {
        // Logs the stored config as JSON; the list itself comes from a second read of the same
        // key.
        Log.w(TAG, "getStageList: " + GsonUtils.toJson(BCustomerConfigRepo.getCustomerConfig()));
        return getStageList(BCustomerConfigRepo.getCustomerConfig());
    }

    public static List<String> getStageList(BCustomerFieldInfo info) {
        List<String> items = new ArrayList<>();
        // A null info or a null field list gives a one-element list holding the placeholder
        // string, never an empty list.
        if (Objects.isNull(info)) {
            items.add("暂无选项");
            return items;
        }
        List<BCustomerFieldInfo.fieldItem> field = info.getField();
        if (Objects.isNull(field)) {
            items.add("暂无选项");
            return items;
        }
        for (BCustomerFieldInfo.fieldItem fieldItem : field) {
            String name = fieldItem.getName();
            String content = fieldItem.getContent();
            // Either the Chinese or the English name matches. Every matching field is appended, so
            // two matches concatenate. For example, content "A;B;C" adds [A, B, C].
            if ((name.equals("客户阶段") || name.equals("stage")) && Objects.nonNull(content)) {
                items.addAll(ArrayUtils.createList(content.split(";")));
            } else {
                // The placeholder is added only for the Chinese name with null content. An English
                // "stage" field with null content adds nothing, so the result can be empty.
                if (name.equals("客户阶段")) {
                    items.add("暂无选项");
                }
            }
        }
        return items;
    }


    public static List<String> getIndustryList() {
        return getIndustryList(BCustomerConfigRepo.getCustomerConfig());
    }


    /**
     * Same scheme as getStageList(BCustomerFieldInfo), matching the Chinese industry name or
     * "industry".
     */
    public static List<String> getIndustryList(BCustomerFieldInfo info) {
        List<String> items = new ArrayList<>();
        if (Objects.isNull(info)) {
            items.add("暂无选项");
            return items;
        }
        List<BCustomerFieldInfo.fieldItem> field = info.getField();
        if (Objects.isNull(field)) {
            items.add("暂无选项");
            return items;
        }
        for (BCustomerFieldInfo.fieldItem fieldItem : field) {
            String name = fieldItem.getName();
            String content = fieldItem.getContent();
            if ((name.equals("客户行业") || name.equals("industry")) && Objects.nonNull(content)) {
                items.addAll(ArrayUtils.createList(content.split(";")));
            } else {
                if (name.equals("客户行业")) {
                    items.add("暂无选项");
                }
            }
        }
        return items;
    }


    public static List<String> getIntentionList() {
        return getIntentionList(BCustomerConfigRepo.getCustomerConfig());
    }


    /**
     * Same scheme as getStageList(BCustomerFieldInfo), matching the Chinese intention name or
     * "intention".
     */
    public static List<String> getIntentionList(BCustomerFieldInfo info) {
        List<String> items = new ArrayList<>();
        if (Objects.isNull(info)) {
            items.add("暂无选项");
            return items;
        }
        List<BCustomerFieldInfo.fieldItem> field = info.getField();
        if (Objects.isNull(field)) {
            items.add("暂无选项");
            return items;
        }
        for (BCustomerFieldInfo.fieldItem fieldItem : field) {
            String name = fieldItem.getName();
            String content = fieldItem.getContent();
            if ((name.equals("客户意向") || name.equals("intention")) && Objects.nonNull(content)) {
                items.addAll(ArrayUtils.createList(content.split(";")));
            } else {
                if (name.equals("客户意向")) {
                    items.add("暂无选项");
                }
            }
        }
        return items;
    }



    public static List<String> getSourceList() {
        return getSourceList(BCustomerConfigRepo.getCustomerConfig());
    }

    /**
     * Same scheme as getStageList(BCustomerFieldInfo), matching the Chinese source name or
     * "source".
     */
    public static List<String> getSourceList(BCustomerFieldInfo info) {
        List<String> items = new ArrayList<>();
        if (Objects.isNull(info)) {
            items.add("暂无选项");
            return items;
        }
        List<BCustomerFieldInfo.fieldItem> field = info.getField();
        if (Objects.isNull(field)) {
            items.add("暂无选项");
            return items;
        }
        for (BCustomerFieldInfo.fieldItem fieldItem : field) {
            String name = fieldItem.getName();
            String content = fieldItem.getContent();
            if ((name.equals("客户来源") || name.equals("source")) && Objects.nonNull(content)) {
                items.addAll(ArrayUtils.createList(content.split(";")));
            } else {
                if (name.equals("客户来源")) {
                    items.add("暂无选项");
                }
            }
        }
        return items;
    }


    /**
     * 联系状态默认值，本地写死
     */
    public static List<String> getContactList() {
        // Builds a new ArrayList on each call, so a caller can modify its copy without affecting
        // later calls.
        return new ArrayList<>(Arrays.asList("已联系", "未联系", "已接通", "未接通"));
    }

}
