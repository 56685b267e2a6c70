package com.welrolor.phone.manager;

import com.welrolor.context.bean.CustomerConfig;
import com.welrolor.context.bean.CustomerConfig.ConfigItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Option names of the company customer config, as shown in the floating windows.
 */
public class CusConfigManager {

    /**
     * Source names in config order; empty when the config or its source list is missing.
     */
    public static List<String> getSourceList(CustomerConfig customerConfig) {
        List<String> list = new ArrayList<>();
        if (customerConfig != null) {
            addNames(customerConfig.getSource(), list);
        }
        return list;
    }

    /**
     * Label names in config order; empty when the config or its label list is missing.
     */
    public static List<String> getLabelList(CustomerConfig customerConfig) {
        List<String> list = new ArrayList<>();
        if (customerConfig != null) {
            addNames(customerConfig.getLabel(), list);
        }
        return list;
    }

    private static void addNames(List<ConfigItem> items, List<String> out) {
        if (items != null) {
            for (ConfigItem item : items) {
                out.add(item.getItemName());
            }
        }
    }
}
