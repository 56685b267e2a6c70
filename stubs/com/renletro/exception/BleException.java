/*
 * Stand-in for the ID-card / SIM-card reader SDK (vendor "Sunrise", not served), written for this
 * project from what src/main/java/sunrise and com/renletro call.
 */
package com.renletro.exception;

/** A failed Bluetooth LE operation: a code and a description. */
public class BleException {

    /** No reader device could be reached. */
    public static final int ERROR_CODE_NO_DEVICE = 100;
    /** The operation needs a connected device. */
    public static final int ERROR_CODE_NOT_CONNECTED = 101;

    private final int code;
    private final String description;

    public BleException(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "BleException{code=" + code + ", description='" + description + "'}";
    }
}
