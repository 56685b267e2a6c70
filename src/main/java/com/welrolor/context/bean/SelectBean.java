package com.welrolor.context.bean;

import java.io.Serializable;
import java.util.Objects;

/**
 * One option of the select dialogs and views: key (the code sent) and value (the text shown),
 * with an optional icon resource. Two options are equal when key and value are; the dialogs rely
 * on this to mark and toggle the chosen ones.
 */
public class SelectBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String key;
    private String value;
    /** drawable/mipmap id, 0 for none */
    private int icon;

    public SelectBean() {
    }

    public SelectBean(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SelectBean)) {
            return false;
        }
        SelectBean that = (SelectBean) o;
        return Objects.equals(key, that.key) && Objects.equals(value, that.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(key, value);
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
