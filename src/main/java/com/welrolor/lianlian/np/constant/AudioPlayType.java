/*
 * Lists the three audio output routes: Bluetooth, speaker and headset.
 */
package com.welrolor.lianlian.np.constant;

public enum AudioPlayType {
    BLUETOOTH,
    SPEAKER,
    HEADSET
}
