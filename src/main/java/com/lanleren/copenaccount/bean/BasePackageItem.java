package com.lanleren.copenaccount.bean;

/**
 * One choice on the opening form for a package group of the product: a drop-down of the group's
 * options or a check box of an optional package.
 */
public class BasePackageItem {
    /** Id of the package group the choice belongs to. */
    public String groupId;
    /** Name of the group, shown as the choice's label. */
    public String groupName;
}
