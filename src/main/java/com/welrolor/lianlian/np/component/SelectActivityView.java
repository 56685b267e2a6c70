/*
 * A form row that shows a title, a required-field marker, a value text and an arrow, and leaves
 * the actual choosing to the caller. A tap on the row calls OnSelectActivityClickListener, but
 * only while the inherited enable flag is true. The chosen items come back through either setValue
 * overload; each keeps the list in value, the displayed text and the inherited hasValue flag in
 * step, then calls renderUIByStyle. getValues joins the list back into one string.
 */
package com.welrolor.lianlian.np.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.welrolor.lianlian.np.R;
import com.welrolor.phone.component.customfield.base.ItemLinearLayout;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.StringUtils;

import java.util.List;

public class SelectActivityView extends ItemLinearLayout implements View.OnClickListener {

    private static final String TAG = "SelectActivityView";

    private OnSelectActivityClickListener listener;

    /**
     * Maximum number of lines for the value text. initView applies the starting value of 1, and
     * setValueLines can change it later.
     */
    private int lines = 1;
    private List<String> value;

    public SelectActivityView(Context context) {
        super(context);
        initView(context);
    }

    public SelectActivityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SelectActivityView);
        if (typedArray.hasValue(R.styleable.SelectActivityView_titleText)) {
            setTitle(typedArray.getString(R.styleable.SelectActivityView_titleText));
        }
        if (typedArray.hasValue(R.styleable.SelectActivityView_showBottomLine)) {
            setShowBottomLine(typedArray.getBoolean(R.styleable.SelectActivityView_showBottomLine, true));
        }
        if (typedArray.hasValue(R.styleable.SelectActivityView_mustFillIn)) {
            setMustFillIn(typedArray.getBoolean(R.styleable.SelectActivityView_mustFillIn, false));
        }
        if (typedArray.hasValue(R.styleable.SelectActivityView_ui_style)) {
            renderUIByStyle(typedArray.getInt(R.styleable.SelectActivityView_ui_style, 0));
        }
        typedArray.recycle();
    }

    public void setOnSelectActivityClickListener(OnSelectActivityClickListener listener) {
        this.listener = listener;
    }

    public String getValues() {
        return StringUtils.join(this.value);
    }

    private void initView(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.layout_add_customer_selector, this);
        view.findViewById(R.id.ll_item).setOnClickListener(this);
        tvTitle = view.findViewById(R.id.tv_title);
        tvMustFillIn = view.findViewById(R.id.tv_must_fill_in);
        tvValue = view.findViewById(R.id.tv_value);
        tvArrow = view.findViewById(R.id.ftv_arrow);
        vLine = view.findViewById(R.id.v_line);

        tvValue.setMaxLines(lines);
    }

    @Override
    public SelectActivityView setTitle(String title) {
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
        return this;
    }

    public void setValueLines(int lines) {
        this.lines = lines;
        tvValue.setMaxLines(lines);
    }

    public void setValue(String value) {
        // Empty or null input shows the please_select string instead of the raw value.
        tvValue.setText(StringUtils.replaceEmpty(value, ResourceUtils.getString(R.string.please_select)));
        if (StringUtils.isNotEmpty(value)) {
            this.hasValue = true;
            // Splits on commas without trimming: "a,b" becomes ["a", "b"], "a, b" keeps the
            // leading space in " b", and "a,,b" keeps an empty middle item.
            this.value = ArrayUtils.createList(value.split(","));
        } else {
            this.hasValue = false;
            this.value = ArrayUtils.createList(new String[0]);
        }
        renderUIByStyle();
    }

    /**
     * Stores the caller's list as given and displays it joined. An empty list shows please_select
     * and sets hasValue to false.
     */
    public void setValue(List<String> value) {
        this.value = value;
        if (ArrayUtils.isNotEmpty(value)) {
            this.hasValue = true;
            tvValue.setText(StringUtils.join(value));
        } else {
            this.hasValue = false;
            tvValue.setText(ResourceUtils.getString(R.string.please_select));
        }
        renderUIByStyle();
    }

    @Override
    public void onClick(View v) {
        Log.d(TAG, "onClick: -------->" + enable);
        // A disabled row ignores taps before the id is even checked.
        if (!enable) {
            return;
        }
        if (v.getId() == R.id.ll_item) {
            Log.d(TAG, "onClick: --------->" + (listener == null));
            if (listener != null) {
                // Passes this view, so one listener can tell several rows apart.
                listener.onSelectActivityClick(this);
            }
        }
    }

    public interface OnSelectActivityClickListener {
        void onSelectActivityClick(View v);
    }
}
