package com.welrolor.lianlian.np.bean;

import java.io.Serializable;

/**
 * A field that can be shown in the customer / member search: property = the field's key, title its name,
 * fieldType the customer configuration's field type ("3" date, "4" text, "5" choice, "8" range ...),
 * type 1 = a built-in field, 2 = a custom one; isSelected = chosen to be shown.
 */
public class CustomSelectFieldBean implements Serializable {
    private String property;
    private String title;
    private String fieldType;
    private int type;
    public boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFieldType() {
        return fieldType;
    }

    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
