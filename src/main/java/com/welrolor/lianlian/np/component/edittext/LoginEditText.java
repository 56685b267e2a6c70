/*
 * A login input row that pairs a left label with an EditText, a clear button (llRight) and a
 * bottom line, styled from LoginEditText XML attributes. The layout is inflated and its children
 * are looked up first, then the attributes are applied, then the listeners are attached. The field
 * `text` caches the current input. It is written by the text watcher and read by the focus
 * listener, so both decide clear-button visibility from the same value. Clicking the clear button
 * empties the field, which in turn hides the button through the watcher.
 */
package com.welrolor.lianlian.np.component.edittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrolor.context.help.EditTextHelper;
import com.welrolor.lianlian.np.R;
import com.welrolor.utils.FontUtils;
import com.welrolor.utils.SizeUtils;
import com.welrolor.utils.StringUtils;

public class LoginEditText extends LinearLayout implements View.OnClickListener {
    private static final String TAG = "LoginEditText";

    private EditText mEditText;
    private TextView mLeftTextView;
    private LinearLayout llRight;
    private View mLine;
    private LinearLayout llRoot, llEtRoot;

    /**
     * Copy of the input as of the last afterTextChanged. It starts as "" in initEditText so the
     * focus listener never reads null.
     */
    private String text;

    public LoginEditText(Context context) {
        this(context, null);
    }

