/*
 * A vertical list view that installs its own LinearLayoutManager and adds a divider between items
 * unless the showDivider XML attribute is false. getRecyclerViewDivider builds that divider from a
 * drawable resource, and callers can use it to build dividers from other drawables too.
 */
package com.welrolor.lianlian.np.component.recyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrolor.lianlian.np.R;

public class MyRecyclerView extends RecyclerView {
    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(getContext()));

        // The TypedArray is a pooled resource, so it must be released with recycle() once its
        // values are read, as done below.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyRecyclerView);

        // 第一个属性控制是否显示分割线，默认显示
        if (typedArray.getBoolean(R.styleable.MyRecyclerView_showDivider, true)) {
            addItemDecoration(getRecyclerViewDivider(R.drawable.divider_recycler_view));
        }

        typedArray.recycle();
    }

    /**
     * 垂直方向RecyclerView自定义分割线
     *
     * @param divider drawable分割线
     * @return DividerItemDecoration
     */
    public ItemDecoration getRecyclerViewDivider(@DrawableRes int divider) {
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        // If the resource yields no drawable, the decoration keeps its default divider from the
        // theme instead of being left without one.
        Drawable drawable = ResourcesCompat.getDrawable(getContext().getResources(), divider, null);
        if (drawable != null) {
            dividerItemDecoration.setDrawable(drawable);
        }
        return dividerItemDecoration;
    }
}
