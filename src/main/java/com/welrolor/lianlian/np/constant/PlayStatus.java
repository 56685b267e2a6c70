/*
 * Playback state of a recording: playing, paused or stopped.
 */
package com.welrolor.lianlian.np.constant;

public enum PlayStatus {
    PLAYING, PAUSE, STOP
}
