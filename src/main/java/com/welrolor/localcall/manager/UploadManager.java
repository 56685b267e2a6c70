package com.welrolor.localcall.manager;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.welrolor.context.LiveDataBus;
import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.LocalMessage;
import com.welrolor.context.bean.SysRecording;
import com.welrolor.context.db.AppDBManager;
import com.welrolor.context.db.dao.SysRecordingDao;
import com.welrolor.localcall.UploadFileObserve;
import com.welrolor.localcall.bean.SysCallLog;
import com.welrolor.localcall.bean.UploadProgress;
import com.welrolor.localcall.bean.UploadResponse;
import com.welrolor.localcall.constant.UploadStatus;
import com.welrolor.localcall.datastore.SimDataRepo;
import com.welrolor.localcall.module.UploadService;
import com.welrolor.localcall.repository.CallLogRepo;
import com.welrolor.localcall.repository.RecordingFileRepo;
import com.welrolor.mmkv.datastore.CommonDataRepo;
import com.welrolor.utils.FileUtilsKt;
import com.welrolor.utils.StringUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Upload queue of the SIM-call records. A record added here is stored (table sys_recording,
 * WAIT_UPLOAD) and then sent to the server, one at a time, oldest first:
 * <ol>
 * <li>what the phone's call log knows about the call (duration, result, contact name) is copied
 * in;</li>
 * <li>when "upload local recording" is on and the record has no file yet, the phone recorder's
 * file of the call is looked for and attached;</li>
 * <li>the record goes up with UploadService (state UPLOADING, progress on the "uploadProgress"
 * bus); the server's answer sets UPLOAD_SUCCEED, or UPLOAD_IGNORE when the server keeps it back
 * (type "1"); a failed request sets UPLOAD_FAILED and the record is tried again later (at most
 * {@link #MAX_RETRY} times, then UPLOAD_IGNORE).</li>
 * </ol>
 * Database work runs on one background thread; the upload results arrive on the main thread.
 */
public class UploadManager {

    private static final String TAG = "UploadManager";

    /** failed uploads are retried this often, ten minutes apart (see the DAO query) */
    public static final int MAX_RETRY = 3;
    /** the call log is searched this far around the record's call time */
    private static final long CALL_LOG_WINDOW_MILLIS = 2 * 60 * 1000L;

    private static volatile UploadManager instance;

    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** true while a record is on its way; touched only on the worker thread */
    private boolean uploading;

    private UploadManager() {
    }

    public static UploadManager getInstance() {
        if (instance == null) {
            synchronized (UploadManager.class) {
                if (instance == null) {
                    instance = new UploadManager();
                }
            }
        }
        return instance;
    }

    /**
     * Queues one record for upload; a record that is already stored (same call time) is queued
     * again.
     */
    public void addRecording2Task(SysRecording recording) {
        if (recording == null) {
            return;
        }
        addRecordingList2Task(Collections.singletonList(recording));
    }

    /**
     * Queues the records for upload (e.g. the failed ones the user sends again); their retry
     * count starts over.
     */
    public void addRecordingList2Task(List<SysRecording> recordings) {
        if (recordings == null || recordings.isEmpty()) {
            return;
        }
        List<SysRecording> copy = new ArrayList<>();
        for (SysRecording recording : recordings) {
            if (recording != null) {
                recording.setUploadStatus(UploadStatus.WAIT_UPLOAD.getStatus());
                recording.setRetryCount(0);
                copy.add(recording);
            }
        }
        worker.execute(() -> {
            try {
                SysRecordingDao dao = AppDBManager.getSysRecordingDao();
                dao.insert(copy);
                // rows that existed already keep their key; they are put back in the queue
                dao.updateStatusList(copy);
            } catch (RuntimeException e) {
                Log.e(TAG, "queue: " + e);
            }
            next();
        });
    }

    /** Starts the next upload when none is running. Worker thread. */
    private void next() {
        if (uploading) {
            return;
        }
        SysRecording recording = nextRecording();
        if (recording == null) {
            return;
        }
        uploading = true;
        prepare(recording);
        recording.setUploadStatus(UploadStatus.UPLOADING.getStatus());
        recording.setLastRetryTime(System.currentTimeMillis());
        save(recording);
        postProgress(recording, 0);
        mainHandler.post(() -> UploadService.Companion.uploadRecordingFile(recording,
                new RecordingObserver(recording), ""));
    }

    /** The oldest waiting record, else a failed one whose retry is due; null when none. */
    private SysRecording nextRecording() {
        try {
            SysRecordingDao dao = AppDBManager.getSysRecordingDao();
            List<Integer> waiting = new ArrayList<>();
            waiting.add(UploadStatus.WAIT_UPLOAD.getStatus());
            List<SysRecording> list = dao.queryAll(waiting);
            if (list != null && !list.isEmpty()) {
                return list.get(0);
            }
            List<Integer> failed = new ArrayList<>();
            failed.add(UploadStatus.UPLOAD_FAILED.getStatus());
            list = dao.queryLimitRecordingByStatus2(failed, MAX_RETRY - 1, System.currentTimeMillis(), 1);
            if (list != null && !list.isEmpty()) {
                return list.get(0);
            }
        } catch (RuntimeException e) {
            Log.e(TAG, "nextRecording: " + e);
        }
        return null;
    }

    /**
     * Fills the record from the call log and attaches the recorder's file (when wanted and found).
     */
    private void prepare(SysRecording recording) {
        try {
            SysCallLog log = CallLogRepo.queryCallLog(recording.getPhoneNumber(), recording.getCallTime(),
                    CALL_LOG_WINDOW_MILLIS);
            if (log != null) {
                CallLogRepo.fill(recording, log);
            }
            if (StringUtils.isEmpty(recording.getCallTimeServer())) {
                recording.setCallTimeServer(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
                        .format(new Date(recording.getCallTime())));
            }
            boolean hasFile = StringUtils.isNotEmpty(recording.getAbsolutePath())
                    && new File(recording.getAbsolutePath()).isFile();
            if (!hasFile && CommonDataRepo.getUploadLocalRecord()
                    && recording.getCallResult() == CallLogRepo.CALL_RESULT_CONNECTED) {
                File file = RecordingFileRepo.getInstance().findRecording(recording.getPhoneNumber(),
                        recording.getCallTime(), recording.getDuration());
                if (file != null) {
                    recording.setAbsolutePath(file.getAbsolutePath());
                    recording.setFileName(file.getName());
                    recording.setFileSize(file.length());
                    recording.setFileGenerateTime(file.lastModified());
                    recording.setFileMD5(FileUtilsKt.getFileMD5ToString(file));
                } else {
                    noRecordingFound(recording);
                }
            }
        } catch (RuntimeException e) {
            Log.e(TAG, "prepare: " + e);
        }
    }

    /**
     * A connected call without a recording: the phone's recorder is probably off. Leaves a
     * reminder in the local notifications (type 1, which explains how to switch it on).
     */
    private void noRecordingFound(SysRecording recording) {
        LocalMessage message = new LocalMessage();
        message.setId("no_recording_" + recording.getCallTime());
        message.setType(1);
        message.setTimestamp(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        CommonDataRepo.addNotificationMessage(message);
    }

    /** Result of one upload (main thread): store the outcome, then go on. */
    private void finish(SysRecording recording, UploadResponse response, Throwable error) {
        worker.execute(() -> {
            if (error == null && response != null && StringUtils.equals("1", response.getHttpStatus())) {
                if (StringUtils.equals("1", response.getType())) {
                    recording.setUploadStatus(UploadStatus.UPLOAD_IGNORE.getStatus());
                } else {
                    recording.setUploadStatus(UploadStatus.UPLOAD_SUCCEED.getStatus());
                }
                recording.setUploadResult(response.getMsg());
                if (StringUtils.isEmpty(recording.getAbsolutePath())) {
                    SimDataRepo.addUploadSysCallLog(recording.getPhoneNumber(), recording.getCallTime());
                }
                postProgress(recording, 100);
            } else {
                int retry = recording.getRetryCount() + 1;
                recording.setRetryCount(retry);
                recording.setLastRetryTime(System.currentTimeMillis());
                recording.setUploadStatus(retry >= MAX_RETRY
                        ? UploadStatus.UPLOAD_IGNORE.getStatus() : UploadStatus.UPLOAD_FAILED.getStatus());
                recording.setUploadResult(error != null ? HttpObserver.errorMessage(error)
                        : response != null ? response.getMsg() : "");
            }
            save(recording);
            uploading = false;
            next();
        });
    }

    private void save(SysRecording recording) {
        try {
            AppDBManager.getSysRecordingDao().updateRecording(recording);
        } catch (RuntimeException e) {
            Log.e(TAG, "save: " + e);
        }
    }

    private void postProgress(SysRecording recording, int progress) {
        UploadProgress uploadProgress = new UploadProgress();
        uploadProgress.setRecording(recording);
        uploadProgress.setProgress(progress);
        LiveDataBus.get().with("uploadProgress", UploadProgress.class).postValue(uploadProgress);
    }

    private final class RecordingObserver extends UploadFileObserve<UploadResponse> {
        private final SysRecording recording;

        RecordingObserver(SysRecording recording) {
            this.recording = recording;
        }

        @Override
        public void onUploadSuccess(UploadResponse response) {
            finish(recording, response, null);
        }

        @Override
        public void onUploadFail(Throwable e) {
            finish(recording, null, e);
        }

        @Override
        public void onProgress(int progress) {
            postProgress(recording, progress);
        }
    }
}
