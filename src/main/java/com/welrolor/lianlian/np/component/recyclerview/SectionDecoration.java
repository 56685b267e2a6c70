/*
 * Draws grouped-list headers for a vertical RecyclerView. A GroupListener maps each adapter
 * position to a group name, and getItemOffsets reserves mHeight pixels above the first item of
 * each group. onDraw paints a thin line over each visible child's top. onDrawOver paints a white
 * header band with the group name, pinned to the top of the list. Group boundaries come from
 * comparing the names of neighbouring positions, so the listener is called many times during
 * layout and drawing and should give the same name for the same position. Items whose name is
 * empty get no reserved space.
 */
package com.welrolor.lianlian.np.component.recyclerview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welrolor.lianlian.np.R;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.SizeUtils;

/**
 *   Description： 分组头布局
 */
public class SectionDecoration extends RecyclerView.ItemDecoration {

    private static final String TAG = "SectionDecoration";
    /**
     * Header band height in pixels, used both as the top offset reserved in getItemOffsets and as
     * the height of the band drawn in onDrawOver.
     */
    private final int mHeight;
    private final GroupListener mListener;
    /**
     * One paint serves both the white band and the grey lines, so each draw sets the color it
     * needs first.
     */
    private final Paint mGroupPaint;
    private final Paint mTextPaint;

    public interface GroupListener {
        /**
         * 获取分组组名
         * @param position 列表序号
         */
        String groupName(int position);
    }

    public SectionDecoration(int height, @NonNull GroupListener listener) {
        mHeight = height;
        mListener = listener;
        mGroupPaint = new Paint();
        mGroupPaint.setAntiAlias(true);
        mGroupPaint.setColor(ResourceUtils.getColor(R.color.white));
        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextSize(SizeUtils.dp2px(10));
        mTextPaint.setColor(ResourceUtils.getColor(R.color.textColor5F646F));
    }

    /**
     * 绘制分割线
     *
     * @param c      画布对象
     * @param parent RecyclerView
     * @param state  当前状态
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        final int left = 0;
        final int right = parent.getWidth();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            //在getItemOffsets()方法中设置了顶部偏移，因此，
            // 通过获取每个子view布局顶部的y轴坐标，即可在该处绘制分割线
            int top = parent.getChildAt(i).getTop();
            mGroupPaint.setColor(ResourceUtils.getColor(R.color.lineColor));
            // The line is 1 pixel tall, sits just above the child's top edge, and is inset 16dp on
            // the left and 34dp on the right.
            c.drawRect(left + SizeUtils.dp2px(16), top - 1,
                    right - SizeUtils.dp2px(34), top, mGroupPaint);
        }
    }
    /**
     * 绘制装饰
     *
     * @param c      画布对象
     * @param parent RecyclerView
     * @param state  当前状态
     */
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        final int itemCount = state.getItemCount();
        final int childCount = parent.getChildCount();
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        // Holds the group name of the previous visible child, so only the first visible child of
        // each group draws a header.
        String preGroupName = null;
        for (int i = 0; i < childCount; i++) {
            //分别获取childView及其坐标和当前索引
            final View childView = parent.getChildAt(i);
            final int position = parent.getChildAdapterPosition(childView);
            String groupName = getGroupName(position);
            //如果组名为空则不绘制
            if (groupName == null
                    //如果前一个组名与当前组名相同则不绘制
                    || TextUtils.equals(groupName, preGroupName)) {
                preGroupName = groupName;
                continue;
            }
            preGroupName = groupName;
            //获取childView底部和顶部坐标以及布局参数
            int viewBottom = childView.getBottom();
            // Clamping to at least mHeight keeps the band pinned at the top. For a first child
            // scrolled to top -50 with mHeight 40, top becomes 40 and the band covers 0 to 40.
            float top = Math.max(mHeight, childView.getTop());
            //下一项不属于同一组时，判断此组底部与item之间的最小距离，使之悬浮
            int next = position + 1;
            // When the next position belongs to another group and this child's bottom is above the
            // band's bottom, the band follows that bottom upward. For example, viewBottom 25 with
            // mHeight 40 gives a band from -15 to 25, so the next group pushes it off the screen.
            if (next < itemCount && !groupName.equals(getGroupName(next))) {
                if (viewBottom < top) {
                    top = viewBottom;
                }
            }
            //实现分组悬浮的效果在于绘制一个悬浮框贴于顶部, 并绘制分组名称
            mGroupPaint.setColor(ResourceUtils.getColor(R.color.white));
            c.drawRect(left, top - mHeight, right, top, mGroupPaint);
            mGroupPaint.setColor(ResourceUtils.getColor(R.color.lineColor));

            c.drawRect(left, top - 1, right - SizeUtils.dp2px(34), top, mGroupPaint);

            Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
            // Baseline that centres the text in the band. With mHeight 30, metrics.top -10 and
            // metrics.bottom 3, offsetY is top - 8.5 - 3, which puts the glyph box from top-21.5
            // to top-8.5, centred on top-15.
            float offsetY = top - ((mHeight - (metrics.bottom - metrics.top)) / 2) - metrics.bottom;
            c.drawText(groupName,  left + SizeUtils.dp2px(16), offsetY, mTextPaint);
        }
    }

    /**
     * 获取GetItemOffsets
     * 在Item view测量之前被调用
     *
     * @param outRect RecyclerView的rect
     * @param view    对应的itemView
     * @param parent  RecyclerView
     * @param state   当前状态
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        String groupName = mListener != null ? mListener.groupName(position) : "";
        if (TextUtils.isEmpty(groupName)) {
            return;
        }
        //每组第一项顶部空出高度，用于绘制分组头
        if (firstInGroup(position)) {
            outRect.top = mHeight;
        }
    }

    /**
     * 是不是当前分组的第一个
     *
     * @param position 列表序号
     */
    private boolean firstInGroup(int position) {
        // Position 0 always starts a group. Any other position starts one when its name differs
        // from the previous position's name; TextUtils.equals treats two null names as equal.
        if (position == 0) {
            return true;
        } else {
            //当前view的group name
            String prev = getGroupName(position - 1);
            String current = getGroupName(position);
            return !TextUtils.equals(prev, current);
        }
    }

    /**
     * 获取组名
     *
     * @param position 列表序号
     */
    private String getGroupName(int position) {
        if (mListener == null) {
            return "";
        } else {
            return mListener.groupName(position);
        }
    }

}
