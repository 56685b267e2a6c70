// Stand-in for AndroidSlidingUpPanel (com.sothree.slidinguppanel), written for this project.
package com.sothree.slidinguppanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * A plain ViewGroup with a main view and a panel: the first child fills the layout, the second
 * child (the panel) is measured to its own height (at most the layout's) and sits on top of the
 * first child at the bottom edge. Further children are laid out like the first.
 */
public class SlidingUpPanelLayout extends ViewGroup {

    public SlidingUpPanelLayout(Context context) {
        this(context, null);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int innerW = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        int innerH = Math.max(0, height - getPaddingTop() - getPaddingBottom());
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int childW = MeasureSpec.makeMeasureSpec(innerW, MeasureSpec.EXACTLY);
            int childH;
            if (i == 1) {
                LayoutParams lp = child.getLayoutParams();
                if (lp != null && lp.height >= 0) {
                    childH = MeasureSpec.makeMeasureSpec(Math.min(lp.height, innerH), MeasureSpec.EXACTLY);
                } else if (lp != null && lp.height == LayoutParams.MATCH_PARENT) {
                    childH = MeasureSpec.makeMeasureSpec(innerH, MeasureSpec.EXACTLY);
                } else {
                    childH = MeasureSpec.makeMeasureSpec(innerH, MeasureSpec.AT_MOST);
                }
            } else {
                childH = MeasureSpec.makeMeasureSpec(innerH, MeasureSpec.EXACTLY);
            }
            child.measure(childW, childH);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = b - t - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            if (i == 1) {
                int h = child.getMeasuredHeight();
                child.layout(left, bottom - h, left + child.getMeasuredWidth(), bottom);
            } else {
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            }
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
