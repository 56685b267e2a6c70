/*
 * Wraps a memo field with a live character counter out of 100. initView registers this view as the
 * field's text-change listener, so each change reported for et_memo rewrites the counter text.
 * setValue and getValue write and read the field directly.
 */
package com.welrolor.lianlian.np.view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrolor.context.component.IEditText;
import com.welrolor.lianlian.np.R;
import com.welrolor.utils.StringUtils;

/**
 * MemoView Class
 *
 */
public class MemoView extends LinearLayout
        implements IEditText.OnTextChangedListener {
    private static final String TAG = "MemoView";

    private IEditText etMemo;
    private TextView tvCount;

    public MemoView(Context context) {
        super(context);
        initView(context);
    }

    public MemoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_memo_view, this);
        etMemo = rootView.findViewById(R.id.et_memo);
        tvCount = rootView.findViewById(R.id.tv_count);
        etMemo.setOnTextChangedListener(this);
    }

    public void setValue(String value) {
        etMemo.setText(value);
    }

    public String getValue() {
        return etMemo.getValue();
    }

    /**
     * Counts below 10 get one leading zero: 7 characters show "07/100" and 42 show "42/100". Null
     * or empty text shows "0/100" without padding. The 100 here is only display text, and this
     * method does not limit input length.
     */
    @Override public void onTextChanged(EditText editText, String s) {
        if (editText.getId() == etMemo.getId()) {
            String count;
            if (StringUtils.isNotEmpty(s)) {
                if (s.length() < 10) {
                    count = "0" + s.length() + "/100";
                } else {
                    count = s.length() + "/100";
                }
            } else {
                count = "0/100";
            }
            tvCount.setText(count);
        }
    }
}
