/*
 * Draws the popup shown when a chart point is highlighted. refreshContent rebuilds one row per
 * entry in the point's data map (a color dot plus text), sets the date line from the X value
 * through the formatter, then lets the base class measure the view. draw paints a dot bitmap
 * centred on the point, then a white shadowed rounded box above the point, or below it when there
 * is no room, shifted sideways to stay within the chart width. It finally renders the rows inside
 * that box.
 */
package com.welrolor.lianlian.np.component.chart;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.welrolor.lianlian.np.R;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.SizeUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 点击折线点显示之上的布局
 */
public class LineChartMarkView extends MarkerView {
    private static final String TAG = "LineChartMarkView";

    /**
     * Rasterized once in the constructor. Its size is cached so draw can centre it on the point
     * and reserve half its height as clearance.
     */
    private Bitmap bitmapForDot;
    private int bitmapWidth;
    private int bitmapHeight;

    private ValueFormatter valueFormatter;
    /**
     * Field initializers run after the MarkerView constructor, so getResources is available to
     * dp2px here.
     */
    private final int ARROW_HEIGHT = dp2px(10);//指向坐标点的箭头的高度
    private final int ARROW_WIDTH = dp2px(15);

    private final float ARROW_OFFSET = dp2px(2);//屏幕边界的偏移量，marker对屏幕的左右固定最小偏移量
    private final float BG_CORNER = dp2px(3);//背景圆角大小

    private LinearLayout llContent;
    private TextView tvDate;

    public LineChartMarkView(Context context, ValueFormatter valueFormatter) {
        super(context, R.layout.layout_line_chart_marker_view);
        this.valueFormatter = valueFormatter;
        this.llContent = findViewById(R.id.ll_content);
        tvDate = findViewById(R.id.tv_date);

        // The point icon is converted to a bitmap once, so each draw only has to blit it.
        bitmapForDot = getBitmap(context, R.drawable.ic_brightness_curve_point);
        bitmapWidth = bitmapForDot.getWidth();
        bitmapHeight = bitmapForDot.getHeight();
    }

