package com.welrolor.lianlian.np.manager;

import android.content.Context;
import android.media.AudioManager;

import com.welrolor.lianlian.np.constant.AudioPlayType;

/**
 * Switches the sound of a call between the earpiece, the loudspeaker and a headset.
 */
public class MyAudioManager {

    private static volatile MyAudioManager instance;

    private final AudioManager audioManager;

    private MyAudioManager(Context context) {
        audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    public static MyAudioManager getAudioManager(Context context) {
        if (instance == null) {
            synchronized (MyAudioManager.class) {
                if (instance == null) {
                    instance = new MyAudioManager(context);
                }
            }
        }
        return instance;
    }

    /** Call sound from the loudspeaker. */
    public void changeToSpeaker() {
        if (audioManager == null) {
            return;
        }
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        stopSco();
        audioManager.setSpeakerphoneOn(true);
    }

    /** Call sound from the earpiece. */
    public void changeToReceiver() {
        if (audioManager == null) {
            return;
        }
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        stopSco();
        audioManager.setSpeakerphoneOn(false);
    }

    /**
     * Call sound from the connected headset: a Bluetooth one over SCO, a wired one by turning the
     * loudspeaker off (the system then routes to the headset).
     */
    public void changeToHeadset() {
        if (audioManager == null) {
            return;
        }
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        audioManager.setSpeakerphoneOn(false);
        if (HardWareManager.checkOutPutDeviceType() == AudioPlayType.BLUETOOTH) {
            audioManager.startBluetoothSco();
            audioManager.setBluetoothScoOn(true);
        } else {
            stopSco();
        }
    }

    private void stopSco() {
        if (audioManager.isBluetoothScoOn()) {
            audioManager.setBluetoothScoOn(false);
            audioManager.stopBluetoothSco();
        }
    }
}
