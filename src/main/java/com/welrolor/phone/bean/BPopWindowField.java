package com.welrolor.phone.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of /customerb/getCompanyPopupsField (B side): the popup fields of a company. Unlike
 * {@link PopWindowField}, the options of a select field come as one ";"-separated string, and the
 * field id is sent back with extension values.
 */
public class BPopWindowField implements Serializable {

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

    public static class PopWindowFieldItem implements Serializable {
        private Long id;
        private String name;
        private String fieldName;
        private int fieldType;
        /** options separated by ";" */
        private String content;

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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
