package com.lanleren.copenaccount.bean;

/**
 * Answer of the SIM card photo check: clues is "" when the photo passed, otherwise what is wrong.
 */
public class SimCardBean {
    public String clues;
}
