/*
 * Stand-in for the ID-card / SIM-card reader SDK (vendor "Sunrise", not served), written for this
 * project from what src/main/java/sunrise and com/renletro call.
 */
package com.renletro.icardreader.model;

/** Result of reading a SIM card: result code, card type ("1" blank card, "0" issued), ICCID. */
public class ICCardInfo {

    /** Result codes; numeric strings, since callers parse them as ints. */
    public static final String RES_CARD_SUCCESS = "0";
    public static final String RES_CARD_FAILED = "-2";
    public static final String RES_CARD_NO_DERVICE = "-5";

    public String retCode = RES_CARD_FAILED;
    public String CARDTYPE = "";
    public String ICCID = "";
}
