// Stand-in for DKVideoPlayer 3.x (com.dueeeke), written for this project.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dueeeke.videoplayer.player.VideoView;

/**
 * Shown when the video has played to the end: a "replay" button.
 */
public class CompleteView extends BaseComponent {

    public CompleteView(@NonNull Context context) {
        super(context);
        setBackgroundColor(0x99000000);
        setVisibility(GONE);
        TextView replay = text("\u21BB 重新播放", 16);
        replay.setGravity(Gravity.CENTER);
        replay.setPadding(dp(16), dp(8), dp(16), dp(8));
        useId(replay, "iv_replay");
        replay.setOnClickListener(v -> {
            if (videoView() != null) videoView().replay();
        });
        addView(replay, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setClickable(true);
    }

    @Override
    public void onPlayStateChanged(int playState) {
        setVisibility(playState == VideoView.STATE_PLAYBACK_COMPLETED ? VISIBLE : GONE);
        if (playState == VideoView.STATE_PLAYBACK_COMPLETED) bringToFront();
    }
}
