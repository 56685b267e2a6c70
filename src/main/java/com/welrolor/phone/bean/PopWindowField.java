package com.welrolor.phone.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of /customerCtrl/getCompanyPopupsField: the customer fields the company shows in the
 * hang-up window, in display order. Field values are read from and written to the call bean by
 * the item's name (reflection), so name must match a call-bean field.
 */
public class PopWindowField implements Serializable {

    private String httpStatus;
    private String msg;
    private List<PopWindowFieldItem> customerFields;

    public String getHttpStatus() {
        return httpStatus;
    }

    public void setHttpStatus(String httpStatus) {
        this.httpStatus = httpStatus;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<PopWindowFieldItem> getCustomerFields() {
        return customerFields;
    }

    public void setCustomerFields(List<PopWindowFieldItem> customerFields) {
        this.customerFields = customerFields;
    }

    /**
     * One configurable field. fieldType picks the editor: 1 single line, 2 multi line, 3 single
     * select, 4 multi select, 5 date, 6 date time, 7 switch, 8 second-level select. content holds
     * the options of the select types.
     */
    public static class PopWindowFieldItem implements Serializable {
        private Long id;
        /** bean field the value is kept in, e.g. "name", "sex", "cPhone" */
        private String name;
        /** label shown in the window */
        private String fieldName;
        private int fieldType;
        /** 1 system field, 2 company extension field */
        private int type;
        private List<Content> content;

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getFieldName() {
            return fieldName;
        }

        public void setFieldName(String fieldName) {
            this.fieldName = fieldName;
        }

        public int getFieldType() {
            return fieldType;
        }

        public void setFieldType(int fieldType) {
            this.fieldType = fieldType;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public List<Content> getContent() {
            return content;
        }

        public void setContent(List<Content> content) {
            this.content = content;
        }

        /**
         * One option of a select field: the code sent to the server and the name shown.
         */
        public static class Content implements Serializable {
            private String itemCode;
            private String itemName;

            public Content() {
            }

            public Content(String itemCode, String itemName) {
                this.itemCode = itemCode;
                this.itemName = itemName;
            }

            public String getItemCode() {
                return itemCode;
            }

            public void setItemCode(String itemCode) {
                this.itemCode = itemCode;
            }

            public String getItemName() {
                return itemName;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }
        }
    }
}
