// Stand-in for DKVideoPlayer 3.x (com.dueeeke), written for this project.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * The top bar shown with the controls: a back button (the app's id {@code back}) and the title.
 */
public class TitleView extends BaseComponent {
    private final LinearLayout bar;

    public TitleView(@NonNull Context context) {
        super(context);
        bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(dp(8), dp(8), dp(8), dp(8));
        bar.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{0x99000000, 0x00000000}));
        TextView back = text("\u2190", 22);
        back.setPadding(dp(8), 0, dp(12), 0);
        useId(back, "back");
        bar.addView(back);
        TextView title = text("", 16);
        useId(title, "title");
        bar.addView(title);
        bar.setVisibility(GONE);
        addView(bar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(56), Gravity.TOP));
    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {
        bar.setVisibility(isVisible ? VISIBLE : GONE);
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        if (isLocked) bar.setVisibility(GONE);
    }
}
