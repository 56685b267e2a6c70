// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), written for this project.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

/**
 * A tab strip: the adapter's title views side by side (sharing the width in adjust mode,
 * otherwise scrolling sideways) over the adapter's indicator. Page changes select the matching
 * title, run the titles' enter/leave transitions and move the indicator. A tap on a title does
 * what the title's own click listener (set by the adapter) does.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;
    private boolean builtAdjustMode;
    private HorizontalScrollView scrollView;
    private LinearLayout titleContainer;
    private FrameLayout indicatorContainer;
    private IPagerIndicator indicator;
    private final List<PositionData> positions = new ArrayList<>();
    private int totalCount;
    private int currentIndex;
    private int scrollState;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            init();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (this.adapter == adapter) return;
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        if (adapter != null) adapter.registerDataSetObserver(observer);
        init();
    }

    /** In adjust mode the titles share the strip's width and nothing scrolls. */
    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    public LinearLayout getTitleContainer() {
        return titleContainer;
    }

    private void init() {
        positions.clear();
        Context context = getContext();
        boolean rebuild = titleContainer == null || builtAdjustMode != adjustMode;
        if (rebuild) {
            // the strip is built once (per mode), so settings made on the title container stay
            removeAllViews();
            builtAdjustMode = adjustMode;
            FrameLayout content = new FrameLayout(context);
            indicatorContainer = new FrameLayout(context);
            titleContainer = new LinearLayout(context);
            titleContainer.setOrientation(LinearLayout.HORIZONTAL);
            content.addView(indicatorContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            content.addView(titleContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (adjustMode) {
                scrollView = null;
                addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            } else {
                scrollView = new HorizontalScrollView(context);
                scrollView.setHorizontalScrollBarEnabled(false);
                scrollView.setFillViewport(true);
                scrollView.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
                addView(scrollView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        } else {
            titleContainer.removeAllViews();
            indicatorContainer.removeAllViews();
        }
        totalCount = adapter == null ? 0 : adapter.getCount();
        if (currentIndex >= totalCount) currentIndex = Math.max(0, totalCount - 1);
        for (int i = 0; i < totalCount; i++) {
            IPagerTitleView title = adapter.getTitleView(context, i);
            if (title instanceof View) {
                LinearLayout.LayoutParams lp = adjustMode
                        ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                        : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                titleContainer.addView((View) title, lp);
            }
        }
        indicator = adapter == null ? null : adapter.getIndicator(context);
        if (indicator instanceof View) {
            indicatorContainer.addView((View) indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        settle(currentIndex);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (adapter == null) return;
        collectPositions();
        if (indicator != null) {
            indicator.onPositionDataProvide(positions);
            indicator.onPageScrolled(currentIndex, 0f, 0);
        }
        scrollToTitle(currentIndex);
    }

    private void collectPositions() {
        positions.clear();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View v = titleContainer.getChildAt(i);
            PositionData d = new PositionData();
            d.mLeft = v.getLeft();
            d.mTop = v.getTop();
            d.mRight = v.getRight();
            d.mBottom = v.getBottom();
            Rect content = textBounds(v);
            d.mContentLeft = content.left;
            d.mContentTop = content.top;
            d.mContentRight = content.right;
            d.mContentBottom = content.bottom;
            positions.add(d);
        }
    }

    /** Bounds of the title's text (or of the whole title) in the container's coordinates. */
    private static Rect textBounds(View v) {
        Rect r = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
        if (v instanceof TextView) {
            TextView tv = (TextView) v;
            CharSequence text = tv.getText();
            int textW = (int) Math.ceil(tv.getPaint().measureText(text == null ? "" : text.toString()));
            int textH = (int) Math.ceil(tv.getPaint().getFontMetrics().descent - tv.getPaint().getFontMetrics().ascent);
            int cx = v.getLeft() + v.getWidth() / 2, cy = v.getTop() + v.getHeight() / 2;
            textW = Math.min(textW, v.getWidth());
            r.set(cx - textW / 2, cy - textH / 2, cx + textW / 2, cy + textH / 2);
        }
        return r;
    }

    private IPagerTitleView titleAt(int index) {
        View v = titleContainer == null ? null : titleContainer.getChildAt(index);
        return v instanceof IPagerTitleView ? (IPagerTitleView) v : null;
    }

    /** Puts every title in its final state for the selected index. */
    private void settle(int index) {
        for (int i = 0; i < totalCount; i++) {
            IPagerTitleView t = titleAt(i);
            if (t == null) continue;
            if (i == index) {
                t.onEnter(i, totalCount, 1f, false);
                t.onSelected(i, totalCount);
            } else {
                t.onLeave(i, totalCount, 1f, false);
                t.onDeselected(i, totalCount);
            }
        }
    }

    private void scrollToTitle(int index) {
        if (scrollView == null || index < 0 || index >= positions.size()) return;
        PositionData d = positions.get(index);
        int target = d.horizontalCenter() - scrollView.getWidth() / 2;
        scrollView.smoothScrollTo(Math.max(0, target), 0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (adapter == null) return;
        if (indicator != null) indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        if (positionOffset > 0f && position + 1 < totalCount) {
            boolean leftToRight = position >= currentIndex;
            IPagerTitleView from = titleAt(position), to = titleAt(position + 1);
            if (leftToRight) {
                if (from != null) from.onLeave(position, totalCount, positionOffset, true);
                if (to != null) to.onEnter(position + 1, totalCount, positionOffset, true);
            } else {
                if (to != null) to.onLeave(position + 1, totalCount, positionOffset, false);
                if (from != null) from.onEnter(position, totalCount, 1f - positionOffset, false);
            }
        } else if (positionOffset == 0f && scrollState == 0) {
            settle(position);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (adapter == null) return;
        currentIndex = position;
        if (indicator != null) indicator.onPageSelected(position);
        settle(position);
        scrollToTitle(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        scrollState = state;
        if (indicator != null) indicator.onPageScrollStateChanged(state);
        if (state == 0) settle(currentIndex);
    }

    @Override
    public void onAttachToMagicIndicator() {
        init();
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    @Override
    public void notifyDataSetChanged() {
        init();
    }
}
