/*
 * Stand-in for the ID-card / SIM-card reader SDK (vendor "Sunrise", not served), written for this
 * project from what src/main/java/sunrise and com/renletro call.
 */
package com.renletro.reader;

import android.util.Log;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The SDK's operation trail: each line goes to Android's log and, when init named a file, is
 * appended to that file with a time stamp. init("") keeps it to the log.
 */
public final class PrintLog {

    private static final String TAG = "PrintLog";
    private static String file = "";

    private PrintLog() {
    }

    public static synchronized void init(String path) {
        file = path == null ? "" : path;
    }

    public static void log(String msg) {
        write(Log.INFO, msg);
    }

    public static void print(String msg) {
        write(Log.DEBUG, msg);
    }

    public static void error(String msg) {
        write(Log.ERROR, msg);
    }

    private static synchronized void write(int priority, String msg) {
        Log.println(priority, TAG, String.valueOf(msg));
        if (file.isEmpty()) {
            return;
        }
        String stamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA).format(new Date());
        try (PrintWriter w = new PrintWriter(new FileWriter(file, true))) {
            w.println(stamp + " " + msg);
        } catch (IOException e) {
            Log.w(TAG, "cannot write " + file + ": " + e.getMessage());
        }
    }
}
