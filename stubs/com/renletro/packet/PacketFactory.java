/*
 * Stand-in for the ID-card / SIM-card reader SDK (vendor "Sunrise", not served), written for this
 * project from what src/main/java/sunrise and com/renletro call.
 */
package com.renletro.packet;

import com.renletro.message.Message2;

/** Creates the message object for a frame received from the reader. */
public final class PacketFactory {

    private PacketFactory() {
    }

    public static Message2 create(byte type) {
        return new Message2().setType(type);
    }
}
