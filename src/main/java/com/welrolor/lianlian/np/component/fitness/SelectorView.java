/*
 * Shows a flow of bold, rounded chips, one per SelectorBean, and keeps one chip selected by the
 * bean's int type, which each chip carries as its tag. setSelectedValue restyles every chip, sets
 * its selected state and records the matching bean. Clicks go through it, then pass the matched
 * bean to the listener. setDataSourceList rebuilds the chips and selects the first entry.
 * updateDataSourceList rebuilds them and styles them by the stored bean's title only. setCount
 * writes a count onto whichever chip is in the selected state.
 */
package com.welrolor.lianlian.np.component.fitness;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.welrolor.context.component.FlowLinearLayout;
import com.welrolor.context.view.roundview.RoundTextView;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.SelectorBean;
import com.welrolor.lianlian.np.iface.OnSelectorViewClickListener;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.SizeUtils;
import com.welrolor.utils.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectorView extends FlowLinearLayout implements View.OnClickListener {
    private static final String TAG = "MemberSelectorView";
    private List<SelectorBean> dataSourceList;
    /**
     * The current or default selection. setSelectedValue and setDefaultValue write it, and
     * initChildView compares titles against it.
     */
    private SelectorBean bean;
    private OnSelectorViewClickListener listener;
    private float textSize;

    public void setOnSelectorViewClickListener(OnSelectorViewClickListener listener) {
        this.listener = listener;
    }

    public SelectorView(Context context) {
        super(context);
        initView();
    }

    public SelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        @SuppressLint("CustomViewStyleable")
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SelectorView);
        // The text size is read in pixels and defaults to 12dp converted to px. Only chips built
        // afterwards use it.
        textSize = typedArray.getDimension(R.styleable.SelectorView_selectorTextSize, SizeUtils.dp2px(12));
        typedArray.recycle();
    }

    private void initView() {
        setGravity(Gravity.CENTER_HORIZONTAL);
        setHorizontal_Space(SizeUtils.dp2px(12));
        setVertical_Space(SizeUtils.dp2px(12));
        setIsFull(false);
    }

    public void setDataSourceList(List<SelectorBean> dataSourceList) {
        this.dataSourceList = dataSourceList;
        initChildView();
        if (ArrayUtils.isNotEmpty(this.dataSourceList)) {
            // Selecting the first entry overwrites any bean set through setDefaultValue.
            setSelectedValue(dataSourceList.get(0).getType());
        }
    }

    public void setValue(SelectorBean bean) {
        if (bean != null) {
            setSelectedValue(bean.getType());
        }
    }

    private void initChildView() {
        removeAllViews();
        if (ArrayUtils.isNotEmpty(dataSourceList)) {
            for (SelectorBean bean : dataSourceList) {
                RoundTextView textView = new RoundTextView(getContext());
                textView.setRadius(SizeUtils.dp2px(180));
                if (StringUtils.isNotEmpty(bean.getCount())) {
                    // A non-empty count is shown as the title, then the center_dot string, then
                    // the count.
                    textView.setText(bean.getTitle() + ResourceUtils.getString(R.string.center_dot) + bean.getCount());
                } else {
                    textView.setText(bean.getTitle());
                }
                // The type is boxed as an Integer here; setSelectedValue and onClick unbox it with
                // an int cast.
                textView.setTag(bean.getType());
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // Styling here matches by title, not type, and leaves every chip's selected state
                // false. When no bean is stored, every chip gets the selected look.
                if (this.bean != null) {
                    if (StringUtils.equals(this.bean.getTitle(), bean.getTitle())) {
                        textView.setTextColor(ResourceUtils.getColor(R.color.white));
                        textView.setBackground(ResourceUtils.getDrawable(R.drawable.bg_super_button_positive));
                    } else {
                        textView.setTextColor(ResourceUtils.getColor(R.color.textColor5F646F));
                        textView.setBackground(ResourceUtils.getDrawable(R.drawable.bg_super_button_negative2));
                    }
                } else {
                    textView.setTextColor(ResourceUtils.getColor(R.color.white));
                    textView.setBackground(ResourceUtils.getDrawable(R.drawable.bg_super_button_positive));
                }

                textView.setPadding(SizeUtils.dp2px(12), SizeUtils.dp2px(8), SizeUtils.dp2px(12), SizeUtils.dp2px(8));
                textView.setFocusable(true);
                textView.setClickable(true);
                textView.setOnClickListener(this);
                addView(textView);
            }
        }
    }

    public void updateDataSourceList(List<SelectorBean> dataSourceList) {
        this.dataSourceList = dataSourceList;
        initChildView();
    }

    public void setCount(int count) {
        // Maps each type to its title, so the chip text can be rebuilt without the old count.
        Map<Integer, String> map = new HashMap<>();
        if (ArrayUtils.isNotEmpty(dataSourceList)) {
            for (SelectorBean bean : dataSourceList) {
                map.put(bean.getType(), bean.getTitle());
            }
        }
        String countStr = "";
        // A count of 0 leaves every text unchanged, so an earlier count stays on screen. For
        // example, count 5 on a selected chip of type 2 titled Run gives Run, the center_dot
        // string, then 5.
        if (count != 0) {
            countStr += count;
        }
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            TextView textView = (TextView) getChildAt(i);
            // Only chips marked by setSelectedValue qualify, so after updateDataSourceList no chip
            // changes until a selection is made.
            if (textView.isSelected() && StringUtils.isNotEmpty(countStr)) {
                textView.setText(map.get(textView.getTag()) + ResourceUtils.getString(R.string.center_dot) + countStr);
            }
        }
    }

    private SelectorBean getSelectorBeanByType(int type) {
        SelectorBean bean = null;
        // Linear search that returns the first bean of that type, or null when none matches;
        // dataSourceList must be non-null.
        for (SelectorBean templateBean : dataSourceList) {
            if (templateBean.getType() == type) {
                bean = templateBean;
                break;
            }
        }
        return bean;
    }

    public SelectorBean getDefaultValue() {
        return bean;
    }

    /**
     * Only stores the bean. The chips show it at the next initChildView, such as the one run by
     * updateDataSourceList.
     */
    public void setDefaultValue(SelectorBean bean) {
        this.bean = bean;
    }

    public void setSelectedValue(int value) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            TextView textView = (TextView) getChildAt(i);
            // setCount reads the selected state set here.
            textView.setSelected(value == (int) textView.getTag());
            if (value != (int) textView.getTag()) {
                textView.setTextColor(ResourceUtils.getColor(R.color.textColor5F646F));
                textView.setBackground(ResourceUtils.getDrawable(R.drawable.bg_super_button_negative2));
            } else {
                textView.setTextColor(ResourceUtils.getColor(R.color.white));
                textView.setBackground(ResourceUtils.getDrawable(R.drawable.bg_super_button_positive));
                // If several chips share this type, all of them look selected and bean becomes the
                // first bean of that type in the list.
                bean = getSelectorBeanByType(value);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int value = (int) v.getTag();
        setSelectedValue(value);
        if (listener != null) {
            // The bean is looked up again by type, which gives the same result setSelectedValue
            // just stored.
            listener.onSelectorViewClick(getSelectorBeanByType(value));
        }
    }
}
