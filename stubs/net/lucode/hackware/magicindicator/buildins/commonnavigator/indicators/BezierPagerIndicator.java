// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), written for this project.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.Arrays;
import java.util.List;

/**
 * Two dots under the tabs joined by a curved neck: during a swipe one dot shrinks on the tab being
 * left while the other grows on the tab being entered. Colours step through the given colours.
 */
public class BezierPagerIndicator extends View implements IPagerIndicator {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float maxRadius;
    private final float minRadius;
    private List<Integer> colors;
    private List<PositionData> positions;
    private int position;
    private float offset;

    public BezierPagerIndicator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        maxRadius = 3.5f * density;
        minRadius = 2f * density;
    }

    public void setColors(Integer... colors) {
        this.colors = colors == null ? null : Arrays.asList(colors);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (positions == null || positions.isEmpty()) return;
        int i = Math.max(0, Math.min(position, positions.size() - 1));
        int j = Math.min(i + 1, positions.size() - 1);
        float x1 = positions.get(i).horizontalCenter(), x2 = positions.get(j).horizontalCenter();
        float leftX = x1 + (x2 - x1) * accelerate(offset);
        float rightX = x1 + (x2 - x1) * decelerate(offset);
        float leftR = maxRadius + (minRadius - maxRadius) * offset;
        float rightR = minRadius + (maxRadius - minRadius) * offset;
        float cy = getHeight() - maxRadius - getPaddingBottom();
        if (colors != null && !colors.isEmpty()) {
            paint.setColor(LinePagerIndicator.blend(colors.get(i % colors.size()), colors.get(j % colors.size()), offset));
        }
        canvas.drawCircle(leftX, cy, leftR, paint);
        canvas.drawCircle(rightX, cy, rightR, paint);
        path.reset();
        float midX = (leftX + rightX) / 2;
        path.moveTo(leftX, cy - leftR);
        path.quadTo(midX, cy, rightX, cy - rightR);
        path.lineTo(rightX, cy + rightR);
        path.quadTo(midX, cy, leftX, cy + leftR);
        path.close();
        canvas.drawPath(path, paint);
    }

    private static float accelerate(float f) {
        return f * f;
    }

    private static float decelerate(float f) {
        return 1f - (1f - f) * (1f - f);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.offset = positionOffset;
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
        this.positions = dataList;
        invalidate();
    }
}
