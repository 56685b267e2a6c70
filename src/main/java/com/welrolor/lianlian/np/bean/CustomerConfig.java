package com.welrolor.lianlian.np.bean;

import com.welrolor.lianlian.np.bean.base.BaseHttpResponse;

import java.io.Serializable;
import java.util.List;

/**
 * The company's customer configuration as the older screens use it: the choices of each field (stage,
 * source, ...), the pools, the fields shown, the user's rights and how phone numbers are shown.
 */
public class CustomerConfig extends BaseHttpResponse {
    private List<ConfigItem> customerSelectField;
    private List<ConfigItem> customerPool;
    private List<ConfigItem> cluePool;
    private List<ConfigItem> connect;
    private List<ConfigItem> sex;
    private List<ConfigItem> stage;
    private List<ConfigItem> source;
    private List<ConfigItem> sort;
    private List<ConfigItem> level;
    private List<ConfigItem> industry;
    private List<ConfigItem> label;
    private List<ConfigItem> tag;
    private String globalPhoneShow;
    private UserAuth userAuth;

    public List<ConfigItem> getCustomerSelectField() {
        return customerSelectField;
    }

    public List<ConfigItem> getCustomerPool() {
        return customerPool;
    }

    public List<ConfigItem> getCluePool() {
        return cluePool;
    }

    public List<ConfigItem> getConnect() {
        return connect;
    }

    public List<ConfigItem> getSex() {
        return sex;
    }

    public List<ConfigItem> getStage() {
        return stage;
    }

    public List<ConfigItem> getSource() {
        return source;
    }

    public List<ConfigItem> getSort() {
        return sort;
    }

    public List<ConfigItem> getLevel() {
        return level;
    }

    public List<ConfigItem> getIndustry() {
        return industry;
    }

    public List<ConfigItem> getLabel() {
        return label;
    }

    public List<ConfigItem> getTag() {
        return tag;
    }

    public String getGlobalPhoneShow() {
        return globalPhoneShow;
    }

    public UserAuth getUserAuth() {
        return userAuth;
    }

    /**
     * A field or a choice of the configuration: its code and name; for fields the type ("3" = custom),
     * fieldType, where it is shown (displayArea), whether it is searchable and editable; for pools phoneShow.
     */
    public static class ConfigItem implements Serializable {
        private String itemCode;
        private String itemName;
        private String type;
        private String fieldType;
        private String displayArea;
        private String useInSearch;
        private String infoChange;
        private String phoneShow;

        public String getItemCode() {
            return itemCode;
        }

        public String getItemName() {
            return itemName;
        }

        public String getType() {
            return type;
        }

        public String getFieldType() {
            return fieldType;
        }

        public String getDisplayArea() {
            return displayArea;
        }

        public String getUseInSearch() {
            return useInSearch;
        }

        public String getInfoChange() {
            return infoChange;
        }

        public String getPhoneShow() {
            return phoneShow;
        }
    }
}
