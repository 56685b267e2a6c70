// Stand-in for DKVideoPlayer 3.x (com.dueeeke), written for this project.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.util.PlayerUtils;

/**
 * Gestures over the video: a sideways drag seeks (the target time shows in the middle while
 * dragging), a double tap plays or pauses, a single tap shows or hides the controls.
 */
public class GestureView extends BaseComponent {
    private final TextView center;
    private final GestureDetector detector;
    private boolean seeking;
    private long seekTarget;
    private boolean locked;

    public GestureView(@NonNull Context context) {
        super(context);
        center = text("", 18);
        center.setBackgroundColor(0x99000000);
        center.setPadding(dp(12), dp(8), dp(12), dp(8));
        center.setVisibility(GONE);
        addView(center, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (controller != null) {
                    if (controller.isShowing()) controller.hide();
                    else controller.show();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (videoView() != null) videoView().togglePlay();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                VideoView<?> vv = videoView();
                if (vv == null || e1 == null || vv.getDuration() <= 0) return false;
                float moved = e2.getX() - e1.getX();
                if (!seeking && Math.abs(moved) < Math.abs(e2.getY() - e1.getY())) return false;
                if (!seeking) {
                    seeking = true;
                    seekTarget = vv.getCurrentPosition();
                }
                long duration = vv.getDuration();
                long delta = (long) (-dx / Math.max(1, getWidth()) * Math.min(duration, 120_000L));
                seekTarget = Math.max(0, Math.min(duration, seekTarget + delta));
                center.setText(PlayerUtils.stringForTime((int) seekTarget) + " / " + PlayerUtils.stringForTime((int) duration));
                center.setVisibility(VISIBLE);
                return true;
            }
        });
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        locked = isLocked;
    }

    @Override
    public void onPlayStateChanged(int playState) {
        setVisibility(playState == VideoView.STATE_IDLE || playState == VideoView.STATE_ERROR
                || playState == VideoView.STATE_PLAYBACK_COMPLETED ? GONE : VISIBLE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) return false;
        boolean handled = detector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && seeking) {
            seeking = false;
            center.setVisibility(GONE);
            if (videoView() != null) videoView().seekTo(seekTarget);
        }
        return handled || super.onTouchEvent(event);
    }
}
