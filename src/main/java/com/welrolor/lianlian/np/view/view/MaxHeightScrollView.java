/*
 * ScrollView that runs the normal measure and then, when a positive cap is set, clamps the
 * measured height to maxHeight while keeping the measured width.
 */
package com.welrolor.lianlian.np.view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class MaxHeightScrollView extends ScrollView {
    public static final String TAG = "MyScrollView";


    /**
     * Zero or below, including the default -1, means no cap.
     */
    private int maxHeight = -1;


    public MaxHeightScrollView(Context context) {
        super(context);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr,int  defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 获取高度
        int currentHeight = getMeasuredHeight();
        // 宽
        int width = getMeasuredWidth();
        // Content measured at 900 px with maxHeight 600 yields 600; content at 400 px stays 400.
        if (maxHeight > 0 && currentHeight > maxHeight) {
            setMeasuredDimension(width, maxHeight);
        }
    }

    /**
     * The cap takes effect at the next measure pass; this setter does not request a layout itself.
     */
    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }
}
