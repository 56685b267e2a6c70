/*
 * Stand-in for the ID-card / SIM-card reader SDK (vendor "Sunrise", not served), written for this
 * project from what src/main/java/sunrise and com/renletro call.
 * This build reaches no reader device: connecting reports that none could be reached, and the
 * operations that need a connection report that there is none.
 */
package com.renletro.ble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.pm.PackageManager;

import com.renletro.callback.ConnectCallback;
import com.renletro.callback.MtuCallback;
import com.renletro.callback.NotifyCallback;
import com.renletro.callback.WriteCallback;
import com.renletro.device.BleDevice;
import com.renletro.exception.BleException;

/** Bluetooth LE link to the card reader. */
public class BleManager {

    private static final BleManager INSTANCE = new BleManager();

    private Application application;

    private BleManager() {
    }

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
    }

    /** Whether the device has Bluetooth LE and an adapter. */
    public boolean isSupportBle() {
        return application != null
                && application.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)
                && BluetoothAdapter.getDefaultAdapter() != null;
    }

    /** Reports the start, then that no reader device could be reached at mac. */
    public void connect(String mac, ConnectCallback callback) {
        BluetoothDevice device = null;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null && BluetoothAdapter.checkBluetoothAddress(mac)) {
            device = adapter.getRemoteDevice(mac);
        }
        callback.onStartConnect();
        callback.onConnectFail(new BleDevice(device, mac),
                new BleException(BleException.ERROR_CODE_NO_DEVICE, "no reader device at " + mac));
    }

    public void setMtu(BleDevice device, int mtu, MtuCallback callback) {
        callback.onSetMtuFailure(notConnected());
    }

    public void notify(BleDevice device, String serviceUuid, String characteristicUuid, NotifyCallback callback) {
        callback.onNotifyFailure(notConnected());
    }

    public void write(BleDevice device, String serviceUuid, String characteristicUuid, byte[] data,
                      boolean split, WriteCallback callback) {
        callback.onWriteFailure(notConnected());
    }

    /** Nothing is connected, so there is no notification to stop. */
    public void stopNotify(BleDevice device, String serviceUuid, String characteristicUuid) {
    }

    /** Nothing is connected, so there is nothing to disconnect. */
    public void disconnectAll() {
    }

    private static BleException notConnected() {
        return new BleException(BleException.ERROR_CODE_NOT_CONNECTED, "no reader device connected");
    }
}