    //vector 2 bitmap
    private static Bitmap getBitmap(Context mContext, int vectorDrawableId) {
        Bitmap bitmap = null;
        // From LOLLIPOP on the drawable is rasterized at its intrinsic size, which must be positive
        // for createBitmap. Older versions decode the resource as a plain bitmap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Drawable vectorDrawable = mContext.getDrawable(vectorDrawableId);
            // The bitmap takes the drawable's intrinsic size, which must be positive, and the
            // drawable is drawn across the whole canvas.
            bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(),
                    vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            vectorDrawable.draw(canvas);
        } else {
            bitmap = BitmapFactory.decodeResource(mContext.getResources(), vectorDrawableId);
        }
        return bitmap;
    }

    //vector 2 bitmap
    private static Bitmap getBitmap(Context mContext, Drawable vectorDrawable) {
        Bitmap bitmap = null;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(),
                    vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            vectorDrawable.draw(canvas);
        }
        return bitmap;
    }

    // 每次重绘界面上的MarkerView会调用此方法，这里将所点击的点的信息显示在llContent上
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        llContent.removeAllViews();
        // The cast requires each Entry's data to be a HashMap keyed by a color int with display
        // text as the value. Any other type throws ClassCastException, and null data fails at the
        // loop.
        HashMap<Integer, String> data = (HashMap<Integer, String>) e.getData();
        for (Map.Entry<Integer, String> entry : data.entrySet()) {
            // Each row is inflated without a parent, so llContent gives it default layout params
            // when it is added.
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_line_chart_mark, null);
            View vDot = itemView.findViewById(R.id.v_dot);
            TextView tvValue = itemView.findViewById(R.id.tv_value);

            // The map key doubles as the dot's color; for example, a line's color int produces a
            // dot in that color.
            vDot.setBackgroundColor(entry.getKey());
            tvValue.setText(entry.getValue());

            llContent.addView(itemView);

            //间距
            View vSpace = new View(getContext());
            // A 4dp spacer follows every row, including the last one.
            vSpace.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(4)));
            llContent.addView(vSpace);
        }
        //x轴
        tvDate.setText(valueFormatter.getFormattedValue((int) (e.getX())));

        // The base call measures and lays out the view. It must come after the rows are added so
        // getWidth and getHeight in draw reflect them.
        super.refreshContent(e, highlight);
    }

    /**
     * marker 水平居中于点击点，位于其上方
     */
    @Override
    public MPPointF getOffset() {
        // Used only by the base draw path, which runs when no chart is attached.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        // Without a chart reference the clamping width is unknown, so the base placement using
        // getOffset is used.
        Chart chart = getChartView();
        if (null == chart) {
            super.draw(canvas, posX, posY);
            return;
        }

        //画笔
        Paint prePaint = new Paint();
        prePaint.setStyle(Paint.Style.FILL);
        prePaint.setAntiAlias(true);
        prePaint.setColor(ResourceUtils.getColor(R.color.white));
        prePaint.setShadowLayer(10, 2, 2, ResourceUtils.getColor(R.color.black30));
        //画笔
        Paint mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
        mPaint.setColor(ResourceUtils.getColor(R.color.white));

        int width = getWidth();
        int height = getHeight();
        // The canvas state is saved so restoreToCount at the end undoes every translate below.
        int saveId = canvas.save();
        // translate to the correct position and draw
        canvas.translate(posX, posY);
        //draw bitmap
        canvas.drawBitmap(bitmapForDot, -bitmapWidth / 2.0f, -bitmapHeight / 2.0f, null);
        //draw mark background
        Path path = new Path();

        //上方空间不足，显示在点的下方
        if (posY < ARROW_HEIGHT + height + bitmapHeight / 2.0f) {
            // Space needed above the point is arrow height + box height + half the dot; with a
            // 100px box, 30px arrow and 24px dot, any posY under 142 flips the box below. This
            // shift puts the box's bottom that far down, so its top sits arrow plus half dot below
            // the point.
            canvas.translate(0, ARROW_HEIGHT + height + bitmapHeight / 2.0f);
            // Right clamp example: chart width 1000, box width 200 and posX 950 shift the box left
            // by 100-50=50, so it ends at the right edge. A point closer to the left than half the
            // box shifts right until the box starts at x=0.
            if (posX > (chart.getWidth() - width / 2.0f)) {
                canvas.translate(-(width / 2.0f - (chart.getWidth() - posX)), 0);
            } else if (posX > width / 2.0f) {
                //中间
            } else {
                canvas.translate(width / 2.0f - posX, 0);
            }

            RectF rectF = new RectF(-width / 2.0f, -height, width / 2.0f, 0);
            canvas.drawPath(path, mPaint);
            canvas.drawRoundRect(rectF, BG_CORNER, BG_CORNER, prePaint);
            // Moves the origin to the box's top-left corner so the view's own draw lands inside
            // the rounded rectangle.
            canvas.translate(-width / 2.0f, -height);
        } else {//显示在点的上方
            // Above the point, the box's top is placed height + arrow + half dot up, leaving arrow
            // plus half dot as the gap to the point.
            canvas.translate(0, -height - ARROW_HEIGHT - bitmapHeight / 2.0f);
            // Same horizontal clamping as the lower branch, with the left edge checked first.
            if (posX < width / 2.0f) {
                canvas.translate(width / 2.0f - posX, 0);
            } else if (posX > chart.getWidth() - width / 2.0f) {
                canvas.translate(-(width / 2.0f - (chart.getWidth() - posX)), 0);
            }
            RectF rectF = new RectF(-width / 2.0f, 0, width / 2.0f, height);
            canvas.drawPath(path, mPaint);
            canvas.drawRoundRect(rectF, BG_CORNER, BG_CORNER, prePaint);
            canvas.translate(-width / 2.0f, 0);
        }
        // View.draw renders the measured rows and date at the translated origin, on top of the
        // background.
        draw(canvas);
        canvas.restoreToCount(saveId);
    }


    private int dp2px(int dp) {
        // The result is truncated to int; for example, density 2.5 gives 25px for 10dp.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()));
    }
}
