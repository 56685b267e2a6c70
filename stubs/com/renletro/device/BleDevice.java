/*
 * Stand-in for the ID-card / SIM-card reader SDK (vendor "Sunrise", not served), written for this
 * project from what src/main/java/sunrise and com/renletro call.
 */
package com.renletro.device;

import android.bluetooth.BluetoothDevice;

/** A Bluetooth LE device by its MAC address, with the Android device when one is known. */
public class BleDevice {

    private final BluetoothDevice device;
    private final String mac;

    public BleDevice(BluetoothDevice device, String mac) {
        this.device = device;
        this.mac = mac;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public String getMac() {
        return mac;
    }
}
