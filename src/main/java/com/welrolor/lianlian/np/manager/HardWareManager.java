package com.welrolor.lianlian.np.manager;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Build;

import com.welrolor.context.AppContext;
import com.welrolor.lianlian.np.constant.AudioPlayType;

/**
 * What audio outputs the phone has right now.
 */
public final class HardWareManager {

    private HardWareManager() {
    }

    private static AudioManager audioManager() {
        Context context = AppContext.getAppContext();
        return context == null ? null : (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * The output a call should use by default: BLUETOOTH when a Bluetooth headset is connected,
     * HEADSET when a wired one is plugged in, otherwise SPEAKER (the phone's own output).
     */
    public static AudioPlayType checkOutPutDeviceType() {
        AudioManager am = audioManager();
        if (am == null) {
            return AudioPlayType.SPEAKER;
        }
        boolean bluetooth = false;
        boolean wired = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (AudioDeviceInfo device : am.getDevices(AudioManager.GET_DEVICES_OUTPUTS)) {
                switch (device.getType()) {
                    case AudioDeviceInfo.TYPE_BLUETOOTH_SCO:
                    case AudioDeviceInfo.TYPE_BLUETOOTH_A2DP:
                        bluetooth = true;
                        break;
                    case AudioDeviceInfo.TYPE_WIRED_HEADSET:
                    case AudioDeviceInfo.TYPE_WIRED_HEADPHONES:
                    case AudioDeviceInfo.TYPE_USB_HEADSET:
                        wired = true;
                        break;
                    default:
                        break;
                }
            }
        } else {
            bluetooth = am.isBluetoothA2dpOn() || am.isBluetoothScoOn();
            wired = am.isWiredHeadsetOn();
        }
        if (bluetooth) {
            return AudioPlayType.BLUETOOTH;
        }
        if (wired) {
            return AudioPlayType.HEADSET;
        }
        return AudioPlayType.SPEAKER;
    }

    /**
     * Whether a wired or Bluetooth headset is connected.
     */
    public static boolean checkHeadsetPlug() {
        AudioPlayType type = checkOutPutDeviceType();
        return type == AudioPlayType.BLUETOOTH || type == AudioPlayType.HEADSET;
    }
}
