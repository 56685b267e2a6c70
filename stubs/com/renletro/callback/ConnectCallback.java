/*
 * Stand-in for the ID-card / SIM-card reader SDK (vendor "Sunrise", not served), written for this
 * project from what src/main/java/sunrise and com/renletro call.
 */
package com.renletro.callback;

import android.bluetooth.BluetoothGatt;

import com.renletro.device.BleDevice;
import com.renletro.exception.BleException;

/** Progress of a Bluetooth LE connection. */
public interface ConnectCallback {
    void onStartConnect();

    void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status);

    void onConnectFail(BleDevice bleDevice, BleException exception);

    void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status);
}
