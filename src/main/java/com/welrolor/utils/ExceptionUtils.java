package com.welrolor.utils;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Turns a throwable into text for the logs.
 */
public class ExceptionUtils {

    private ExceptionUtils() {
    }

    /**
     * The full stack trace (with causes) of t, or "" for null.
     */
    public static String getErrorInfo(Throwable t) {
        if (t == null) return "";
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        t.printStackTrace(printWriter);
        printWriter.flush();
        return writer.toString();
    }
}
