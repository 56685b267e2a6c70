/*
 * Builds one horizontal legend item for a chart line: a short bar tinted with the line's color, a
 * 4dp gap, the bold 9dp title, then a 12dp trailing gap before the next item. initView creates all
 * children once at construction, and only the three-argument constructor supplies a title and
 * color.
 */
package com.welrolor.lianlian.np.component.chart;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrolor.lianlian.np.R;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.SizeUtils;
import com.welrolor.utils.StringUtils;

/**
 * 图表图例
 */
public class ChartViewLegend extends LinearLayout {
    private static final String TAG = "ChartViewLegend";
    /**
     * Set only by the three-argument constructor, before initView reads them.
     */
    private String title;
    private int color;

    public ChartViewLegend(Context context) {
        super(context);
        initView();
    }

    public ChartViewLegend(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ChartViewLegend(Context context, String title, int color) {
        super(context);
        this.title = title;
        this.color = color;
        initView();
    }

    private void initView() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        removeAllViews();

        // An empty or null title adds no children, so the first two constructors produce an empty
        // row.
        if (StringUtils.isNotEmpty(title)) {
            //图例
            addLegendView();

            //间隔
            setSpace(4);
            //名称
            addTitleView();

            //间隔
            setSpace(12);
        }
    }

    //名称
    private void addTitleView() {
        TextView tvTitle = new TextView(getContext());
        tvTitle.setText(title);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9);
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        tvTitle.setTextColor(ResourceUtils.getColor(R.color.textColor5F646F));
        addView(tvTitle);
    }

    //图例
    private void addLegendView() {
        View view = new View(getContext());
        // The bar is 15dp wide and 2.5dp tall, centred vertically against the taller title text.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(SizeUtils.dp2px(15), SizeUtils.dp2px(2.5f));
        lp.gravity = Gravity.CENTER;
        view.setLayoutParams(lp);
        Drawable drawable = ResourceUtils.getDrawable(R.drawable.bg_chart_view_legend);
        // Tinted with the passed line color, so the bar matches the dataset color ILineChart uses.
        ResourceUtils.tint(drawable, color);
        view.setBackground(drawable);

        addView(view);
    }

    //间距
    private void setSpace(int spaceDp) {
        View emptyView = new View(getContext());
        // Width is spaceDp converted to pixels. With no content, the wrap-content height adds
        // nothing, so the spacer only widens the row.
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(SizeUtils.dp2px(spaceDp), LayoutParams.WRAP_CONTENT));
        addView(emptyView);
    }
}
