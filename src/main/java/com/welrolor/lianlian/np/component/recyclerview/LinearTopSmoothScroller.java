/*
 * Smooth-scrolls a RecyclerView so that the target item ends with its top edge aligned to the top
 * of the list, whatever the scroll direction.
 */
package com.welrolor.lianlian.np.component.recyclerview;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class LinearTopSmoothScroller extends LinearSmoothScroller {

    public LinearTopSmoothScroller(Context context) {
        super(context);
    }

    @Override
    protected int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }

}
