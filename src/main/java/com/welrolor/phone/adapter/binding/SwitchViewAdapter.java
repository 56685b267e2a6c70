/*
 * Data-binding adapters for switch widgets. A one-way isOpened attribute drives SwitchButton, and
 * a two-way "val" attribute works on SwitchView, whose change callback is forwarded to binding.
 */
package com.welrolor.phone.adapter.binding;

import androidx.databinding.BindingAdapter;
import androidx.databinding.InverseBindingAdapter;
import androidx.databinding.InverseBindingListener;

import com.welrolor.phone.component.SwitchButton;
import com.welrolor.phone.component.customfield.SwitchView;
import com.welrolor.utils.StringUtils;

public class SwitchViewAdapter {
    private static final String TAG = "SwitchViewAdapter";

    @BindingAdapter("isOpened")
    public static void isOpened(SwitchButton mView, boolean opened) {
        mView.setOpened(opened);
    }

    /**
     * The value is only written when it differs from the switch's current value, so an unchanged
     * value is not re-applied.
     */
    @BindingAdapter("val")
    public static void setValue(SwitchView mView, String val) {
        if (!StringUtils.equals(mView.getValue(),val)){
            mView.setValue(val);
        }
    }

    @InverseBindingAdapter(attribute = "val")
    public static String getValue(SwitchView mView) {
        return mView.getValue();
    }

    @BindingAdapter(value = "valAttrChanged")
    public static void setValueChangedListener(SwitchView mView, final InverseBindingListener listener) {
        // A null listener installs nothing; otherwise every switch change notifies binding, which
        // reads the new value through getValue.
        if (listener != null) {
            mView.setOnSwitchButtonViewChangedListener(data -> listener.onChange());
        }
    }
}
