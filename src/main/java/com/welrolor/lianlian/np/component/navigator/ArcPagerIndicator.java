package com.welrolor.lianlian.np.component.navigator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.welrolor.utils.SizeUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

/**
 * A small smile-shaped arc under the selected tab, following the page as it is swiped.
 */
public class ArcPagerIndicator extends View implements IPagerIndicator {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arc = new RectF();
    private final List<PositionData> positions = new ArrayList<>();
    private final float arcWidth;
    private final float arcHeight;
    private final float yOffset;
    private float centerX;

    public ArcPagerIndicator(Context context) {
        super(context);
        arcWidth = SizeUtils.dp2px(16);
        arcHeight = SizeUtils.dp2px(6);
        yOffset = SizeUtils.dp2px(4);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(SizeUtils.dp2px(3));
        paint.setColor(Color.parseColor("#257EE2"));
    }

    /** The arc's colour. */
    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (positions.isEmpty()) {
            return;
        }
        float bottom = getHeight() - yOffset;
        arc.set(centerX - arcWidth / 2, bottom - 2 * arcHeight, centerX + arcWidth / 2, bottom);
        // the lower half of the oval: a smile
        canvas.drawArc(arc, 20, 140, false, paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (positions.isEmpty()) {
            return;
        }
        PositionData current = positions.get(Math.min(Math.max(position, 0), positions.size() - 1));
        PositionData next = positions.get(Math.min(Math.max(position + 1, 0), positions.size() - 1));
        float from = current.horizontalCenter();
        float to = next.horizontalCenter();
        centerX = from + (to - from) * positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        positions.clear();
        if (dataList != null) {
            positions.addAll(dataList);
        }
        if (!positions.isEmpty()) {
            centerX = positions.get(0).horizontalCenter();
        }
        invalidate();
    }
}
