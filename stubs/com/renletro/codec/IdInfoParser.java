/*
 * Stand-in for the ID-card / SIM-card reader SDK (vendor "Sunrise", not served), written for this
 * project from what src/main/java/sunrise and com/renletro call.
 */
package com.renletro.codec;

import com.renletro.icardreader.model.IdentityCardZ;

import java.util.Map;

/** Parses the text block of a resident ID card into ID_* fields. */
public final class IdInfoParser {

    private IdInfoParser() {
    }

    /** into may be null; the fields are put into it (or a new map) and it is returned. */
    public static Map<String, String> parse(byte[] text, Map<String, String> into) {
        return IdentityCardZ.extractResidentIDInfo(text, into);
    }
}
