// Stand-in for DKVideoPlayer 3.x (com.dueeeke), written for this project.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dueeeke.videoplayer.player.VideoView;

/**
 * Shown when the video cannot be played: a message and a "retry" button.
 */
public class ErrorView extends BaseComponent {

    public ErrorView(@NonNull Context context) {
        super(context);
        setBackgroundColor(0xCC000000);
        setVisibility(GONE);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        TextView message = text("视频播放异常", 14);
        useId(message, "message");
        box.addView(message);
        TextView retry = text("点此重试", 14);
        retry.setPadding(dp(16), dp(8), dp(16), dp(8));
        useId(retry, "status_btn");
        retry.setOnClickListener(v -> {
            setVisibility(GONE);
            if (videoView() != null) videoView().replay();
        });
        box.addView(retry);
        addView(box, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setClickable(true);
    }

    @Override
    public void onPlayStateChanged(int playState) {
        setVisibility(playState == VideoView.STATE_ERROR ? VISIBLE : GONE);
        if (playState == VideoView.STATE_ERROR) bringToFront();
    }
}
