// Stand-in for DKVideoPlayer 3.x (com.dueeeke), written for this project.
package com.dueeeke.videoplayer.controller;

import android.view.View;

/**
 * A part of the controls (title bar, bottom bar, state views...). The controller tells it the
 * player's state, the progress and whether the controls are shown.
 */
public interface IControlComponent {
    void attach(BaseVideoController controller);

    View getView();

    /** The controls were shown (true) or hidden. */
    void onVisibilityChanged(boolean isVisible);

    /** One of the VideoView.STATE_ values. */
    void onPlayStateChanged(int playState);

    /** Duration and position in ms, about once a second while playing. */
    void setProgress(int duration, int position);

    void onLockStateChanged(boolean isLocked);
}
