/*
 * Input row for a search dialog: it inflates its layout into itself, fills the inherited title and
 * view references, and uses the edit text's content as the field value. setValue and clearSelected
 * write the text, and getValue reads it back.
 */
package com.welrolor.lianlian.np.component.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.appcompat.widget.AppCompatEditText;

import com.welrolor.lianlian.np.R;
import com.welrolor.phone.component.customfield.base.ItemLinearLayout;

public class SearchDialogInputView extends ItemLinearLayout {
    private static final String TAG = "SearchDialogInputView";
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
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this as root attaches the layout to this container, so the inherited view
        // field refers to this same container.
        view = inflater.inflate(R.layout.customer_dialog_search_edittext, this);

        tvTitle = view.findViewById(R.id.tv_title);
        editText = view.findViewById(R.id.edittext);

        // Runs only after editText and tvTitle are assigned.
        addOnFocusChangedListener();
    }

    public void setValue(String value) {
        if (editText != null) {
            editText.setText(value);
        }
    }

    @Override
    public void clearSelected() {
        if (editText != null) {
            // Clearing sets empty text rather than removing the view, so getValue still reads the
            // edit text afterwards.
            editText.setText("");
        }
    }

    @Override
    public String getValue() {
        return editText.getText().toString();
    }
}
