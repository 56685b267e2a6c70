// Stand-in for DKVideoPlayer 3.x (com.dueeeke), written for this project.
package com.dueeeke.videocontroller;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.util.PlayerUtils;

/**
 * The usual controls: the added components plus a lock button on the left edge (shown with the
 * controls in full screen). While locked the controls stay hidden and only the lock reacts.
 */
public class StandardVideoController extends BaseVideoController {
    private final TextView lockButton;
    private boolean fullScreen;

    public StandardVideoController(@NonNull Context context) {
        super(context);
        lockButton = new TextView(context);
        lockButton.setText("\uD83D\uDD13");
        lockButton.setTextColor(Color.WHITE);
        lockButton.setGravity(Gravity.CENTER);
        GradientDrawable bg = new GradientDrawable();
        bg.setShape(GradientDrawable.OVAL);
        bg.setColor(0x66000000);
        lockButton.setBackground(bg);
        int size = PlayerUtils.dp2px(context, 40);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size, size, Gravity.START | Gravity.CENTER_VERTICAL);
        lp.leftMargin = PlayerUtils.dp2px(context, 16);
        lockButton.setVisibility(View.GONE);
        lockButton.setOnClickListener(v -> {
            setLocked(!isLocked());
            lockButton.setText(isLocked() ? "\uD83D\uDD12" : "\uD83D\uDD13");
            lockButton.setVisibility(View.VISIBLE);
        });
        addView(lockButton, lp);
    }

    @Override
    public void addControlComponent(com.dueeeke.videoplayer.controller.IControlComponent... parts) {
        super.addControlComponent(parts);
        lockButton.bringToFront();
    }

    @Override
    public void show() {
        super.show();
        if (fullScreen) lockButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hide() {
        super.hide();
        if (!isLocked()) lockButton.setVisibility(View.GONE);
    }

    @Override
    public void onFullScreenChanged(boolean fullScreen) {
        this.fullScreen = fullScreen;
        lockButton.setVisibility(fullScreen && isShowing() ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onTouchEvent(android.view.MotionEvent event) {
        if (isLocked() && event.getActionMasked() == android.view.MotionEvent.ACTION_UP) {
            // a tap while locked only brings the lock button back
            lockButton.setVisibility(View.VISIBLE);
            return true;
        }
        return super.onTouchEvent(event);
    }
}
