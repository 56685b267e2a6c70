package com.welrolor.localcall.repository;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * File copies of the recordings (into the app's own audio folder).
 */
public class FileRepository {

    private static final String TAG = "FileRepository";

    /** copies run one after the other, off the main thread */
    private static final ExecutorService COPIER = Executors.newSingleThreadExecutor();

    private FileRepository() {
    }

    /**
     * Copies every source file to its target on a background thread; missing target folders are
     * made, existing targets overwritten. A failed copy is logged and its partial target removed;
     * the other copies go on.
     */
    public static void copyFileAsync(Map<File, File> fileMap) {
        if (fileMap == null || fileMap.isEmpty()) {
            return;
        }
        Map<File, File> copies = new HashMap<>(fileMap);
        COPIER.execute(() -> {
            for (Map.Entry<File, File> entry : copies.entrySet()) {
                copyFile(entry.getKey(), entry.getValue());
            }
        });
    }

    /**
     * Copies one file; false when the source is no file or the copy failed.
     */
    public static boolean copyFile(File source, File target) {
        if (source == null || target == null || !source.isFile()) {
            return false;
        }
        File parent = target.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            Log.e(TAG, "copyFile: cannot make " + parent);
            return false;
        }
        byte[] buffer = new byte[8192];
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target, false)) {
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
        } catch (IOException e) {
            Log.e(TAG, "copyFile " + source + " -> " + target + ": " + e);
            //noinspection ResultOfMethodCallIgnored
            target.delete();
            return false;
        }
        //noinspection ResultOfMethodCallIgnored
        target.setLastModified(source.lastModified());
        return true;
    }
}
