/*
 * A search bar that inflates its own layout, holding a text field and a clear button, and reports
 * the query text to one registered listener. The listener is called after every edit to the field,
 * including edits made in code, when the keyboard's search action is pressed, and when the clear
 * button is tapped. The clear button is shown only while the field holds text. Register the
 * listener before the user types; events that fire earlier are dropped.
 */
package com.welrolor.lianlian.np.component;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.utils.EditTextUtils;

public class SelectUserSearchViewLayout extends LinearLayout {
    /**
     * Found in the inflated layout by initView; stays null until initView runs.
     */
    private EditText mEditText;
    /**
     * Holds the latest field text: written on each text change and set to empty by the clear
     * button.
     */
    private String searchText;
    private LinearLayout llClear;
    /**
     * Only one listener is kept; a second call to the setter replaces the first.
     */
    private OnTextChangedListener listener;

    public void setOnTextChangedListener(OnTextChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the whole current query each time, not the change; an empty string means the field
     * is empty.
     */
    public interface OnTextChangedListener {
        void onTextChanged(String searchText);
    }

    public SelectUserSearchViewLayout(Context context) {
        super(context);
        initView(context);
    }

    public SelectUserSearchViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SelectUserSearchViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SelectUserSearchViewLayout(Context context, AttributeSet attrs,
                                      int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The layout is inflated into this view itself, so the two findViewById calls must come after
     * the inflate, and both init methods need their views found first.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout
                .layout_select_user_searchview, this);
        mEditText = findViewById(R.id.et_search);
        llClear = findViewById(R.id.ll_search_clear);
        initEditText();
        initIvClear();
    }


    private void initIvClear() {
        llClear.setOnClickListener(view -> {
            // mEditText.setText("") also fires the TextWatcher below, so afterTextChanged reports
            // "" to the listener and hides this clear button before the direct call that follows
            // runs.
            searchText = "";
            mEditText.setText("");
            if (listener != null) {
                listener.onTextChanged("");
            }
        });
    }

    private void initEditText() {
        EditTextUtils.setHintTextSize(mEditText, StringUtils.getString(R.string.search_hint));
        // The search key reports the current text straight away and hides the keyboard. Other
        // editor actions are ignored here.
        mEditText.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (listener != null) {
                    listener.onTextChanged(view.getText().toString());
                }
                KeyboardUtils.hideSoftInput(view);
            }
            // Returning false leaves the action unconsumed, so the platform's default handling for
            // the key still runs.
            return false;
        });

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                searchText = s.toString();
                // The text is never null here, so this is a plain length check: "a" shows the
                // clear button, and deleting it to "" hides it with GONE, which frees its space.
                if (org.apache.commons.lang3.StringUtils.isNotEmpty(s)) {
                    llClear.setVisibility(View.VISIBLE);
                } else {
                    llClear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs on every keystroke and on programmatic setText, so a listener that
                // filters a list runs once per character.
                if (listener != null) {
                    listener.onTextChanged(s.toString());
                }
            }
        });
    }
}