    /**
     * initStyle must run before initEditText and before the click listener is set, because it
     * inflates the layout and assigns mEditText, llRight and mLine, which those steps dereference.
     * The TypedArray is recycled only after initStyle has read every attribute.
     */
    public LoginEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LoginEditText);
        initStyle(context, typedArray);
        initEditText();
        llRight.setOnClickListener(this);
        typedArray.recycle();
    }

    private void initStyle(Context context, TypedArray typedArray) {
        LayoutInflater.from(context).inflate(R.layout.layout_login_edittext, this);
        mEditText = findViewById(R.id.et_center);
        mLeftTextView = findViewById(R.id.tv_left);
        llRight = findViewById(R.id.ll_right);
        mLine = findViewById(R.id.line);
        llRoot = findViewById(R.id.ll_root);
        llEtRoot = findViewById(R.id.ll_et_root);

        if (typedArray.hasValue(R.styleable.LoginEditText_let_leftText)) {
            setLeftText(typedArray.getString(R.styleable.LoginEditText_let_leftText));
        }
        if (typedArray.hasValue(R.styleable.LoginEditText_let_leftTextColor)) {
            setLeftTextColor(typedArray.getColor(R.styleable.LoginEditText_let_leftTextColor, Color.BLACK));
        }
        if (typedArray.hasValue(R.styleable.LoginEditText_let_leftTextSize)) {
            // The dimension is applied as raw pixels. The fallback of 16 is never reached, because
            // the branch only runs when the attribute is present.
            mLeftTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, typedArray.getDimension(R.styleable.LoginEditText_let_leftTextSize, 16));
        }
        if (typedArray.hasValue(R.styleable.LoginEditText_let_hintText)) {
            setHintText(typedArray.getString(R.styleable.LoginEditText_let_hintText));
        }
        if (typedArray.hasValue(R.styleable.LoginEditText_let_reserved13)) {
        }
        if (typedArray.hasValue(R.styleable.LoginEditText_let_reserved14)) {
        }
        if (typedArray.hasValue(R.styleable.LoginEditText_let_showBottomLine)) {
            setShowBottomLine(typedArray.getBoolean(R.styleable.LoginEditText_let_showBottomLine, true));
        }
        if (typedArray.hasValue(R.styleable.LoginEditText_let_height)) {
            // let_height is read as a plain integer in dp, not as a dimension, and setLayoutHeight
            // converts it.
            setLayoutHeight(typedArray.getInt(R.styleable.LoginEditText_let_height, 56));
        }
        if (typedArray.hasValue(R.styleable.LoginEditText_let_clearMarginRight)) {
            // Like let_height, this margin is an integer in dp and is converted in
            // setClearIconMarginRight.
            setClearIconMarginRight(typedArray.getInt(R.styleable.LoginEditText_let_clearMarginRight, 0));
        }
        if (typedArray.hasValue(R.styleable.LoginEditText_let_hint)) {
            EditTextHelper.setHintTextSize(mEditText, typedArray.getString(R.styleable.LoginEditText_let_hint));
        }

        //设置输入类型
        mEditText.setInputType(typedArray.getInt(R.styleable.LoginEditText_let_inputType, InputType.TYPE_CLASS_TEXT));
    }

    /**
     * Converts the dp value with SizeUtils.dp2px and writes it as the right margin. The cast
     * requires llRight's parent to give it LinearLayout.LayoutParams.
     */
    private void setClearIconMarginRight(int marginDp) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) llRight.getLayoutParams();
        params.rightMargin = SizeUtils.dp2px(marginDp);
        llRight.setLayoutParams(params);
    }

    /**
     * Gives llRoot the full height and llEtRoot one dp less. For example, let_height 56 makes the
     * root dp2px(56) and the inner row dp2px(55). Both casts require LinearLayout parents.
     */
    private void setLayoutHeight(int heightDp) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) llRoot.getLayoutParams();
        params.height = SizeUtils.dp2px(heightDp);
        llRoot.setLayoutParams(params);

        LinearLayout.LayoutParams params_et = (LinearLayout.LayoutParams) llEtRoot.getLayoutParams();
        params_et.height = SizeUtils.dp2px(heightDp - 1);
        llEtRoot.setLayoutParams(params_et);
    }

    private void initEditText() {
        text = "";
        // Only afterTextChanged does work: it refreshes the cache, then shows the clear button
        // when there is any text and hides it when the field is empty.
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                text = s.toString();
                if (StringUtils.isNotEmpty(s)) {
                    llRight.setVisibility(View.VISIBLE);
                } else {
                    llRight.setVisibility(View.GONE);
                }
            }
        });
        // On gaining focus, the line takes textColor2 and the clear button follows the cached
        // text. On losing focus, the line reverts to line_color1 and the button is hidden
        // regardless of content, so it only shows while the field is focused and non-empty.
        mEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                mLine.setBackgroundColor(getResources().getColor(R.color.textColor2));
                if (StringUtils.isNotEmpty(text)) {
                    llRight.setVisibility(View.VISIBLE);
                } else {
                    llRight.setVisibility(View.GONE);
                }
            } else {
                mLine.setBackgroundColor(getResources().getColor(R.color.line_color1));
                llRight.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Unlike the two-argument constructor, this one neither inflates the layout nor reads
     * attributes, so every child-view field stays unassigned.
     */
    public LoginEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Same as the three-argument constructor: no inflation and no child views are assigned.
     */
    public LoginEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setLeftText(String text) {
        mLeftTextView.setText(text);
    }

    /**
     * Delegates to FontUtils, which receives both the text and the font type for the left label.
     */
    public void setLeftText(String text, String fontType) {
        FontUtils.INSTANCE.setTextFont(mLeftTextView, text, fontType);
    }

    public void setLeftTextColor(int color) {
        mLeftTextView.setTextColor(color);
    }

    /**
     * TextView.setTextSize(float) interprets the value in sp, whereas the XML attribute path sets
     * pixels.
     */
    public void setLeftTextSize(float size) {
        mLeftTextView.setTextSize(size);
    }

    public void setHintText(String hintText) {
        mEditText.setHint(hintText);
    }

    /**
     * Reads the EditText directly rather than the cached `text`, so the value is current even
     * before a watcher callback has run.
     */
    public String getEtValue() {
        return mEditText.getText().toString();
    }

    public void setShowBottomLine(boolean show) {
        mLine.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Only llRight is registered with this listener. Setting "" fires afterTextChanged, which
     * hides the clear button.
     */
    @Override
    public void onClick(View v) {
        mEditText.setText("");
    }
}
