/*
 * Package item that keeps a Spinner widget and a ProductPackageSpinnerAdapter over
 * CommonPackageItemBean entries, side by side.
 */
package com.lanleren.copenaccount.model;

import android.widget.Spinner;

import com.lanleren.copenaccount.adapter.ProductPackageSpinnerAdapter;
import com.lanleren.copenaccount.bean.BasePackageItem;
import com.lanleren.copenaccount.bean.CommonPackageItemBean;

public class SpinnerItem extends BasePackageItem {
    public ProductPackageSpinnerAdapter<CommonPackageItemBean> adapter;
    public Spinner spinner;
}
