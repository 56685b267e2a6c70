// Stand-in for DKVideoPlayer 3.x (com.dueeeke), written for this project.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.view.Surface;

/**
 * A media engine the VideoView plays through.
 */
public abstract class AbstractPlayer {
    /** What the engine reports back. */
    public interface PlayerEventListener {
        void onPrepared();

        void onCompletion();

        void onError();

        void onVideoSizeChanged(int width, int height);
    }

    protected PlayerEventListener eventListener;

    public void setPlayerEventListener(PlayerEventListener listener) {
        this.eventListener = listener;
    }

    public abstract void setDataSource(Context context, String url) throws Exception;

    public abstract void prepareAsync();

    public abstract void start();

    public abstract void pause();

    public abstract void seekTo(long time);

    public abstract void release();

    public abstract long getCurrentPosition();

    public abstract long getDuration();

    public abstract boolean isPlaying();

    public abstract void setSurface(Surface surface);
}
