package com.welrolor.lianlian.np.bean;

import java.io.Serializable;

/**
 * A sign-in of the account: when (ctime), on which device (device, deviceUuid), where, type "1" = this app.
 */
public class LoginRecord implements Serializable {
    private String ctime;
    private String device;
    private String deviceUuid;
    private String location;
    private String type;

    public String getCtime() {
        return ctime;
    }

    public String getDevice() {
        return device;
    }

    public String getDeviceUuid() {
        return deviceUuid;
    }

    public String getLocation() {
        return location;
    }

    public String getType() {
        return type;
    }
}
