// Stand-in for XPopup 2.x (com.lxj.xpopup), written for this project.
package com.lxj.xpopup.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical list for popups. The list popups call {@link #setupDivider(Boolean)} with the dark
 * theme flag to draw thin lines between rows; a subclass may override it to draw none.
 */
public class VerticalRecyclerView extends RecyclerView {
    private DividerItemDecoration divider;

    public VerticalRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public VerticalRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    }

    /** Draws a one-pixel line between rows, light or dark after the theme. */
    public void setupDivider(Boolean isDarkTheme) {
        if (divider != null) removeItemDecoration(divider);
        divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        ColorDrawable line = new ColorDrawable(Boolean.TRUE.equals(isDarkTheme) ? Color.parseColor("#444444") : Color.parseColor("#EEEEEE")) {
            @Override
            public int getIntrinsicHeight() {
                return 1;
            }
        };
        divider.setDrawable(line);
        addItemDecoration(divider);
    }
}
