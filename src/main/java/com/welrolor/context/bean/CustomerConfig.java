package com.welrolor.context.bean;

import com.welrolor.context.bean.base.HttpResponse;

import java.io.Serializable;
import java.util.List;

/**
 * The company's customer configuration: option lists per field code (sex, stage, source, sort,
 * level, industry, label, customerPool, batch and the custom fields extend1..extend25), the field
 * list (customerSelectField), number-display settings and the user's rights (userAuth).
 * Screens look lists up by field code, by field name and through the getters.
 * The custom-field lists are read through getExtendN, called by name ("get" + item code).
 */
public class CustomerConfig extends HttpResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    private UserAuth userAuth;
    /** 1 when the user is a company admin */
    private int isAdmin;
    /** "1" hide all numbers, "2" show part */
    private String globalPhoneShow;
    /** "0" show in call records, "1" follow globalPhoneShow */
    private String callSuccessRecordNumberShow;
    private List<ConfigItem> customerSelectField;
    private List<ConfigItem> customerPool;
    private List<ConfigItem> sex;
    private List<ConfigItem> stage;
    private List<ConfigItem> source;
    private List<ConfigItem> sort;
    private List<ConfigItem> level;
    private List<ConfigItem> industry;
    private List<ConfigItem> label;
    private List<ConfigItem> batch;
    private List<ConfigItem> extend1;
    private List<ConfigItem> extend2;
    private List<ConfigItem> extend3;
    private List<ConfigItem> extend4;
    private List<ConfigItem> extend5;
    private List<ConfigItem> extend6;
    private List<ConfigItem> extend7;
    private List<ConfigItem> extend8;
    private List<ConfigItem> extend9;
    private List<ConfigItem> extend10;
    private List<ConfigItem> extend11;
    private List<ConfigItem> extend12;
    private List<ConfigItem> extend13;
    private List<ConfigItem> extend14;
    private List<ConfigItem> extend15;
    private List<ConfigItem> extend16;
    private List<ConfigItem> extend17;
    private List<ConfigItem> extend18;
    private List<ConfigItem> extend19;
    private List<ConfigItem> extend20;
    private List<ConfigItem> extend21;
    private List<ConfigItem> extend22;
    private List<ConfigItem> extend23;
    private List<ConfigItem> extend24;
    private List<ConfigItem> extend25;

    public UserAuth getUserAuth() {
        return userAuth;
    }

    public int getIsAdmin() {
        return isAdmin;
    }

    public String getGlobalPhoneShow() {
        return globalPhoneShow;
    }

    public String getCallSuccessRecordNumberShow() {
        return callSuccessRecordNumberShow;
    }

    public List<ConfigItem> getCustomerSelectField() {
        return customerSelectField;
    }

    public List<ConfigItem> getCustomerPool() {
        return customerPool;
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

    public List<ConfigItem> getBatch() {
        return batch;
    }

    public List<ConfigItem> getExtend1() {
        return extend1;
    }

    public List<ConfigItem> getExtend2() {
        return extend2;
    }

    public List<ConfigItem> getExtend3() {
        return extend3;
    }

    public List<ConfigItem> getExtend4() {
        return extend4;
    }

    public List<ConfigItem> getExtend5() {
        return extend5;
    }

    public List<ConfigItem> getExtend6() {
        return extend6;
    }

    public List<ConfigItem> getExtend7() {
        return extend7;
    }

    public List<ConfigItem> getExtend8() {
        return extend8;
    }

    public List<ConfigItem> getExtend9() {
        return extend9;
    }

    public List<ConfigItem> getExtend10() {
        return extend10;
    }

    public List<ConfigItem> getExtend11() {
        return extend11;
    }

    public List<ConfigItem> getExtend12() {
        return extend12;
    }

    public List<ConfigItem> getExtend13() {
        return extend13;
    }

    public List<ConfigItem> getExtend14() {
        return extend14;
    }

    public List<ConfigItem> getExtend15() {
        return extend15;
    }

    public List<ConfigItem> getExtend16() {
        return extend16;
    }

    public List<ConfigItem> getExtend17() {
        return extend17;
    }

    public List<ConfigItem> getExtend18() {
        return extend18;
    }

    public List<ConfigItem> getExtend19() {
        return extend19;
    }

    public List<ConfigItem> getExtend20() {
        return extend20;
    }

    public List<ConfigItem> getExtend21() {
        return extend21;
    }

    public List<ConfigItem> getExtend22() {
        return extend22;
    }

    public List<ConfigItem> getExtend23() {
        return extend23;
    }

    public List<ConfigItem> getExtend24() {
        return extend24;
    }

    public List<ConfigItem> getExtend25() {
        return extend25;
    }

    /**
     * One option of a list, or one field of customerSelectField. For a field: itemCode is the
     * field code (a Customer field name), type "3" marks a custom field, displayArea "1" extended /
     * "2" normal / "3" details, fieldType the input kind, useInSearch "1" offers it as a filter.
     * For a pool: phoneShow and infoChange are the pool's own settings.
     */
    public static class ConfigItem implements Serializable {
        private static final long serialVersionUID = 1L;

        private String itemName;
        private String itemCode;
        private String fieldType;
        private String type;
        private String displayArea;
        private int mustFillIn;
        private String useInSearch;
        private String infoChange;
        private String phoneShow;

        public ConfigItem() {
        }

        public ConfigItem(String itemName, String itemCode) {
            this.itemName = itemName;
            this.itemCode = itemCode;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getItemCode() {
            return itemCode;
        }

        public void setItemCode(String itemCode) {
            this.itemCode = itemCode;
        }

        public String getFieldType() {
            return fieldType;
        }

        public void setFieldType(String fieldType) {
            this.fieldType = fieldType;
        }

        public String getType() {
            return type;
        }

        public String getDisplayArea() {
            return displayArea;
        }

        public int getMustFillIn() {
            return mustFillIn;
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
