/*
 * Wraps a search EditText with a clear button and reports text to one OnTextChangedListener. Text
 * reaches the listener three ways: every edit through the TextWatcher, the keyboard search action,
 * and the clear button, which also empties the field. The TextWatcher shows the clear button only
 * while the text is non-empty.
 */
package com.welrolor.lianlian.np.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.welrolor.context.help.EditTextHelper;
import com.welrolor.lianlian.np.R;
import com.welrolor.utils.KeyBoardUtils;
import com.welrolor.utils.StringUtils;

public class CommonSearchViewLayout extends LinearLayout {

    private EditText mEditText;
    /**
     * Mirrors the text in the field; it is written by the watcher and the clear button and read
     * only to report the cleared value.
     */
    private String searchText;
    private OnTextChangedListener listener;
    private LinearLayout llClear;

    public void setOnTextChangedListener(OnTextChangedListener listener) {
        this.listener = listener;
    }

    public CommonSearchViewLayout(Context context) {
        super(context);
        initView(context);
    }

    /**
     * initEditText runs after the hint is applied and wires the search action and the watcher
     * once; only this constructor calls it.
     */
    public CommonSearchViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        // Attributes come from the SelectUserSearchViewLayout styleable.
        TypedArray array
                = context.obtainStyledAttributes(attrs, R.styleable.SelectUserSearchViewLayout);
        if (array.hasValue(R.styleable.SelectUserSearchViewLayout_hint)) {
            setSearchHint(array.getString(R.styleable.SelectUserSearchViewLayout_hint));
        }
        initEditText();
        array.recycle();
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_select_user_searchview, this);
        mEditText = findViewById(R.id.et_search);
        llClear = findViewById(R.id.ll_search_clear);
        initIvClear();
    }

    private void initIvClear() {
        // Setting the text to "" also fires afterTextChanged, so when the watcher is wired the
        // listener receives the empty string twice: once from the watcher and once here.
        llClear.setOnClickListener(view -> {
            searchText = "";
            mEditText.setText("");
            if (listener != null) {
                listener.onTextChanged(searchText);
            }
        });
    }

    public void setSearchHint(String hint) {
        if (mEditText != null) {
            // StringUtils.replaceEmpty swaps in a built-in prompt for an empty hint before the
            // hint text size is applied.
            EditTextHelper.setHintTextSize(mEditText, StringUtils.replaceEmpty(hint, "请输入搜索内容"));
        }
    }

    private void initEditText() {
        mEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (listener != null) {
                    listener.onTextChanged(v.getText().toString());
                }
                KeyBoardUtils.hideSoftInput(v);
            }
            // Returning false leaves the editor action unconsumed, so default handling still runs
            // after the keyboard is hidden.
            return false;
        });

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                searchText = s.toString();
                if (StringUtils.isNotEmpty(s)) {
                    llClear.setVisibility(VISIBLE);
                } else {
                    llClear.setVisibility(GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every edit, so the listener gets each keystroke; a search action then
                // reports the same text again.
                if (listener != null) {
                    listener.onTextChanged(s.toString());
                }
            }
        });
    }


    public interface OnTextChangedListener {
        void onTextChanged(String text);
    }

}
