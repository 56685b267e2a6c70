package com.welrolor.lianlian.np.threadpool;

import android.util.Log;

import com.welrolor.lianlian.np.bean.SysRecording;
import com.welrolor.lianlian.np.manager.DBManager;
import com.welrolor.localcall.UploadFileObserve;
import com.welrolor.localcall.bean.UploadResponse;
import com.welrolor.localcall.constant.UploadStatus;
import com.welrolor.localcall.module.UploadService;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.StringUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends one recording of the older upload list (np database) to the server again, through the
 * app's recording upload (UploadService), and stores the outcome in the row: UPLOAD_SUCCEED when
 * the server took it, UPLOAD_FAILED otherwise.
 */
public class UploadRecordingWorker implements Runnable {

    private static final String TAG = "UploadRecordingWorker";
    private static final ExecutorService DB = Executors.newSingleThreadExecutor();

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
            save(UploadStatus.UPLOAD_FAILED);
            return;
        }
        UploadService.uploadRecordingFile(recording, new UploadFileObserve<UploadResponse>() {
            @Override
            public void onUploadSuccess(UploadResponse response) {
                boolean ok = response != null && StringUtils.equals("1", response.getHttpStatus());
                save(ok ? UploadStatus.UPLOAD_SUCCEED : UploadStatus.UPLOAD_FAILED);
            }

            @Override
            public void onUploadFail(Throwable e) {
                Log.w(TAG, "upload failed: " + e);
                save(UploadStatus.UPLOAD_FAILED);
            }

            @Override
            public void onProgress(int progress) {
            }
        }, "");
    }

    private void save(UploadStatus status) {
        sysRecording.setUploadStatus(status.getStatus());
        DB.execute(() -> {
            try {
                DBManager.getSysRecordingDao().updateStatus(sysRecording);
            } catch (RuntimeException e) {
                Log.e(TAG, "save: " + e);
            }
        });
    }
}
