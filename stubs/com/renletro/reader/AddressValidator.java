/*
 * Stand-in for the ID-card / SIM-card reader SDK (vendor "Sunrise", not served), written for this
 * project from what src/main/java/sunrise and com/renletro call.
 */
package com.renletro.reader;

import android.bluetooth.BluetoothAdapter;

/** Checks a reader's Bluetooth MAC address ("00:11:22:AA:BB:CC", upper-case hex). */
public final class AddressValidator {

    private AddressValidator() {
    }

    public static boolean isInvalid(String address) {
        return address == null || !BluetoothAdapter.checkBluetoothAddress(address);
    }
}
