/*
 * Stand-in for the ID-card / SIM-card reader SDK (vendor "Sunrise", not served), written for this
 * project from what src/main/java/sunrise and com/renletro call.
 */
package com.renletro.reader;

import com.renletro.message.Message2;

/**
 * Session with a decode (SAM) server that turns the reader's card dialogue into card data. The
 * vendor's decode servers cannot be reached from this build: connectSam answers
 * DeviceUtil.ERR_DECODE_SERVER_UNREACHABLE and transfer answers null.
 */
public class SamClient {

    /** The server of this session and the latency measured to it (-1: never measured). */
    public static final class Target {
        private final ServerInfo server;

        Target(ServerInfo server) {
            this.server = server;
        }

        public String getHost() {
            return server.getHost();
        }

        public int getPort() {
            return server.getPort();
        }

        /** No session ever reaches the server, so no latency is known. */
        public long getLatency() {
            return -1;
        }

        @Override
        public String toString() {
            return server + ":" + server.getPort();
        }
    }

    private Target target;

    /** stateListener would hear the session's states; this build opens no session. */
    public SamClient(ReaderStateListener stateListener) {
    }

    public void setServer(ServerInfo server) {
        this.target = new Target(server);
    }

    public Target getServer() {
        return target;
    }

    public int connectSam(ManagerInfo config) {
        Logger.warn("SamClient", "decode server " + target + " not reachable");
        return DeviceUtil.ERR_DECODE_SERVER_UNREACHABLE;
    }

    /** The server's next command for the reader; null, as no session is ever open. */
    public Message2 transfer(Message2 fromReader) {
        return null;
    }

    /** No session is ever open, so there is nothing to close. */
    public void close() {
    }
}
