package com.welrolor.utils;

import android.os.Environment;
import android.os.StatFs;

/**
 * Storage space.
 */
public class SDCardUtils {

    private SDCardUtils() {
    }

    /**
     * Free space, in MB, of the shared storage recordings are written to (the data partition
     * when shared storage is not mounted).
     */
    public static long getFreeSpace() {
        String path;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            path = Environment.getExternalStorageDirectory().getPath();
        } else {
            path = Environment.getDataDirectory().getPath();
        }
        try {
            StatFs statFs = new StatFs(path);
            return statFs.getAvailableBytes() / (1024L * 1024L);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return 0L;
        }
    }
}
