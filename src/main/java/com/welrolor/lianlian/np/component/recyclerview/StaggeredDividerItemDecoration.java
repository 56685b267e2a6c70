/*
 * Spaces out items laid out by a StaggeredGridLayoutManager. Each item gets space pixels below it.
 * Items whose span index is odd also get space pixels on their left, while even-index spans stay
 * flush with the left edge.
 */
package com.welrolor.lianlian.np.component.recyclerview;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class StaggeredDividerItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount = 2;
    private int space;

    public StaggeredDividerItemDecoration(@NonNull Context context, int spanCount, int space) {
        this.spanCount = spanCount;
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The cast requires the view to be laid out by a StaggeredGridLayoutManager; any other
        // layout params throw a ClassCastException.
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        if (layoutParams.getSpanIndex() % 2 == 0) {
            outRect.left = 0;
        } else {
            outRect.left = space;
        }
        outRect.bottom = space;
    }
}
