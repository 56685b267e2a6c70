package com.welrolor.lianlian.np.component.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A pager that sits inside a scrolling page (the home page's ranking block): its height follows the
 * content of one page. resetHeight(position) picks the page whose height counts, so switching tabs
 * resizes the pager to the page shown.
 */
public class WrapHeightViewPager extends IViewPager {

    private int heightPosition;

    public WrapHeightViewPager(Context context) {
        super(context);
    }

    public WrapHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Makes the page at position decide the pager's height and measures again.
     */
    public void resetHeight(int position) {
        heightPosition = position;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int childWidthSpec = MeasureSpec.makeMeasureSpec(
                Math.max(0, width - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        // The pager lays page n out at n * (width + page margin); that left edge tells which child
        // shows the page asked for. Before the first layout every left is 0, which matches page 0.
        int step = width + getPageMargin();
        int pageHeight = -1;
        int tallest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (((LayoutParams) child.getLayoutParams()).isDecor) {
                continue;
            }
            child.measure(childWidthSpec, childHeightSpec);
            int h = child.getMeasuredHeight();
            tallest = Math.max(tallest, h);
            if (step > 0 && child.getLeft() == heightPosition * step) {
                pageHeight = h;
            }
        }
        int height = (pageHeight >= 0 ? pageHeight : tallest) + getPaddingTop() + getPaddingBottom();
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
