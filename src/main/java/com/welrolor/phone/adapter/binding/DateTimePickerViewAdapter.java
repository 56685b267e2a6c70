/*
 * Data-binding adapters for DateTimePickerView: one-way attributes for title, pattern and bottom
 * line, plus a two-way "val". The "val" setter only writes a value that differs from the current
 * one, and the picker's change callback is routed to binding so it can read the new value through
 * getValue.
 */
package com.welrolor.phone.adapter.binding;

import androidx.databinding.BindingAdapter;
import androidx.databinding.InverseBindingAdapter;
import androidx.databinding.InverseBindingListener;

import com.welrolor.phone.component.customfield.DateTimePickerView;
import com.welrolor.utils.StringUtils;

/**
 * 日期自定义字段的属性装饰：
 */
public class DateTimePickerViewAdapter {

    /**
     * Unlike the static "val" adapters, these three are instance methods, and each ignores a null
     * view.
     */
    @BindingAdapter("setTitle")
    public void setTitle(DateTimePickerView mView, String title) {
        if (mView == null) {
            return;
        }
        mView.setTitle(title);
    }

    @BindingAdapter("setPattern")
    public void setPattern(DateTimePickerView mView, String pattern) {
        if (mView == null) {
            return;
        }
        mView.setPattern(pattern);
    }

    @BindingAdapter("setShowBottomLine")
    public void setShowBottomLine(DateTimePickerView mView, boolean showBottomLine) {
        if (mView == null) {
            return;
        }
        mView.setShowBottomLine(showBottomLine);
    }

    /**
     * The value is compared before writing, so an unchanged value is not re-applied to the picker.
     */
    @BindingAdapter("val")
    public static void setValue(DateTimePickerView mView, String val) {
        if (!StringUtils.equals(mView.getValue(), val)) {
            mView.setValue(val);
        }
    }

    @InverseBindingAdapter(attribute = "val")
    public static String getValue(DateTimePickerView mView) {
        return mView.getValue();
    }

    @BindingAdapter(value = "valAttrChanged")
    public static void setValueChangedListener(DateTimePickerView mView, final InverseBindingListener listener) {
        // Without a listener, no change callback is installed.
        if (listener != null) {
            mView.setOnDateTimePickerValueChangedListener(data -> listener.onChange());
        }
    }

}
