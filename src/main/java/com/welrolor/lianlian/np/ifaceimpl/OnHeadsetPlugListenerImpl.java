package com.welrolor.lianlian.np.ifaceimpl;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.util.Log;

import com.welrolor.context.AppContext;
import com.welrolor.lianlian.np.constant.AudioPlayType;
import com.welrolor.lianlian.np.iface.OnHeadsetPlugListener;
import com.welrolor.lianlian.np.manager.HardWareManager;

/**
 * Tells one listener when a headset is plugged in or out (wired, or Bluetooth connected or
 * disconnected): it then gets the output to use now (HardWareManager.checkOutPutDeviceType). The
 * receiver is registered on the Application the first time a listener is set; setting null stops
 * the reports.
 */
public class OnHeadsetPlugListenerImpl extends BroadcastReceiver {

    private static final String TAG = "HeadsetPlugListener";

    private static OnHeadsetPlugListener listener;
    private static OnHeadsetPlugListenerImpl receiver;

    public static synchronized void setOnHeadsetPlugListener(OnHeadsetPlugListener onHeadsetPlugListener) {
        listener = onHeadsetPlugListener;
        if (onHeadsetPlugListener != null && receiver == null) {
            Context context = AppContext.getAppContext();
            if (context == null) {
                return;
            }
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_HEADSET_PLUG);
            filter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
            filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
            filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
            filter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
            receiver = new OnHeadsetPlugListenerImpl();
            context.registerReceiver(receiver, filter);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        OnHeadsetPlugListener current;
        synchronized (OnHeadsetPlugListenerImpl.class) {
            current = listener;
        }
        if (current == null || intent == null) {
            return;
        }
        AudioPlayType type;
        if (Intent.ACTION_HEADSET_PLUG.equals(intent.getAction())
                && intent.getIntExtra("state", 0) == 1) {
            type = AudioPlayType.HEADSET;
        } else if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
            // the headset is being removed: the sound would come out of the loudspeaker
            type = AudioPlayType.SPEAKER;
        } else {
            type = HardWareManager.checkOutPutDeviceType();
        }
        Log.d(TAG, "onReceive: " + intent.getAction() + " -> " + type);
        current.onHeadsetPlug(type);
    }
}
