// Stand-in for DKVideoPlayer 3.x (com.dueeeke), written for this project.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.util.PlayerUtils;

/**
 * The bottom bar shown with the controls: play/pause, the position, a seek bar, the duration (the
 * app's id {@code total_time}, in a LinearLayout) and a full-screen button (the app's id
 * {@code fullscreen}).
 */
public class VodControlView extends BaseComponent {
    private final LinearLayout bar;
    private final TextView play;
    private final TextView currTime;
    private final TextView totalTime;
    private final SeekBar seekBar;
    private boolean dragging;

    public VodControlView(@NonNull Context context) {
        super(context);
        bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(dp(8), 0, dp(8), 0);
        bar.setBackground(new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{0x99000000, 0x00000000}));

        play = text("\u25B6", 18);
        play.setPadding(dp(8), 0, dp(8), 0);
        useId(play, "iv_play");
        play.setOnClickListener(v -> {
            if (videoView() != null) videoView().togglePlay();
        });
        bar.addView(play);

        currTime = text("00:00", 12);
        useId(currTime, "curr_time");
        bar.addView(currTime);

        seekBar = new SeekBar(context);
        useId(seekBar, "seekBar");
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar s, int progress, boolean fromUser) {
                if (fromUser) currTime.setText(PlayerUtils.stringForTime(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar s) {
                dragging = true;
                if (controller != null) controller.show();
            }

            @Override
            public void onStopTrackingTouch(SeekBar s) {
                dragging = false;
                if (videoView() != null) videoView().seekTo(s.getProgress());
            }
        });
        bar.addView(seekBar, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        totalTime = text("00:00", 12);
        useId(totalTime, "total_time");
        bar.addView(totalTime, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView fullscreen = text("\u26F6", 18);
        fullscreen.setPadding(dp(8), 0, dp(8), 0);
        useId(fullscreen, "fullscreen");
        fullscreen.setOnClickListener(v -> {
            VideoView<?> vv = videoView();
            if (vv == null) return;
            if (vv.isFullScreen()) vv.stopFullScreen();
            else vv.startFullScreen();
        });
        bar.addView(fullscreen);

        bar.setVisibility(GONE);
        addView(bar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48), Gravity.BOTTOM));
    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {
        bar.setVisibility(isVisible ? VISIBLE : GONE);
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        if (isLocked) bar.setVisibility(GONE);
    }

    @Override
    public void onPlayStateChanged(int playState) {
        play.setText(playState == VideoView.STATE_PLAYING ? "\u275A\u275A" : "\u25B6");
        if (playState == VideoView.STATE_IDLE) {
            seekBar.setProgress(0);
            currTime.setText(PlayerUtils.stringForTime(0));
        }
    }

    @Override
    public void setProgress(int duration, int position) {
        if (dragging) return;
        seekBar.setMax(Math.max(0, duration));
        seekBar.setProgress(position);
        currTime.setText(PlayerUtils.stringForTime(position));
        totalTime.setText(PlayerUtils.stringForTime(duration));
    }
}
