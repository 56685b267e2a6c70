/*
 * Stand-in for the ID-card / SIM-card reader SDK (vendor "Sunrise", not served), written for this
 * project from what src/main/java/sunrise and com/renletro call.
 */
package com.renletro.reader;

/**
 * How a read reaches its decode server: "AUTO" when ServerConfig names one, "MANUAL" when the
 * reads use the configured server list. refresh re-reads ServerConfig.
 */
public final class ModeProvider {

    public static final String MODE_AUTO = "AUTO";
    public static final String MODE_MANUAL = "MANUAL";

    private static final ModeProvider INSTANCE = new ModeProvider();

    private String mode = MODE_MANUAL;

    private ModeProvider() {
    }

    public static ModeProvider getInstance() {
        return INSTANCE;
    }

    public synchronized void refresh() {
        mode = ServerConfig.getInstance().isAuto() ? MODE_AUTO : MODE_MANUAL;
    }

    public synchronized String getMode() {
        return mode;
    }
}
