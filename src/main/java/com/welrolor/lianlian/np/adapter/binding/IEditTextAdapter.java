/*
 * Binds IEditText text two ways through ie_bindingText, plus optional text-change callbacks.
 * setValue writes model text into the view. setTextWatcher installs one TextWatcher that forwards
 * edits to the bound callbacks and notifies the InverseBindingListener, and getValue then returns
 * the current text to the model.
 */
package com.welrolor.lianlian.np.adapter.binding;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.databinding.BindingAdapter;
import androidx.databinding.InverseBindingAdapter;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.ListenerUtil;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welrolor.context.component.IEditText;
import com.welrolor.lianlian.np.R;
import com.welrolor.utils.StringUtils;

public class IEditTextAdapter {

    /**
     * 该适配器用于将绑定值设置到View
     *
     * @param view                   自定义View
     * @param newValue-              自定义View变化值
     * @return void
     */
    @BindingAdapter(value = {"ie_bindingText"}, requireAll = false)
    public static void setValue(IEditText view, String newValue) {
        if (view == null) {
            return;
        }

        // Both sides are normalized to empty, so a null model value and an empty field count as
        // equal and no write happens.
        String oldValue = StringUtils.null2Empty(view.getText().toString());
        newValue = StringUtils.null2Empty(newValue);
        //值未变化时不重复赋值
        if (!StringUtils.equals(oldValue, newValue)) {
            // setText runs only on a real change, which avoids a needless watcher round trip when
            // the inverse binding sends the same text back.
            view.setText(newValue);
        }
    }

    /**
     * 该适配器用于把变化回传给View
     *
     * @param view 自定义View
     * @return java.lang.String
     */
    @InverseBindingAdapter(attribute = "ie_bindingText")
    public static String getValue(IEditText view) {
        return view.getText().toString();
    }


    @BindingAdapter(value = {"ie_bindingBeforeTextChanged", "ie_bindingOnTextChanged", "ie_bindingAfterTextChanged", "ie_bindingTextAttrChanged"}, requireAll = false)
    public static void setTextWatcher(IEditText view, final TextViewBindingAdapter.BeforeTextChanged before,
                                      final TextViewBindingAdapter.OnTextChanged on,
                                      final TextViewBindingAdapter.AfterTextChanged after,
                                      final InverseBindingListener textAttrChanged) {

        // In beforeTextChanged the int parameter after hides the captured callback of that name,
        // and in onTextChanged the int before does; each method only uses the callbacks whose
        // names are not hidden.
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
                // Notifying the inverse listener on every change lets data binding read the new
                // text through getValue.
                if (textAttrChanged != null) {
                    textAttrChanged.onChange();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (after != null) {
                    after.afterTextChanged(s);
                }
            }
        };

        // trackListener stores the new watcher in the view's tag under R.id.textWatcher and
        // returns the one stored before, so rebinding replaces the old watcher instead of stacking
        // another.
        final TextWatcher oldValue = ListenerUtil.trackListener(view, newValue, R.id.textWatcher);
        if (oldValue != null) {
            view.removeTextChangedListener(oldValue);
        }
        view.addTextChangedListener(newValue);
    }

}
