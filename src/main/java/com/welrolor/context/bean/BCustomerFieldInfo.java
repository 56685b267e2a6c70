package com.welrolor.context.bean;

import com.welrolor.context.bean.base.HttpResponse;

import java.io.Serializable;
import java.util.List;

/**
 * The B-side customer field configuration: one fieldItem per field the company set up.
 */
public class BCustomerFieldInfo extends HttpResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<fieldItem> field;

    public List<fieldItem> getField() {
        return field;
    }

    /**
     * One configured field. name is the field code, fieldName its title, fieldType the input
     * kind (1 single line ... 9 cascade), content the options separated by ';'.
     */
    public static class fieldItem implements Serializable {
        private static final long serialVersionUID = 1L;

        private Long id;
        private String name;
        private String fieldName;
        private String fieldType;
        private String content;
        private int mustFillIn;

        public Long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getFieldName() {
            return fieldName;
        }

        public String getFieldType() {
            return fieldType;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getMustFillIn() {
            return mustFillIn;
        }

        public void setMustFillIn(int mustFillIn) {
            this.mustFillIn = mustFillIn;
        }
    }
}
