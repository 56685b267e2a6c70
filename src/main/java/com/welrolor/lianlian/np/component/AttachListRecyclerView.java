/*
 * A VerticalRecyclerView that always gets a LinearLayoutManager and draws no divider.
 */
package com.welrolor.lianlian.np.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lxj.xpopup.widget.VerticalRecyclerView;

public class AttachListRecyclerView extends VerticalRecyclerView {

    /**
     * The one- and two-argument constructors pass null attributes and style 0 down the chain, so
     * every construction path reaches the three-argument constructor.
     */
    public AttachListRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public AttachListRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AttachListRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs after super, so this layout manager is the one in place once construction finishes.
        this.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * No divider is drawn.
     */
    @Override
    public void setupDivider(Boolean showDivider) {

    }
}
