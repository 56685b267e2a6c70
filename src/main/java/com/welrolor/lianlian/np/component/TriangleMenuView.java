/*
 * Draws a white speech-bubble menu tile: a rounded-rectangle body with a right-angled pointer
 * hanging below its right edge, plus an optional icon and title read from tmv_icon and tmv_title.
 * All geometry is worked out in onDraw from the view's current size and fixed dp offsets, and no
 * child views are involved.
 */
package com.welrolor.lianlian.np.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.welrolor.lianlian.np.R;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.SizeUtils;
import com.welrolor.utils.StringUtils;

public class TriangleMenuView extends View {

    private Paint paint;

    private Path path;

    /**
     * Radii in the x,y pair order that Path.addRoundRect expects: top-left, top-right,
     * bottom-right, bottom-left. Only the bottom-right corner is square, which is where the
     * pointer joins the body.
     */
    private final float[] rectRadius = {
            SizeUtils.dp2px(3),
            SizeUtils.dp2px(3),
            SizeUtils.dp2px(3),
            SizeUtils.dp2px(3), 0, 0, SizeUtils.dp2px(3), SizeUtils.dp2px(3)
    };

    private String title;
    private int bitmapId;

    private static final String TAG = "TriangleMenuView";

    public TriangleMenuView(Context context) {
        super(context);
        initView();
    }

    public TriangleMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TriangleMenuView);
        title = typedArray.getString(R.styleable.TriangleMenuView_tmv_title);
        bitmapId = typedArray.getResourceId(R.styleable.TriangleMenuView_tmv_icon, 0);
        typedArray.recycle();
    }

    private void initView() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(ResourceUtils.getColor(R.color.white));
        paint.setStrokeCap(Paint.Cap.BUTT);
        path = new Path();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only EXACTLY specs are honoured. wrap_content or an unspecified spec measures that side
        // as 0, so both sides need a size that produces an EXACTLY spec.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int finalWidth = 0;
        if (widthMode == MeasureSpec.EXACTLY) {
            finalWidth = width;
        }

        int height = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int finalHeight = 0;
        if (heightMode == MeasureSpec.EXACTLY) {
            finalHeight = height;
        }
        setMeasuredDimension(finalWidth, finalHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();

        // bottom edge of the rounded body; the triangle pointer sits below it
        int y = height - SizeUtils.dp2px(13);

        RectF rectF = new RectF(0, 0, width, y);
        path.addRoundRect(rectF, rectRadius, Path.Direction.CW);

        canvas.drawPath(path, paint);

        path = new Path();
        // The pointer's vertices are (width, y), (width, height) and (width - 16dp, y). With a
        // 50dp height, the body is 37dp tall and the pointer is 13dp tall and 16dp wide, with its
        // vertical edge flush with the right side.
        path.moveTo(width, y);
        path.lineTo(width, height);
        path.lineTo(width - SizeUtils.dp2px(16), y);
        path.close();

        canvas.drawPath(path, paint);

        // 0 is the getResourceId default, meaning no tmv_icon was given. The bitmap is drawn at
        // its natural size with its top-left corner at (16dp, 12dp).
        if (bitmapId != 0) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), bitmapId);
            canvas.drawBitmap(bitmap, SizeUtils.dp2px(16), SizeUtils.dp2px(12), null);
        }

        if (StringUtils.isNotEmpty(title)) {
            Paint tp = new Paint();
            tp.setAntiAlias(true);
            tp.setTextAlign(Paint.Align.LEFT);
            tp.setColor(ResourceUtils.getColor(R.color.textColor));
            tp.setTextSize(SizeUtils.dp2px(14));

            Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
            // top minus bottom is the negative of the font's full height h, so startY works out to
            // (y + h) / 2. The text starts at x = 42dp, to the right of the icon position.
            int top = fontMetricsInt.top - fontMetricsInt.bottom;
            float startY = (y - top) / 2f;
            canvas.drawText(title, SizeUtils.dp2px(42), startY, tp);
        }

    }
}
