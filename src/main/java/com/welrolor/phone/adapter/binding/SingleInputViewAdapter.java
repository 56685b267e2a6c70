/*
 * Data-binding adapters give SingleInputView a two-way "val" attribute, the standard text-change
 * attributes on its inner EditText, and an enable switch. setValue and getValue move the text
 * between binding and view. A single tracked TextWatcher reports each edit to the bound callbacks
 * and to the inverse-binding listener.
 */
package com.welrolor.phone.adapter.binding;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.databinding.BindingAdapter;
import androidx.databinding.InverseBindingAdapter;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.ListenerUtil;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welrolor.phone.R;
import com.welrolor.phone.component.customfield.SingleInputView;
import com.welrolor.utils.StringUtils;

public class SingleInputViewAdapter {

    @BindingAdapter("val")
    public static void setValue(SingleInputView mView, String val) {
        if (mView == null) {
            return;
        }
        // Both sides are turned from null into "" before comparing, so null and empty count as
        // equal, and the view is only written when the text really differs.
        String oldStr = StringUtils.null2Empty(mView.getValue());
        String newStr = StringUtils.null2Empty(val);

        if (!StringUtils.equals(oldStr, newStr)){
            mView.setValue(newStr);
        }

    }

    @InverseBindingAdapter(attribute = "val")
    public static String getValue(SingleInputView mView) {
        return mView.getValue();
    }

    /**
     * Because requireAll is false, layouts can bind any of these attributes alone, and the ones
     * left out are passed as null.
     */
    @BindingAdapter(value = {
            "android:beforeTextChanged",
            "android:onTextChanged",
            "android:afterTextChanged",
            "valAttrChanged"
    }, requireAll = false)
    public static void setTextWatcher(SingleInputView mView,
                                      final TextViewBindingAdapter.BeforeTextChanged beforeTextChanged,
                                      final TextViewBindingAdapter.OnTextChanged onTextChanged,
                                      final TextViewBindingAdapter.AfterTextChanged afterTextChanged,
                                      final InverseBindingListener valueAttrChanged
                                      ) {

        TextWatcher newValue = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (beforeTextChanged != null) {
                    beforeTextChanged.beforeTextChanged(s, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The bound text callback runs before binding is told the value changed, on every
                // change to the text.
                if (onTextChanged != null) {
                    onTextChanged.onTextChanged(s, start, before, count);
                }
                if (valueAttrChanged != null) {
                    valueAttrChanged.onChange();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (afterTextChanged != null) {
                    afterTextChanged.afterTextChanged(s);
                }
            }
        };
        // The previous watcher, kept in the view tag under R.id.textWatcher, is swapped for the
        // new one, so each rebind leaves exactly one watcher from this adapter.
        TextWatcher oldValue = ListenerUtil.trackListener(mView, newValue, R.id.textWatcher);
        if (oldValue != null) {
            mView.getEditText().removeTextChangedListener(oldValue);
        }
        mView.getEditText().addTextChangedListener(newValue);
    }

    /**
     * The "bg_line" attribute is passed straight to setEnable: true enables the field and false
     * disables it.
     */
    @BindingAdapter("bg_line")
    public static void setEditable(SingleInputView mView, boolean editable){
        mView.setEnable(editable);
    }


}
