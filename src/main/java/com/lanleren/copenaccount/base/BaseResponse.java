package com.lanleren.copenaccount.base;

/**
 * Common part of every answer of the account-opening server: {"code":..,"message":..,"data":..}.
 * The subclasses add their own "data". Code {@link #CODE_SUCCESS} means the request was handled;
 * any other code is an error whose text is in message.
 */
public class BaseResponse {

    /** The code of a handled request. */
    public static final int CODE_SUCCESS = 200;

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return code == CODE_SUCCESS;
    }
}
