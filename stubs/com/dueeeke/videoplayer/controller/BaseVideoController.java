// Stand-in for DKVideoPlayer 3.x (com.dueeeke), written for this project.
package com.dueeeke.videoplayer.controller;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.dueeeke.videoplayer.player.VideoView;

import java.util.ArrayList;
import java.util.List;

/**
 * The layer over the video holding the control components. A tap shows or hides the controls
 * (they hide by themselves after a few seconds of playing); while locked only the lock reacts.
 */
public abstract class BaseVideoController extends FrameLayout {
    private static final long HIDE_DELAY = 4000L;

    protected final List<IControlComponent> components = new ArrayList<>();
    private VideoView<?> videoView;
    private boolean showing;
    private boolean locked;
    private int playState = VideoView.STATE_IDLE;

    private final Runnable hideRunnable = this::hide;
    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            if (videoView != null && videoView.isPlaying()) {
                int duration = (int) videoView.getDuration(), position = (int) videoView.getCurrentPosition();
                for (IControlComponent c : components) c.setProgress(duration, position);
                postDelayed(this, 1000L);
            }
        }
    };

    public BaseVideoController(@NonNull Context context) {
        super(context);
        setClickable(true);
    }

    public void setMediaPlayer(VideoView<?> videoView) {
        this.videoView = videoView;
    }

    public VideoView<?> getVideoView() {
        return videoView;
    }

    /** Adds the components (their views on top of each other, in order). */
    public void addControlComponent(IControlComponent... parts) {
        for (IControlComponent c : parts) {
            if (c == null) continue;
            components.add(c);
            c.attach(this);
            addView(c.getView(), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            c.onPlayStateChanged(playState);
            c.onVisibilityChanged(showing);
        }
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        for (IControlComponent c : components) c.onLockStateChanged(locked);
        if (locked) hide();
        else show();
    }

    public boolean isShowing() {
        return showing;
    }

    public void show() {
        removeCallbacks(hideRunnable);
        if (!showing) {
            showing = true;
            for (IControlComponent c : components) c.onVisibilityChanged(true);
        }
        if (playState == VideoView.STATE_PLAYING) postDelayed(hideRunnable, HIDE_DELAY);
    }

    public void hide() {
        removeCallbacks(hideRunnable);
        if (showing) {
            showing = false;
            for (IControlComponent c : components) c.onVisibilityChanged(false);
        }
    }

    /** Called by the VideoView on each state change. */
    public void setPlayState(int state) {
        playState = state;
        for (IControlComponent c : components) c.onPlayStateChanged(state);
        removeCallbacks(progressRunnable);
        if (state == VideoView.STATE_PLAYING) {
            post(progressRunnable);
            if (showing) postDelayed(hideRunnable, HIDE_DELAY);
        } else if (state == VideoView.STATE_PAUSED || state == VideoView.STATE_PLAYBACK_COMPLETED) {
            show();
            removeCallbacks(hideRunnable);
        }
    }

    /** Called by the VideoView when it enters or leaves full screen. */
    public void onFullScreenChanged(boolean fullScreen) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && !locked) {
            if (showing) hide();
            else show();
        }
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(hideRunnable);
        removeCallbacks(progressRunnable);
        super.onDetachedFromWindow();
    }
}
