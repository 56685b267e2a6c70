/*
 * Draws three white rounded bars stacked down the view, each shortened on the right by 2dp times
 * its index, on top of whatever RoundView draws.
 */
package com.welrolor.lianlian.np.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.welrolor.context.view.roundview.RoundView;
import com.welrolor.lianlian.np.R;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.SizeUtils;

public class BatchView extends RoundView {

    private static final String TAG = "BatchView";
    private Paint paint;
    private int radius;

    private RectF mLineRect;
    private int space;

    public BatchView(Context context) {
        super(context);
        initView(context);
    }

    public BatchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(ResourceUtils.getColor(R.color.white));
        paint.setAntiAlias(true);
        // The radius is far above the height of any small bar, so bar ends are drawn as round as
        // each bar allows.
        radius = SizeUtils.dp2px(180);
        mLineRect = new RectF(0, 0, 0, 0);
        space = SizeUtils.dp2px(2);
    }

    /**
     * Only EXACTLY specs give a size; wrap_content or an unspecified spec measures 0 on that axis,
     * so layouts must give this view a fixed width and height.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = 0;
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        }
        int height = 0;
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // three stacked bars, each one a little shorter than the one above
        float height = getHeight() / 5F;
        for (int i = 0; i < 3; i++) {
            mLineRect.left = 0;
            mLineRect.right = getWidth() - (space * i);
            // The rect is reused, so each top is read from the previous bottom. With a 100px
            // height each band is 20px, giving bars at 0-20, 40-60 and 80-100 with two 20px gaps,
            // which fills the view exactly.
            mLineRect.top = i == 0 ? 0 : mLineRect.bottom + height;
            mLineRect.bottom = mLineRect.top + height;
            canvas.drawRoundRect(mLineRect, radius, radius, paint);
        }
    }
}
