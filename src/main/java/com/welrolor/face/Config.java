package com.welrolor.face;

/**
 * Licence of the Baidu face SDK. The project holds no licence: the id is empty and the file named
 * here is not shipped, so LogicServiceManager.init always reports that there is no licence.
 */
public class Config {
    /** Licence id issued with the face SDK; none is held. */
    public static final String licenseID = "";
    /** Licence file the SDK reads from assets; not shipped. */
    public static final String licenseFileName = "idl-license.face-android";
}
