/*
 * Stand-in for the ID-card / SIM-card reader SDK (vendor "Sunrise", not served), written for this
 * project from what src/main/java/sunrise and com/renletro call.
 */
package com.renletro.bz;

/** A reader that powers a SIM card and passes APDUs to it. */
public interface CardReader {
    boolean cardPowerOn();

    void cardPowerOff();

    /** The card's answer (data + SW1 SW2), or null when nothing came back. */
    byte[] transmitCard(byte[] apdu);
}
