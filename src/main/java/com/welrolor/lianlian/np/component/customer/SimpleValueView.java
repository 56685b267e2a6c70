/*
 * A read-only form row showing a title and a single value, built on ItemLinearLayout. The raw
 * value is kept in a field and returned unchanged by getValue, while the text view shows it after
 * passing it through StringUtils.replaceEmpty with an empty fallback. The XML attributes
 * titleText, valueText and mustFillIn are applied after inflation.
 */
package com.welrolor.lianlian.np.component.customer;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrolor.lianlian.np.R;
import com.welrolor.phone.component.customfield.base.ItemLinearLayout;
import com.welrolor.utils.StringUtils;

/**
 * 只有一个值不能改变，例如，联系人名称，不可点击的查看
 */
public class SimpleValueView extends ItemLinearLayout implements View.OnClickListener {
    private static final String TAG = "SingleValueView";
    /**
     * The raw value exactly as last set, which may be null; it is separate from the displayed
     * text.
     */
    private String value;

    public SimpleValueView(Context context) {
        super(context);
        initView(context);
    }

    public SimpleValueView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating before reading the attributes lets setTitle and setValue find their text
        // views.
        initView(context);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SimpleValueView);
        if (typedArray.hasValue(R.styleable.SimpleValueView_titleText)) {
            String title = typedArray.getString(R.styleable.SimpleValueView_titleText);
            setTitle(title);
        }
        if (typedArray.hasValue(R.styleable.SimpleValueView_valueText)) {
            String value = typedArray.getString(R.styleable.SimpleValueView_valueText);
            setValue(value);
        }
        if (typedArray.hasValue(R.styleable.SimpleValueView_mustFillIn)) {
            boolean mustFillIn = typedArray.getBoolean(R.styleable.SimpleValueView_mustFillIn, false);
            setMustFillIn(mustFillIn);
        }
        typedArray.recycle();
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // view, tvMustFillIn, tvTitle and tvValue are fields inherited from ItemLinearLayout and
        // are filled from this row's layout.
        view = inflater.inflate(R.layout.layout_simple_value, this);
        LinearLayout llItem = view.findViewById(R.id.ll_item);
        llItem.setOnClickListener(this);
        tvMustFillIn = view.findViewById(R.id.tv_must_fill_in);
        tvTitle = view.findViewById(R.id.tv_title);
        tvValue = view.findViewById(R.id.tv_value);
    }

    @Override
    public SimpleValueView setTitle(String title) {
        // Unlike the select rows, the title is not stored in a field; only the text view holds it.
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
        return this;
    }

    public void setValue(String value){
        this.value = value;
        if (tvValue != null) {
            // Only the displayed text goes through the empty fallback, while getValue still
            // returns the stored raw value.
            tvValue.setText(StringUtils.replaceEmpty(value,""));
        }
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public void onClick(View v) {

    }
}
