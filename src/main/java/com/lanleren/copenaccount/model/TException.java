/*
 * Checked exception whose message and detail text both come from a TExceptionType's string value.
 */
package com.lanleren.copenaccount.model;

public class TException extends Exception {
	String detailMessage;
	
	public TException(TExceptionType errorType){
		super(errorType.getStringValue());
		detailMessage = errorType.getStringValue();
	}

    public String getDetailMessage() {
        return detailMessage;
    }
}
