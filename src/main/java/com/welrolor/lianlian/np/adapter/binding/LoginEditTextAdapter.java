/*
 * Binds LoginEditText2 two ways through le_value, plus optional text callbacks. setValue writes
 * model text through the view's setValue, and getValue reads it back. The watcher from
 * setTextWatcher sits on the inner EditText, forwards edits to the bound callbacks and calls the
 * InverseBindingListener. That watcher also shows or hides the clear button.
 */
package com.welrolor.lianlian.np.adapter.binding;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.BindingAdapter;
import androidx.databinding.InverseBindingAdapter;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.ListenerUtil;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.component.edittext.LoginEditText2;
import com.welrolor.utils.StringUtils;

public class LoginEditTextAdapter {

    /**
     * 该适配器用于将绑定值设置到View
     *
     * @param view                   自定义View
     * @param newValue-              自定义View变化值
     * @return void
     */
    @BindingAdapter(value = {"le_value"}, requireAll = false)
    public static void setValue(LoginEditText2 view, String newValue) {
        if (view == null) {
            return;
        }

        // A null on either side is read as empty, so null and an empty field compare equal and
        // cause no write.
        String oldValue = StringUtils.null2Empty(view.getValue());
        newValue = StringUtils.null2Empty(newValue);
        //值未变化时不重复赋值
        if (!StringUtils.equals(oldValue, newValue)) {
            view.setValue(newValue);
        }
    }

    /**
     * 该适配器用于把变化回传给View
     *
     * @param view 自定义View
     * @return java.lang.String
     */
    @InverseBindingAdapter(attribute = "le_value")
    public static String getValue(LoginEditText2 view) {
        return view.getValue();
    }


    @BindingAdapter(value = {"le_beforeTextChanged", "le_onTextChanged", "le_afterTextChanged", "le_valueAttrChanged"}, requireAll = false)
    public static void setTextWatcher(LoginEditText2 loginEditText2, final TextViewBindingAdapter.BeforeTextChanged before,
                                      final TextViewBindingAdapter.OnTextChanged on,
                                      final TextViewBindingAdapter.AfterTextChanged after,
                                      final InverseBindingListener textAttrChanged) {

        // In beforeTextChanged the int parameter after hides the captured callback of that name,
        // and in onTextChanged the int before does, so those calls pass the ints.
        final TextWatcher newValue = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (before != null) {
                    before.beforeTextChanged(s, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (on != null) {
                    on.onTextChanged(s, start, before, count);
                }
                if (textAttrChanged != null) {
                    textAttrChanged.onChange();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (after != null) {
                    after.afterTextChanged(s);
                }
                //控制清空按钮的显示隐藏
                loginEditText2.setShowClearBtn(StringUtils.isNotEmpty(s) ? View.VISIBLE : View.GONE);
            }
        };

        // The watcher is tracked on the wrapper view's tag but attached to its inner EditText, so
        // the old one must be removed from getEditText(), where it was added.
        final TextWatcher oldValue = ListenerUtil.trackListener(loginEditText2, newValue, R.id.textWatcher);
        if (oldValue != null) {
            loginEditText2.getEditText().removeTextChangedListener(oldValue);
        }
        loginEditText2.getEditText().addTextChangedListener(newValue);
    }

}
