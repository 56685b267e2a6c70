/*
 * Reports the AudioPlayType to use when a headset plug event occurs.
 */
package com.welrolor.lianlian.np.iface;

import com.welrolor.lianlian.np.constant.AudioPlayType;

public interface OnHeadsetPlugListener {

    void onHeadsetPlug(AudioPlayType playType);
}
