/*
 * A titled multi-line text input that shows a live "typed/maximum" character counter. initView
 * inflates the layout and registers this view as the text-change listener of the inner IEditText.
 * onTextChanged then rewrites the counter using the maxLength field, which setMaxLength also turns
 * into a length filter on the input.
 */
package com.welrolor.lianlian.np.component.task;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrolor.context.component.IEditText;
import com.welrolor.lianlian.np.R;

/**
 * @description: 多行文本输入框
 */
public class CreateTaskMultiEditTextView extends LinearLayout implements IEditText.OnTextChangedListener {

    private static final String TAG = "CreateTaskMultiEditText";

    private TextView tvTitle; //标题

    private IEditText etValue; //内容

    private TextView tvCount; //字数状态栏

    /**
     * Denominator of the counter. The value 500 is used until setMaxLength runs, and at this
     * default the class installs no length filter on the input.
     */
    private int maxLength = 500;

    public CreateTaskMultiEditTextView(Context context) {
        super(context);
        initView(context);
    }

    public CreateTaskMultiEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        // Attributes are read only after initView, because setTitle, setValue and setMaxLength
        // write into the views that initView looks up. Each attribute is applied only when the XML
        // sets it.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CreateTotoMultiEditTextView);
        // 属性下标：0 最大长度，1 标题，2 内容
        if (typedArray.hasValue(R.styleable.CreateTotoMultiEditTextView_titleText)) {
            setTitle(typedArray.getString(R.styleable.CreateTotoMultiEditTextView_titleText));
        }
        if (typedArray.hasValue(R.styleable.CreateTotoMultiEditTextView_valueText)) {
            setValue(typedArray.getString(R.styleable.CreateTotoMultiEditTextView_valueText));
        }
        if (typedArray.hasValue(R.styleable.CreateTotoMultiEditTextView_maxLength)) {
            setMaxLength(typedArray.getInteger(R.styleable.CreateTotoMultiEditTextView_maxLength, 500));
        }
        typedArray.recycle();
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_create_todo_multi_edittext_view, this);
        tvTitle = view.findViewById(R.id.tv_title);
        tvCount = view.findViewById(R.id.tv_count);
        etValue = view.findViewById(R.id.iet_value);
        etValue.setOnTextChangedListener(this);
    }

    public void setTitle(String title) {
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    public void setValue(String value) {
        if (etValue != null) {
            etValue.setText(value);
        }
    }

    /**
     * Puts a single length filter on the input, so entered text is cut at maxLength. It also
     * resets the counter text to "0/" plus the new maximum, whatever is currently typed.
     */
    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        if (etValue != null) {
            etValue.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }

        if (tvCount != null) {
            tvCount.setText("0/" + maxLength);
        }

    }

    /**
     * Returns an empty string rather than null when the input or its text is missing.
     */
    public String getValue() {
        return (etValue != null && etValue.getText() != null) ? etValue.getText().toString() : "";
    }

    @Override
    public void onTextChanged(EditText editText, String text) {
        // The id comparison means only the inner input updates the counter. For example, 12
        // characters with maxLength 500 shows "12/500". A null text leaves the counter as it was.
        if (etValue.getId() == editText.getId()) {
            if (text != null && tvCount != null) {
                tvCount.setText(text.length() + "/" + maxLength);
            }
        }
    }
}
