/*
 * RecyclerView for XML layouts that sets itself up as a vertical linear list with a drawable
 * divider, so screens need no extra setup.
 */
package com.welrolor.lianlian.np.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrolor.lianlian.np.R;

public class MyRecyclerView extends RecyclerView {
    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(getContext()));
        addItemDecoration(getRecyclerViewDivider(R.drawable.divider_recycler_view));
    }

    public ItemDecoration getRecyclerViewDivider(int drawable) {
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        Drawable divider = ResourcesCompat.getDrawable(getContext().getResources(), drawable, null);
        // If the drawable cannot be resolved, the decoration keeps the default divider it takes
        // from the theme.
        if (divider != null)
            itemDecoration.setDrawable(divider);
        return itemDecoration;
    }
}
