/*
 * A memo input that shows a live character counter as "n/100"; the view registers itself as the
 * text listener and rewrites the counter after each change. setValue and getValue pass text
 * straight to and from the inner IEditText.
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

public class CommentView extends LinearLayout implements IEditText.OnTextChangedListener {
    public CommentView(Context context) {
        super(context);
        initView(context);
    }

    public CommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private IEditText etMemo;
    private TextView tvCount;

    private void initView(Context context) {
        // Inflating with this as the parent attaches the memo layout directly inside this
        // LinearLayout.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_memo_view, this);
        etMemo = view.findViewById(R.id.et_memo);
        tvCount = view.findViewById(R.id.tv_count);
        etMemo.setOnTextChangedListener(this);
    }


    public void setValue(String comment) {
        etMemo.setText(comment);
    }

    public String getValue() {
        return etMemo.getValue();
    }

    private static final String TAG = "MemoView";

    @Override
    public void onTextChanged(EditText editText, String text) {
        // Changes from any other EditText are ignored, so only the memo field updates the counter.
        if (editText.getId() != etMemo.getId()) {
            return;
        }
        if (StringUtils.isNotEmpty(text)) {
            // Lengths under 10 get a leading zero, so 7 characters show "07/100" and 42 show
            // "42/100"; the counter shows the length but does not cap it.
            if (text.length() < 10) {
                tvCount.setText("0" + text.length() + "/100");
            } else {
                tvCount.setText(text.length() + "/100");
            }
        } else {
            tvCount.setText("0/100");
        }
    }
}
