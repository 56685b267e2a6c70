// Stand-in for DKVideoPlayer 3.x (com.dueeeke), written for this project.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dueeeke.videoplayer.player.VideoView;

/**
 * Shown before playing: a start button while idle, a spinner while the video is being prepared.
 */
public class PrepareView extends BaseComponent {
    private final TextView startPlay;
    private final ProgressBar loading;

    public PrepareView(@NonNull Context context) {
        super(context);
        startPlay = text("\u25B6", 40);
        useId(startPlay, "start_play");
        startPlay.setOnClickListener(v -> {
            if (videoView() != null) videoView().start();
        });
        addView(startPlay, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        loading = new ProgressBar(context);
        useId(loading, "loading");
        loading.setVisibility(GONE);
        addView(loading, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case VideoView.STATE_IDLE:
                setVisibility(VISIBLE);
                startPlay.setVisibility(VISIBLE);
                loading.setVisibility(GONE);
                break;
            case VideoView.STATE_PREPARING:
                setVisibility(VISIBLE);
                startPlay.setVisibility(GONE);
                loading.setVisibility(VISIBLE);
                break;
            default:
                setVisibility(GONE);
                break;
        }
    }
}
