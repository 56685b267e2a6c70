package com.lanleren.copenaccount.bean;

/**
 * One package of a product: its id, name and description of what it costs and contains.
 */
public class CommonPackageItemBean {

    private String id;
    private String name;
    private String desc;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    /** The text shown in lists. */
    @Override
    public String toString() {
        return name == null ? "" : name;
    }
}
