/*
 * Wraps a single text field as a search-dialog item, exposing the typed text through getValue and
 * emptying it in clearSelected.
 */
package com.welrolor.lianlian.np.component.dialog.searchdialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.welrolor.lianlian.np.R;
import com.welrolor.phone.component.customfield.base.ItemLinearLayout;

/**
 * 输入内容
 */
public class SearchDialogInputView extends ItemLinearLayout {
    private static final String TAG = SearchDialogInputView.class.getSimpleName();
    private AppCompatEditText editText;

    public SearchDialogInputView(Context context) {
        super(context);
        initView(context);
    }

    public SearchDialogInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // Passing this as the root attaches the inflated views directly to this item. view and
        // tvTitle are fields inherited from ItemLinearLayout.
        view = LayoutInflater.from(context).inflate(R.layout.customer_dialog_search_edittext, this);
        tvTitle = view.findViewById(R.id.tv_title);
        editText = view.findViewById(R.id.edittext);
        addOnFocusChangedListener();
    }

    public void setValue(String value){
        if (editText != null){
            editText.setText(value);
        }
    }

    @Override
    public void clearSelected() {
        if (editText != null) {
            // Clearing sets empty text, so getValue then returns an empty string.
            editText.setText("");
        }
    }

    @Override
    public String getValue() {
        return editText.getText().toString();
    }
}
