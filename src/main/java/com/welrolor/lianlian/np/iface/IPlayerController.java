/*
 * Callbacks for driving playback: play, resume, pause, stop and seek.
 */
package com.welrolor.lianlian.np.iface;

public interface IPlayerController {

    void onPlay();

    void onResume();

    void onPause();

    void onStop();

    void onSeekTo(int progress);

}
