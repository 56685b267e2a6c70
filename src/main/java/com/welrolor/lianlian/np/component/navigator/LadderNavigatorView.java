package com.welrolor.lianlian.np.component.navigator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrolor.lianlian.np.bean.NavigatorBean;
import com.welrolor.utils.SizeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Tabs of equal width in a row, one per page (its title). The selected tab is white with a bold
 * blue title, the others grey; a tap selects the tab and tells the listener its index.
 */
public class LadderNavigatorView extends LinearLayout {

    private static final int SELECTED_BG = Color.WHITE;
    private static final int NORMAL_BG = Color.parseColor("#EFF1F5");
    private static final int SELECTED_TEXT = Color.parseColor("#257EE2");
    private static final int NORMAL_TEXT = Color.parseColor("#707784");

    private final List<TextView> tabs = new ArrayList<>();
    private OnTabClickListener onTabClickListener;
    private int selected;

    public LadderNavigatorView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public LadderNavigatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnTabClickListener(OnTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
    }

    /** One tab per entry (its title); the first is selected. */
    public void setDataSourceList(List<NavigatorBean> list) {
        removeAllViews();
        tabs.clear();
        selected = 0;
        if (list == null) {
            return;
        }
        int radius = SizeUtils.dp2px(6);
        for (int i = 0; i < list.size(); i++) {
            NavigatorBean bean = list.get(i);
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setText(bean == null ? "" : bean.getTitle());
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadii(new float[]{radius, radius, radius, radius, 0, 0, 0, 0});
            tab.setBackground(background);
            final int index = i;
            tab.setOnClickListener(v -> {
                setSelectedTab(index);
                if (onTabClickListener != null) {
                    onTabClickListener.onTabClick(index);
                }
            });
            addView(tab, new LayoutParams(0, SizeUtils.dp2px(40), 1f));
            tabs.add(tab);
        }
        setSelectedTab(0);
    }

    /** Shows the tab as the selected one (no listener call). */
    public void setSelectedTab(int index) {
        if (index < 0 || index >= tabs.size()) {
            return;
        }
        selected = index;
        for (int i = 0; i < tabs.size(); i++) {
            TextView tab = tabs.get(i);
            boolean on = i == index;
            ((GradientDrawable) tab.getBackground()).setColor(on ? SELECTED_BG : NORMAL_BG);
            tab.setTextColor(on ? SELECTED_TEXT : NORMAL_TEXT);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, on ? 14 : 12);
            tab.setTypeface(on ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }

    public int getSelectedTab() {
        return selected;
    }

    public interface OnTabClickListener {
        void onTabClick(int position);
    }
}
