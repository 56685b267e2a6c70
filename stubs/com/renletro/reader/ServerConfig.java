/*
 * Stand-in for the ID-card / SIM-card reader SDK (vendor "Sunrise", not served), written for this
 * project from what src/main/java/sunrise and com/renletro call.
 */
package com.renletro.reader;

/** The decode server picked automatically (host null = none, reads use the configured list). */
public final class ServerConfig {

    private static final ServerConfig INSTANCE = new ServerConfig();

    private String host;
    private int port;

    private ServerConfig() {
    }

    public static ServerConfig getInstance() {
        return INSTANCE;
    }

    public synchronized void setServer(String host, int port) {
        this.host = host;
        this.port = port;
    }

    synchronized boolean isAuto() {
        return host != null && !host.isEmpty() && port > 0;
    }
}
