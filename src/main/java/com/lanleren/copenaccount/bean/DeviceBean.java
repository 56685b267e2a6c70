package com.lanleren.copenaccount.bean;

/**
 * A card reader registered to the clerk: its device number, name and Bluetooth address.
 */
public class DeviceBean {

    private String device_num;
    private String device_name;
    private String mac;

    public String getDevice_num() {
        return device_num;
    }

    public String getDevice_name() {
        return device_name;
    }

    public String getMac() {
        return mac;
    }

    /** The text shown in the device list. */
    @Override
    public String toString() {
        if (device_name != null && !device_name.isEmpty()) {
            return device_num == null || device_num.isEmpty() ? device_name : device_name + " (" + device_num + ")";
        }
        return device_num == null ? "" : device_num;
    }
}
