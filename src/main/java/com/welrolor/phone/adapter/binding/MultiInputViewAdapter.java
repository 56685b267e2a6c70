/*
 * Data-binding adapters give MultiInputView a two-way "val" attribute and expose the standard
 * text-change attributes on its inner EditText. Binding writes go through setValue and reads go
 * through getValue. One TextWatcher forwards edits both to any bound text callbacks and to the
 * inverse-binding listener.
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
import com.welrolor.phone.component.customfield.MultiInputView;
import com.welrolor.utils.StringUtils;

/**
 * ================================================
 * 文本自定义字段的属性装饰：
 *
 * ================================================
 */

public class MultiInputViewAdapter {

    /**
     * A null view is ignored.
     */
    @BindingAdapter("val")
    public static void setValue(MultiInputView mView, String val) {
        if (mView == null) {
            return;
        }
        // Null and "" are treated alike on both sides, so binding null to an empty field does
        // nothing, and a null val is written as "".
        String oldStr = StringUtils.null2Empty(mView.getValue());
        String newStr = StringUtils.null2Empty(val);
        if (!StringUtils.equals(oldStr, newStr)) {
            mView.setValue(newStr);
        }
    }

    @InverseBindingAdapter(attribute = "val")
    public static String getValue(MultiInputView mView) {
        return mView.getValue();
    }

    /**
     * With requireAll set to false, any subset of these attributes may be bound, and each unbound
     * parameter arrives as null.
     */
    @BindingAdapter(value = {
            "android:beforeTextChanged",
            "android:onTextChanged",
            "android:afterTextChanged",
            "valAttrChanged"
    }, requireAll = false)
    public static void setTextWatcher(MultiInputView mView,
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
                // Each text change first runs the bound callback and then notifies binding, which
                // then reads the new text through getValue.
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

        // trackListener stores the new watcher in the view's tag under R.id.textWatcher and
        // returns the previous one. Removing that one means rebinding replaces the watcher instead
        // of stacking another on the EditText.
        TextWatcher oldValue = ListenerUtil.trackListener(mView, newValue, R.id.textWatcher);
        if (oldValue != null) {
            mView.getEditText().removeTextChangedListener(oldValue);
        }
        mView.getEditText().addTextChangedListener(newValue);
    }
}
