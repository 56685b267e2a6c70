package com.lanleren.copenaccount.base;

import java.io.Serializable;

/**
 * Base of the models passed between the screens (as Serializable intent extras) and sent to the
 * server. String getters go through checkVal, so a value never set reads as "".
 */
public class BaseServiceModel implements Serializable {

    private static final long serialVersionUID = 1L;

    protected String checkVal(String value) {
        return value == null ? "" : value;
    }
}
