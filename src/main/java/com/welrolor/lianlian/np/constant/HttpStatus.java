/*
 * Result status codes kept as strings: failed, success, expired and error.
 */
package com.welrolor.lianlian.np.constant;

public class HttpStatus {

    public static final String FAILED = "0";
    public static final String SUCCESS = "1";
    public static final String EXPIRED = "2";
    public static final String ERROR = "3";
}
