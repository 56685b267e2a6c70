/*
 * A lighter login input row with a FontTextView label, an EditText, a clear button and a bottom
 * line. Its layout comes from layout_login_edittext2 and its input type, label and hint from
 * LoginEditText2 attributes. Clear-button visibility changes only on focus events, through
 * setShowClearBtn, or because clearing and losing focus hide it. No text watcher is attached here.
 */
package com.welrolor.lianlian.np.component.edittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.welrolor.context.help.EditTextHelper;
import com.welrolor.lianlian.np.R;
import com.welrolor.phone.component.FontTextView;
import com.welrolor.utils.StringUtils;

public class LoginEditText2 extends LinearLayout implements View.OnClickListener {
    private static final String TAG = "LoginEditText2";

    private EditText mEditText;
    private FontTextView mLeftTextView;
    private LinearLayout llRight;

    /**
     * Inflates and wires the views but reads no XML attributes, so the input type stays whatever
     * the layout defines.
     */
    public LoginEditText2(Context context) {
        super(context);
        initEditText(context);
    }

    public LoginEditText2(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Views are inflated here before initStyle runs, because initStyle writes into mEditText.
        initEditText(context);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LoginEditText2);
        initStyle(typedArray);
        typedArray.recycle();
    }

    private void initStyle(TypedArray typedArray) {
        //设置输入类型
        setInputType(typedArray.getInt(R.styleable.LoginEditText2_let2_inputType, InputType.TYPE_CLASS_TEXT));

        if (typedArray.hasValue(R.styleable.LoginEditText2_let2_leftText)) {
            setLeftText(typedArray.getString(R.styleable.LoginEditText2_let2_leftText));
        }
        if (typedArray.hasValue(R.styleable.LoginEditText2_let2_hint)) {
            EditTextHelper.setHintTextSize(mEditText, typedArray.getString(R.styleable.LoginEditText2_let2_hint));
        }
    }

    private void initEditText(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_login_edittext2, this);
        mEditText = findViewById(R.id.edittext);
        mLeftTextView = findViewById(R.id.tv_left);
        llRight = findViewById(R.id.ll_right);
        View line = findViewById(R.id.line);
        llRight.setOnClickListener(this);
        // On focus, the button is shown only when the field already has text; it is not hidden
        // when the field is empty. On blur, the button is hidden and the line reverts to
        // line_color1. The line view is captured in the lambda rather than kept as a field.
        mEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                line.setBackgroundColor(getResources().getColor(R.color.textColor2));
                if (StringUtils.isNotEmpty(getValue())) llRight.setVisibility(View.VISIBLE);
            } else {
                llRight.setVisibility(View.GONE);
                line.setBackgroundColor(getResources().getColor(R.color.line_color1));
            }
        });
    }

    public void setLeftText(String text) {
        mLeftTextView.setText(text);
    }

    public void setInputType(int type) {
        mEditText.setInputType(type);
    }

    /**
     * Null-guarded, so calling it before inflation is a no-op instead of a crash.
     */
    public void setValue(String text) {
        if (mEditText != null) mEditText.setText(text);
    }

    /**
     * Returns "" when the EditText is not yet assigned.
     */
    public String getValue() {
        if (mEditText != null) return mEditText.getText().toString();
        return "";
    }

    public EditText getEditText() {
        return mEditText;
    }

    /**
     * Takes a View visibility constant (VISIBLE, INVISIBLE or GONE) and is ignored when llRight is
     * absent.
     */
    public void setShowClearBtn(int visibility) {
        if (llRight != null) llRight.setVisibility(visibility);
    }

    @Override
    public void onClick(View v) {
        mEditText.setText("");
    }
}
