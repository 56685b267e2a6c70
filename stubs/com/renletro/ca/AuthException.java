/*
 * Stand-in for the ID-card / SIM-card reader SDK (vendor "Sunrise", not served), written for this
 * project from what src/main/java/sunrise and com/renletro call.
 */
package com.renletro.ca;

/** The management server rejected the access account or password. */
public class AuthException extends Exception {

    public AuthException() {
        super("authentication rejected");
    }
}
