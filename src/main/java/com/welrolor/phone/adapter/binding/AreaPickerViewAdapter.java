/*
 * Data-binding adapters give AreaPickerView a two-way "val" attribute. setValue skips writing a
 * value the picker already holds, and getValue reads the value back for binding. valAttrChanged
 * routes the picker's change callback to the binding listener.
 */
package com.welrolor.phone.adapter.binding;

import androidx.databinding.BindingAdapter;
import androidx.databinding.InverseBindingAdapter;
import androidx.databinding.InverseBindingListener;

import com.welrolor.phone.component.customfield.AreaPickerView;
import com.welrolor.utils.StringUtils;

/**
 * 省市区自定义字段的属性装饰：
 *
 */
public class AreaPickerViewAdapter {

    @BindingAdapter("val")
    public static void setValue(AreaPickerView mView, String val) {
        if (!StringUtils.equals(mView.getValue(), val)) {
            mView.setValue(val);
        }
    }

    @InverseBindingAdapter(attribute = "val")
    public static String getValue(AreaPickerView mView) {
        return mView.getValue();
    }

    @BindingAdapter(value = "valAttrChanged")
    public static void setValueChangedListener(AreaPickerView mView, final InverseBindingListener listener) {
        // A null listener leaves any callback already set on the picker unchanged.
        if (listener != null) {
            mView.setOnAreaPickerValueChangedListener(data -> listener.onChange());
        }
    }
}
