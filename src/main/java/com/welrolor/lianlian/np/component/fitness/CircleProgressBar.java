/*
 * A View that draws a circular progress ring. A dashed full circle forms the track, and a
 * round-capped arc drawn from startAngle represents progress / maxProgress. Colors, sizes and
 * values come from CircleProgressBar attributes, with defaults when absent. setProgress clamps the
 * value and animates it from 0, writing `progress` on each frame and posting a redraw. The arc is
 * only drawn once startAngle differs from -1, and a gradient shader replaces the flat color only
 * when useGradient is set.
 */
package com.welrolor.lianlian.np.component.fitness;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.welrolor.lianlian.np.R;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.SizeUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class CircleProgressBar extends View {
    private static final String TAG = "CircleProgressBar";
    /**
     * 圆圈和进度圆的颜色
     */
    private int outsideColor;
    /**
     * 半径
     */
    private float outsideRadius;
    /**
     * 背景色
     */
    private int insideColor;
    /**
     * 进度文字颜色
     */
    private int progressTextColor;
    /**
     * 进度文字字号
     */
    private float progressTextSize;
    /**
     * 进度文字
     */
    private String progressText;
    /**
     * 圆弧宽度
     */
    private float progressWidth;
    /**
     * 进度
     */
    private float progress;
    /**
     * 最大进度
     */
    private float maxProgress;
    /**
     * Angle in degrees where the arc begins. The value -1, the XML default, suppresses the
     * progress arc entirely.
     */
    private float startAngle;
    private final Paint mArcBgPaint;
    private final Paint mArcForePaint;

    private int startColor;
    private int endColor;
    /**
     * Read once in the constructor; it decides whether onSizeChanged installs a LinearGradient on
     * the arc paint.
     */
    private final boolean useGradient;
    //颜色渐变数组
    private final int[] mColors = new int[]{Color.parseColor("#51B4F3"), Color.parseColor("#2C7FE2")};

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Each attribute falls back to a fixed default. For example, the radius defaults to 60 dp, the
     * stroke to 10 dp and maxProgress to 100.
     */
    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CircleProgressBar, defStyleAttr, 0);
        outsideColor = attributes.getColor(R.styleable.CircleProgressBar_cpb_outsideColor, ResourceUtils.getColor(R.color.line_color3));
        outsideRadius = attributes.getDimension(R.styleable.CircleProgressBar_cpb_outsideRadius, SizeUtils.dp2px(60));
        insideColor = attributes.getColor(R.styleable.CircleProgressBar_cpb_insideColor, ResourceUtils.getColor(R.color.line_color4));
        progressTextColor = attributes.getColor(R.styleable.CircleProgressBar_cpb_progressTextColor, ResourceUtils.getColor(R.color.themeColor));
        progressTextSize = attributes.getDimension(R.styleable.CircleProgressBar_cpb_progressTextSize, SizeUtils.dp2px(14));
        progressWidth = attributes.getDimension(R.styleable.CircleProgressBar_cpb_progressWidth, SizeUtils.dp2px(10));
        progress = attributes.getFloat(R.styleable.CircleProgressBar_cpb_progress, 0);
        maxProgress = attributes.getFloat(R.styleable.CircleProgressBar_cpb_maxProgress, 100);
        startAngle = attributes.getInt(R.styleable.CircleProgressBar_cpb_startAngle, -1);
        useGradient = attributes.getBoolean(R.styleable.CircleProgressBar_cpb_useGradient, false);
        startColor = attributes.getColor(R.styleable.CircleProgressBar_cpb_startColor, ResourceUtils.getColor(R.color.themeColor));
        endColor = attributes.getColor(R.styleable.CircleProgressBar_cpb_endColor, ResourceUtils.getColor(R.color.themeColor));
        attributes.recycle();

        mArcBgPaint = new Paint();
        mArcForePaint = new Paint();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Any mode other than EXACTLY uses the ring's full extent, which is the diameter plus one
        // stroke width so the stroke is not clipped. With the defaults, that is 2 × 60 dp + 10 dp
        // = 130 dp.
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY)
            width = (int) (2 * outsideRadius + progressWidth);

        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY)
            height = (int) (2 * outsideRadius + progressWidth);

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The same value serves as both the x and the y center, so the ring is centered vertically
        // only when the view is square.
        int center = getWidth() / 2;
        //外层圆环
        mArcBgPaint.setColor(insideColor);
        mArcBgPaint.setStyle(Paint.Style.STROKE);
        mArcBgPaint.setStrokeWidth(progressWidth);
        mArcBgPaint.setAntiAlias(true);
        mArcBgPaint.setStrokeCap(Paint.Cap.BUTT);
        // Dash pattern in pixels: 5 drawn, then 26 skipped, repeated around the track circle.
        PathEffect effects = new DashPathEffect(new float[]{5, 26}, 0);
        mArcBgPaint.setPathEffect(effects);
        canvas.drawCircle(center, center, outsideRadius, mArcBgPaint);

        mArcForePaint.setColor(outsideColor);
        mArcForePaint.setStyle(Paint.Style.STROKE);
        mArcForePaint.setStrokeWidth(progressWidth);
        // The path effect is cleared explicitly so the arc stays solid.
        mArcForePaint.setPathEffect(null);
        mArcForePaint.setAntiAlias(true);
        mArcForePaint.setStrokeCap(Paint.Cap.ROUND);
        RectF rect = new RectF(center - outsideRadius, center - outsideRadius, center + outsideRadius, center + outsideRadius);

        if (startAngle != -1) {
            DecimalFormat df = new DecimalFormat("#.0000", DecimalFormatSymbols.getInstance(Locale.US));
            // Converts progress to degrees and rounds to four decimals using US symbols, so
            // Float.parseFloat always sees "." as the separator. For example, 25 of 100 gives
            // 90.0.
            float sweepAngle = Float.parseFloat(df.format(progress / maxProgress * 360));
            if (0 < sweepAngle && sweepAngle <= 360) {
                // Any partial sweep is capped at 350°, so 99% (356.4°) draws 350°. Only exactly
                // 360° (100%) closes the full circle. A sweep of 0 or less draws nothing.
                if (sweepAngle < 360) sweepAngle = Math.min(sweepAngle, 350);

                canvas.drawArc(rect, startAngle, sweepAngle, false, mArcForePaint);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (useGradient) {
            // The gradient runs diagonally from the top-left to the bottom-right corner of the
            // measured bounds. It is rebuilt on every size change, so it tracks the final size.
            LinearGradient linearGradient = new LinearGradient(0, 0, getMeasuredWidth(), getMeasuredHeight(), startColor, endColor, Shader.TileMode.CLAMP);
            mArcForePaint.setShader(linearGradient);
        }
    }

    /**
     * Truncates rather than rounds: 33.7 of 100 yields "33%".
     */
    private String getProgressText() {
        int percent = (int) (progress / maxProgress * 100);
        return percent + "%";
    }

    public int getOutsideColor() {
        return outsideColor;
    }

    /**
     * These setters only store the value. None of them calls invalidate, so changes appear at the
     * next draw.
     */
    public void setOutsideColor(int outsideColor) {
        this.outsideColor = outsideColor;
    }

    public float getOutsideRadius() {
        return outsideRadius;
    }

    public void setOutsideRadius(float outsideRadius) {
        this.outsideRadius = outsideRadius;
    }

    public int getInsideColor() {
        return insideColor;
    }

    public void setInsideColor(int insideColor) {
        this.insideColor = insideColor;
    }

    public int getProgressTextColor() {
        return progressTextColor;
    }

    public void setProgressTextColor(int progressTextColor) {
        this.progressTextColor = progressTextColor;
    }

    public float getProgressTextSize() {
        return progressTextSize;
    }

    public void setProgressTextSize(float progressTextSize) {
        this.progressTextSize = progressTextSize;
    }

    public float getProgressWidth() {
        return progressWidth;
    }

    public void setProgressWidth(float progressWidth) {
        this.progressWidth = progressWidth;
    }

    public synchronized float getMaxProgress() {
        return maxProgress;
    }

    /**
     * Negative values are clamped to 0.
     */
    public synchronized void setMaxProgress(float maxProgress) {
        if (maxProgress < 0) maxProgress = 0;
        this.maxProgress = maxProgress;
    }

    public synchronized float getProgress() {
        return progress;
    }

    public synchronized void setStartAngle(float startAngle) {
        this.startAngle = startAngle;
    }

    public synchronized float getStartAngle() {
        return startAngle;
    }

    /**
     * Clamps into [0, maxProgress], so setMaxProgress must be called first for larger values to
     * survive. The stored progress itself is only updated by the animator.
     */
    public synchronized void setProgress(float progress) {
        if (progress < 0) progress = 0;
        if (progress > maxProgress) progress = maxProgress;
        startAnim(progress);
    }

    /**
     * Zeroes the maximum, progress and start angle, then redraws. The start angle becomes 0 rather
     * than the -1 sentinel, so later progress is drawn from 0°.
     */
    public void reset() {
        maxProgress = 0f;
        progress = 0f;
        startAngle = 0f;
        postInvalidate();
    }

    private void startAnim(float progress) {
        // Always animates from 0, not from the current progress. A new animator is created per
        // call.
        ValueAnimator valueAnimator = ObjectAnimator.ofFloat(0f, progress);
        valueAnimator.addUpdateListener(animation -> {
            CircleProgressBar.this.progress = (float) animation.getAnimatedValue();
            postInvalidate();
        });
        // The animation waits 400 ms, then runs linearly for 1000 ms.
        valueAnimator.setStartDelay(400);
        valueAnimator.setDuration(1000);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.start();
    }
}
