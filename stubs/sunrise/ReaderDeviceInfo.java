/*
 * Stand-in for the ID-card / SIM-card reader SDK (vendor "Sunrise", not served), written for this
 * project from what src/main/java/sunrise and com/renletro call.
 */
package sunrise;

/** Facts about the connected reader: hardware version, reader id (serial), device type. */
public class ReaderDeviceInfo {
    public String hardwareVersion;
    public byte[] readerId;
    public int deviceType;
}
