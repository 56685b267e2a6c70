package com.welrolor.context.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.welrolor.lianlian.np.R;

/**
 * A layout that places its children side by side and wraps to a new row when the next child does
 * not fit the width. Children keep their measured size and margins (LinearLayout.LayoutParams);
 * setHorizontal_Space is the gap between two children of a row and setVertical_Space the gap
 * between rows (pixels; also attributes fl_horizontalSpace / fl_verticalSpace).
 * <p>
 * With setIsFull(true) (the default) every row starts at the start edge. With setIsFull(false)
 * each row is placed by the horizontal part of setGravity (for example centred with
 * Gravity.CENTER_HORIZONTAL).
 */
public class FlowLinearLayout extends LinearLayout {

    private float horizontalSpace = 0f;
    private float verticalSpace = 0f;
    private boolean isFull = true;
    private int flowGravity = Gravity.START | Gravity.TOP;

    public FlowLinearLayout(Context context) {
        this(context, null);
    }

    public FlowLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlowLinearLayout);
            try {
                horizontalSpace = a.getDimension(R.styleable.FlowLinearLayout_fl_horizontalSpace, 0f);
                verticalSpace = a.getDimension(R.styleable.FlowLinearLayout_fl_verticalSpace, 0f);
                isFull = a.getBoolean(R.styleable.FlowLinearLayout_fl_isFull, true);
            } finally {
                a.recycle();
            }
            // android:gravity was applied by LinearLayout's constructor through setGravity, before
            // this class's fields were initialised; read it back.
            flowGravity = getGravity();
        }
    }

    /** Gap between two children of one row, in pixels. */
    public void setHorizontal_Space(float horizontalSpace) {
        this.horizontalSpace = Math.max(0f, horizontalSpace);
        requestLayout();
    }

    /** Gap between two rows, in pixels. */
    public void setVertical_Space(float verticalSpace) {
        this.verticalSpace = Math.max(0f, verticalSpace);
        requestLayout();
    }

    /**
     * true: rows start at the start edge whatever the gravity; false: each row is placed by the
     * horizontal gravity.
     */
    public void setIsFull(boolean isFull) {
        this.isFull = isFull;
        requestLayout();
    }

    @Override
    public void setGravity(int gravity) {
        super.setGravity(gravity);
        flowGravity = gravity;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int paddingH = getPaddingLeft() + getPaddingRight();
        int paddingV = getPaddingTop() + getPaddingBottom();
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : widthSize - paddingH;
        int hSpace = Math.round(horizontalSpace);
        int vSpace = Math.round(verticalSpace);

        int lineWidth = 0;
        int lineHeight = 0;
        int lineCount = 0;
        int widest = 0;
        int totalHeight = 0;
        boolean anyRow = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (lineCount > 0 && (long) lineWidth + hSpace + cw > maxLineWidth) {
                // the child does not fit: close this row and start the next one with it
                widest = Math.max(widest, lineWidth);
                totalHeight += lineHeight + vSpace;
                lineWidth = cw;
                lineHeight = ch;
                lineCount = 1;
            } else {
                lineWidth += (lineCount > 0 ? hSpace : 0) + cw;
                lineHeight = Math.max(lineHeight, ch);
                lineCount++;
            }
            anyRow = true;
        }
        if (anyRow) {
            widest = Math.max(widest, lineWidth);
            totalHeight += lineHeight;
        }

        int width;
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(widthSize, widest + paddingH);
        } else {
            width = widest + paddingH;
        }
        width = Math.max(width, getSuggestedMinimumWidth());
        int height = resolveSize(Math.max(totalHeight + paddingV, getSuggestedMinimumHeight()), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int contentWidth = (r - l) - getPaddingLeft() - getPaddingRight();
        int hSpace = Math.round(horizontalSpace);
        int vSpace = Math.round(verticalSpace);
        int count = getChildCount();
        int top = getPaddingTop();
        int rowStart = 0;
        while (rowStart < count) {
            // collect one row: the children from rowStart that fit the width
            int lineWidth = 0;
            int lineHeight = 0;
            int lineCount = 0;
            int rowEnd = rowStart;
            for (; rowEnd < count; rowEnd++) {
                View child = getChildAt(rowEnd);
                if (child.getVisibility() == GONE) {
                    continue;
                }
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                if (lineCount > 0 && lineWidth + hSpace + cw > contentWidth) {
                    break;
                }
                lineWidth += (lineCount > 0 ? hSpace : 0) + cw;
                lineHeight = Math.max(lineHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
                lineCount++;
            }

            int left = getPaddingLeft();
            if (!isFull) {
                int horizontal = Gravity.getAbsoluteGravity(flowGravity, getLayoutDirection())
                        & Gravity.HORIZONTAL_GRAVITY_MASK;
                if (horizontal == Gravity.CENTER_HORIZONTAL) {
                    left += Math.max(0, (contentWidth - lineWidth) / 2);
                } else if (horizontal == Gravity.RIGHT) {
                    left += Math.max(0, contentWidth - lineWidth);
                }
            }
            for (int i = rowStart; i < rowEnd; i++) {
                View child = getChildAt(i);
                if (child.getVisibility() == GONE) {
                    continue;
                }
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int childLeft = left + lp.leftMargin;
                int childTop = top + lp.topMargin;
                child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(),
                        childTop + child.getMeasuredHeight());
                left = childLeft + child.getMeasuredWidth() + lp.rightMargin + hSpace;
            }
            if (lineCount > 0) {
                top += lineHeight + vSpace;
            }
            rowStart = rowEnd;
        }
    }
}
