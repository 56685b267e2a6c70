package com.welrolor.lianlian.np.utils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Runs a task every period ms (the first run one period after {@link #start()}) on a timer thread
 * of its own, until {@link #stop()}.
 */
public class MyTimerTask {

    private final long period;
    private final TimerTask task;
    private Timer timer;

    public MyTimerTask(long period, TimerTask task) {
        this.period = period;
        this.task = task;
    }

    /** Starts the repeats; a second start does nothing. */
    public synchronized void start() {
        if (timer != null) {
            return;
        }
        timer = new Timer("MyTimerTask", true);
        timer.scheduleAtFixedRate(task, period, period);
    }

    /** Stops the repeats; the task cannot be started again. */
    public synchronized void stop() {
        task.cancel();
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }
}
