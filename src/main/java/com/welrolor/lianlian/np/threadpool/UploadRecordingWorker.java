package com.welrolor.lianlian.np.threadpool;

import android.util.Log;

import com.welrolor.lianlian.np.bean.SysRecording;
import com.welrolor.localcall.manager.UploadManager;
import com.welrolor.utils.GsonUtils;

/**
 * Sends a recording of the older upload list again: it is handed to the app's recording upload
 * queue (UploadManager), which stores its state and retries it like any other recording.
 */
public class UploadRecordingWorker implements Runnable {

    private static final String TAG = "UploadRecordingWorker";

    private final SysRecording sysRecording;

    public UploadRecordingWorker(SysRecording sysRecording) {
        this.sysRecording = sysRecording;
    }

    @Override
    public void run() {
        if (sysRecording == null) {
            return;
        }
        // the same table row under the upload module's bean
        com.welrolor.context.bean.SysRecording recording = GsonUtils.fromJson(
                GsonUtils.toJson(sysRecording), com.welrolor.context.bean.SysRecording.class);
        if (recording == null) {
            Log.w(TAG, "run: recording could not be read");
            return;
        }
        UploadManager.getInstance().addRecording2Task(recording);
    }
}
