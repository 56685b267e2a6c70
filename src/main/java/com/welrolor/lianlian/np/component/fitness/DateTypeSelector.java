/*
 * Lays out one tappable text chip per configuration item in a centred flow layout and keeps a
 * single selection among them. setDataList replaces the list and rebuilds every chip. A click then
 * restyles all chips, stores the tapped item in the shared item field and passes it to the
 * listener; getValue returns that field. Rebuilding does not clear item, so getValue keeps the
 * previous pick until the next click.
 */
package com.welrolor.lianlian.np.component.fitness;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.welrolor.context.bean.CustomerConfig;
import com.welrolor.context.component.FlowLinearLayout;
import com.welrolor.lianlian.np.R;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.SizeUtils;
import com.welrolor.utils.StringUtils;

import java.util.List;

public class DateTypeSelector extends FlowLinearLayout implements View.OnClickListener {
    private static final String TAG = "DateTypeSelector";
    private OnDateTypeSelectorClickListener listener;
    private List<CustomerConfig.ConfigItem> list;
    /**
     * Null until the first chip click; after that, it is the item taken from the clicked chip's
     * second tag.
     */
    private CustomerConfig.ConfigItem item;

    public interface OnDateTypeSelectorClickListener {
        void onDateTypeSelectorClick(CustomerConfig.ConfigItem bean);
    }

    public void setOnDateTypeSelectorClickListener(OnDateTypeSelectorClickListener listener) {
        this.listener = listener;
    }

    public DateTypeSelector(Context context) {
        super(context);
        initView();
    }

    public DateTypeSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void setDataList(List<CustomerConfig.ConfigItem> list) {
        this.list = list;
        initChildView();
    }

    private void initView() {
        // Rows are centred, with 8dp between chips and 5dp between rows.
        setGravity(Gravity.CENTER_HORIZONTAL);
        setHorizontal_Space(SizeUtils.dp2px(8));
        setVertical_Space(SizeUtils.dp2px(5));
        setIsFull(false);
    }

    public CustomerConfig.ConfigItem getValue() {
        return item;
    }

    private void initChildView() {
        // Old chips are removed first, so a null or empty list leaves the selector blank.
        removeAllViews();
        if (ArrayUtils.isNotEmpty(list)) {
            for (CustomerConfig.ConfigItem config : list) {
                TextView textView = new TextView(getContext());
                textView.setText(config.getItemName());
                // A click matches chips on the name tag, while the item tag is what gets stored
                // and reported.
                textView.setTag(R.id.tag_first, config.getItemName());
                textView.setTag(R.id.tag_second, config);
                textView.setClickable(true);
                textView.setFocusable(true);
                textView.setTextColor(ResourceUtils.getColor(R.color.textColor2));
                textView.setPadding(SizeUtils.dp2px(16), SizeUtils.dp2px(12), SizeUtils.dp2px(16), SizeUtils.dp2px(12));
                textView.setBackground(ResourceUtils.getDrawable(R.drawable.bg_create_todo_type));
                textView.setOnClickListener(this);
                addView(textView);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            // The cast holds because initChildView adds only TextViews.
            TextView textView = (TextView) getChildAt(i);
            // Matching is by item name, not identity. If two items share a name, both chips are
            // highlighted, the listener fires once for each, and item ends as the later one.
            if (StringUtils.equals((String) v.getTag(R.id.tag_first), (String) textView.getTag(R.id.tag_first))) {
                textView.setTextColor(ResourceUtils.getColor(R.color.white));
                textView.setBackground(ResourceUtils.getDrawable(R.drawable.bg_create_todo_type2));
                item = (CustomerConfig.ConfigItem) textView.getTag(R.id.tag_second);
                if (listener != null) {
                    listener.onDateTypeSelectorClick((CustomerConfig.ConfigItem) textView.getTag(R.id.tag_second));
                }
            } else {
                textView.setTextColor(ResourceUtils.getColor(R.color.textColor2));
                textView.setBackground(ResourceUtils.getDrawable(R.drawable.bg_create_todo_type));
            }
        }
    }
}
