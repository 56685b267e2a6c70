/*
 * Stand-in for the ID-card / SIM-card reader SDK (vendor "Sunrise", not served), written for this
 * project from what src/main/java/sunrise and com/renletro call.
 */
package com.renletro.reader;

/**
 * Authorisation of the reader SDK by the vendor's server before each read. That server cannot
 * be reached from this build, so no read is ever authorised.
 */
public final class AuthManager {

    public static final AuthManager INSTANCE = new AuthManager();

    private AuthManager() {
    }

    /** Always DeviceUtil.ERR_AUTH_UNAVAILABLE: there is no authorisation service. */
    public int requestAuth(ManagerInfo config) {
        Logger.warn("AuthManager", "reader authorisation service not reachable");
        return DeviceUtil.ERR_AUTH_UNAVAILABLE;
    }
}
