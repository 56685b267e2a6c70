/*
 * Runs the log cleanup once right away and then every 24 hours on one background thread. The log
 * folder path is read from the application context when scheduling starts. shutdownScheduler stops
 * any later runs.
 */
package com.welrolor.lianlian.np.utils;

import com.welrolor.context.AppContext;
import com.welrolor.utils.FileUtilsKt;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class LogCleanupScheduler {

    private static final long PERIOD = 24 * 60 * 60 * 1000; // 24 hours in milliseconds
    private static final long INITIAL_DELAY = 0; // Initial delay is 0 milliseconds (start immediately)
    private static ScheduledExecutorService scheduler;

    public static void scheduleLogCleanup() {
        String logFolderPath = FileUtilsKt.getLogPath(AppContext.getAppContext());
        LogCleanupTask task = new LogCleanupTask(logFolderPath);

        // Each call builds a new executor and replaces the stored reference, so shutdownScheduler
        // acts only on the executor from the latest call.
        scheduler = Executors.newScheduledThreadPool(1);
        scheduler.scheduleAtFixedRate(task, INITIAL_DELAY, PERIOD, TimeUnit.MILLISECONDS);
    }

    public static void shutdownScheduler() {
        if (scheduler != null) {
            scheduler.shutdown();
        }
    }

}
