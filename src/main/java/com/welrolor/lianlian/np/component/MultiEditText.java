/*
 * Labelled text input that inflates a title text and an edit field into this LinearLayout and
 * applies the optional titleText and hint XML attributes. Setters and getValue let callers read
 * and write the entered text without touching the inner views.
 */
package com.welrolor.lianlian.np.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrolor.lianlian.np.R;

public class MultiEditText extends LinearLayout {
    private View view;
    private TextView tvTitle;
    private EditText etValue;

    public MultiEditText(Context context) {
        super(context);
        initView(context);
    }

    public MultiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MultiEditText);
        if (ta.hasValue(R.styleable.MultiEditText_titleText)) {
            setTitle(ta.getString(R.styleable.MultiEditText_titleText));
        }
        // Each attribute is applied only when given, otherwise the layout's own title and hint
        // stay in place.
        if (ta.hasValue(R.styleable.MultiEditText_hint)) {
            setHint(ta.getString(R.styleable.MultiEditText_hint));
        }
        ta.recycle();
    }

    private void initView(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.layout_multi_text, this);
        tvTitle = view.findViewById(R.id.tv_title);
        etValue = view.findViewById(R.id.et);
    }

    public void setTitle(String text) {
        tvTitle.setText(text);
    }

    public void setHint(String hint) {
        etValue.setHint(hint);
    }

    public void setValue(String text) {
        etValue.setText(text);
    }

    public String getValue() {
        // Returns the current text as a String, an empty string when nothing has been entered.
        return etValue.getText().toString();
    }
}
