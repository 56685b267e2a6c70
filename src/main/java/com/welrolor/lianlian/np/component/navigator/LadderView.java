/*
 * Draws a filled tab shape with a label and accepts touches only inside that shape. When position
 * is 1 the shape is a top-left piece with a slanted right edge; otherwise it is a top-right piece
 * with a slanted left edge. onLayout caches the size, onDraw rebuilds linePath from it on every
 * draw, and dispatchTouchEvent tests the same path, so hit testing follows the shape last drawn.
 */
package com.welrolor.lianlian.np.component.navigator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.welrolor.lianlian.np.R;
import com.welrolor.utils.SizeUtils;

/**
 * 左右顶部形状
 */
public class LadderView extends View {
    private static final String TAG = "LadderView";

    /**
     * 画笔
     */
    private Paint paint;
    /**
     * 画笔
     */
    private Paint textPaint;

    /**
     * 坐标路径，画图用到
     */
    private Path linePath;

    /**
     * 画笔宽度
     */
    private float strokeWidth = 2;
    /***
     * 控件宽度
     */
    private int width;
    /**
     * 控件高度
     */
    private int height;

    /**
     * 触摸点击区域判断用的区域
     */
    private Region mRegion;

    /**
     * 文字偏移值
     */
    private int textOffset = 0;
    /***
     * 下面部分，左右凹进去凸出来的宽度
     */

    private int offset;

    /**
     * 控件位置
     * 1左上
     * 2 右上
     */
    private int position;

    private float offsetScale = 0.3f;

    private boolean isLeft = true;

    /**
     * 是否被选中
     */
    private boolean isSelected = false;

    /**
     * 选中颜色
     */
    private int selectedColor = Color.BLACK;
    private int lineOffset = 0;
    private String text;

    public LadderView(Context context) {
        super(context);
        init();
    }

    /**
     * Only this constructor reads XML attributes; the one-argument constructor leaves position at
     * 0, which onDraw draws as the top-right shape.
     */
    public LadderView(Context context, final AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
        init();
    }

    private void initAttributes(Context ctx, final AttributeSet attrs) {
        // position defaults to 1 (left-top) and text stays null when unset.
        TypedArray arrays = ctx.obtainStyledAttributes(attrs, R.styleable.LadderView);
        position = arrays.getInt(R.styleable.LadderView_ladderPosition, 1);
        isSelected = arrays.getBoolean(R.styleable.LadderView_ladderSelected, false);
        text = arrays.getString(R.styleable.LadderView_ladderText);
        arrays.recycle();
    }

    /***
     * 初始化
     */
    private void init() {
        offset = SizeUtils.dp2px(6);

        mRegion = new Region();

        paint = new Paint();
        textPaint = new Paint();
        linePath = new Path();

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(SizeUtils.dp2px(1));//画笔宽度
        paint.setStrokeJoin(Paint.Join.ROUND);//转弯处的平滑度
        paint.setStrokeCap(Paint.Cap.ROUND);//画笔端点样式
        // With FILL_AND_STROKE, the 4 dp CornerPathEffect rounds the sharp corners of linePath
        // when it is drawn.
        CornerPathEffect corEffect = new CornerPathEffect(SizeUtils.dp2px(4));
        paint.setPathEffect(corEffect);


        textPaint.setAntiAlias(true);

        // View's default getBaseline() returns -1, so here this is half of 14 dp minus 2 px;
        // onDraw adds it to height / 2 to get the text baseline.
        textOffset = SizeUtils.dp2px(14) / 2 + getBaseline() * 2;

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        width = getWidth();
        height = getHeight();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //外框颜色
        paint.setColor(isSelected ? Color.WHITE : Color.parseColor("#EFF1F5"));
        //字体大小
        textPaint.setTextSize(SizeUtils.dp2px(isSelected ? 14 : 12));
        // Text size, typeface and colour are set again on every draw, so setIsSelected and setText
        // only need invalidate().
        textPaint.setTypeface(isSelected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        textPaint.setColor(Color.parseColor(isSelected ? "#257EE2" : "#707784"));

        // 每次重绘前清空路径，避免路径不断累加
        linePath.reset();
        // The left piece runs from bottom-left up to the top, then along the top to width -
        // offset. It ends at the right edge 7 dp below the view's bottom, so the right side slants
        // outward.
        if (position == 1) {//左上
            linePath.moveTo(0, height);//起始
            linePath.lineTo(0, 0);
            linePath.lineTo(width - offset, 0);
            linePath.lineTo(width, height + SizeUtils.dp2px(7));
            linePath.close();
            canvas.drawPath(linePath, paint);

            if (text != null) {
                // The label is centred and then moved left by offset / 2, using integer division;
                // width 200, text width 40 and offset 18 give x = 100 - 20 - 9 = 71.
                canvas.drawText(text, width / 2 - getDrawTextWidth(textPaint, text) / 2 - offset / 2, height / 2 + textOffset, textPaint);
            }

        } else {//右上
            // This is a rectangle whose bottom-left corner is moved in to offset, so the left edge
            // slants from (0,0) to (offset, height); the label below shifts right by offset / 2.
            linePath.moveTo(0, 0);//起始
            linePath.lineTo(width, 0);
            linePath.lineTo(width, height);
            linePath.lineTo(offset, height);
            linePath.close();
            canvas.drawPath(linePath, paint);

            if (text != null) {
                canvas.drawText(text, width / 2 - getDrawTextWidth(textPaint, text) / 2 + offset / 2, height / 2 + textOffset, textPaint);
            }

        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is tested. Returning false refuses the whole gesture, while a gesture
        // that starts inside keeps getting events after it leaves the shape.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (!isInRegion(ev)) {
                return false;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Builds mRegion from linePath clipped to the path's bounds and tests the touch point
     * truncated to int. Before the first draw, linePath is empty, so no point is inside.
     */
    public boolean isInRegion(MotionEvent ev) {
        RectF rectF = new RectF();
        linePath.computeBounds(rectF, true);
        // 设置区域路径和剪辑描述的区域
        mRegion.setPath(linePath, new Region((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom));
        return mRegion.contains((int) ev.getX(), (int) ev.getY());
    }

    /**
     * 测量文字宽度
     *
     * @return 文字宽度（向上取整）
     */
    private int getDrawTextWidth(Paint paint, String str) {
        float total = 0;
        if (str != null && str.length() > 0) {
            int len = str.length();
            float[] widths = new float[len];
            paint.getTextWidths(str, widths);
            for (int j = 0; j < len; j++) {
                total += widths[j];
            }
        }
        return (int) Math.ceil(total);
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
        invalidate();
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }
}
