/*
 * Hand-drawn spinner of ten rounded white bars around the centre of a fixed 160-by-160 pixel view,
 * with fading alpha. The pattern turns one step further on each redraw, 100 ms apart. start
 * schedules the first redraw, and each onDraw schedules the next while run is true. stop only
 * clears the flag, so the animation ends after the frame already scheduled.
 */
package com.welrolor.lianlian.np.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * description： 旋转的加载动画
 */
public class LoadingView extends View {
    private Paint paint;
    private RectF rectF;
    /**
     * Half the side of the square view, matching the literal 80 pivot used in onDraw.
     */
    private final int radius = 80;
    /**
     * Current step from 0 to 9; each step shifts the start angle by 36 degrees.
     */
    private int count = 0;
    private boolean run = false;

    public LoadingView(Context context) {
        super(context);
        init();
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Overrides the parent's constraints, so the view always measures 160 pixels in both
        // directions.
        setMeasuredDimension(radius * 2, radius * 2);
    }

    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        // A 10-by-30 bar centred on x = 80 and spanning y 30 to 60, which is the top spoke before
        // rotation.
        rectF = new RectF(75, 30, 85, 60);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.rotate(36 * count, 80, 80);
        for (int i = 0; i < 10; i++) {
            // Alpha falls from 255 at i = 0 to 75 at i = 9, so the bars fade around the circle.
            paint.setAlpha(255 - i * 20);
            canvas.drawRoundRect(rectF, 10, 10, paint);
            canvas.rotate(36, 80, 80);
        }
        count++;
        if (count > 9) count = 0;
        if (run) {
            postInvalidateDelayed(100);
        }
    }

    public void start() {
        if (!run) {
            postInvalidateDelayed(100);
            run = true;
        }
    }

    public void stop() {
        run = false;
    }
}
