/*
 * Single callback reporting a player state change as an int.
 */
package com.welrolor.lianlian.np.iface;

public interface IPlayerViewController {

    void onPlayerStateChanged(int state);
}
