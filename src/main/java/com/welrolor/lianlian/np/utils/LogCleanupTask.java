/*
 * Deletes the regular files directly inside the log folder whose last-modified time is more than
 * 15 days before the run, and logs each deletion or failure. Subfolders and their contents are
 * left alone. If the folder is missing or can't be listed, the run does nothing.
 */
package com.welrolor.lianlian.np.utils;

import com.elvishew.xlog.XLog;

import java.io.File;
import java.util.Calendar;
import java.util.Date;

public class LogCleanupTask implements Runnable {
    private static final String TAG = "LogCleanupTask";

    private final String logPath;

    public LogCleanupTask(String logPath) {
        this.logPath = logPath;
    }


    @Override
    public void run() {
        File folder = new File(logPath);
        if (!folder.exists() || !folder.isDirectory()) {
            return;
        }

        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }

        Calendar calendar = Calendar.getInstance();
        // Subtracting from DAY_OF_MONTH borrows from the previous month when needed, so the cutoff
        // is exactly 15 calendar days back at the same clock time.
        calendar.add(Calendar.DAY_OF_MONTH, -15);
        Date deadline = calendar.getTime();

        for (File file : files) {
            // File.lastModified returns 0 when the time can't be read, and 0 also counts as older
            // than the cutoff.
            if (file.isFile() && file.lastModified() < deadline.getTime()) {
                if (file.delete()) {
                    XLog.d(TAG + ": 删除日志文件 " + file.getName());
                } else {
                    XLog.e(TAG + ": 删除日志文件失败 " + file.getName());
                }
            }
        }
    }
}
