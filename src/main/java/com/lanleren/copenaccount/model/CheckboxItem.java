/*
 * Package item that carries an id string and a CheckBox widget reference.
 */
package com.lanleren.copenaccount.model;

import android.widget.CheckBox;

import com.lanleren.copenaccount.bean.BasePackageItem;

public class CheckboxItem extends BasePackageItem {
    public String id;
    public CheckBox checkBox;
}
