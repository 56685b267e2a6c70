package com.welrolor.lianlian.np.manager;

import com.welrolor.context.db.AppDBManager;
import com.welrolor.context.db.dao.SysRecordingDao;
import com.welrolor.lianlian.np.base.MyObserve;
import com.welrolor.lianlian.np.bean.SysRecording;
import com.welrolor.localcall.bean.SysCallLog;
import com.welrolor.localcall.constant.UploadStatus;
import com.welrolor.localcall.repository.CallLogRepo;
import com.welrolor.localcall.repository.RecordingFileRepo;
import com.welrolor.utils.GsonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Finds the phone's own call recordings for upload: the calls of the system call log (first page,
 * newest first) that have a recording file on the device and are not in the app's recording store
 * yet are added to it as waiting for upload.
 */
public class SysRecordManager {

    private static final SysRecordManager INSTANCE = new SysRecordManager();

    private SysRecordManager() {
    }

    public static SysRecordManager getInstance() {
        return INSTANCE;
    }

    /**
     * Scans on an io thread; the observer gets the newly added recordings on the main thread.
     */
    public void querySysCallLogAndRecording(MyObserve<List<SysRecording>> observer) {
        Observable.fromCallable(this::scan)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private List<SysRecording> scan() {
        SysRecordingDao dao = AppDBManager.getSysRecordingDao();
        Set<Long> known = new HashSet<>();
        List<com.welrolor.context.bean.SysRecording> stored = dao.queryAll(Arrays.asList(
                UploadStatus.NONE_STATUS.getStatus(), UploadStatus.WAIT_UPLOAD.getStatus(),
                UploadStatus.UPLOADING.getStatus(), UploadStatus.UPLOAD_SUCCEED.getStatus(),
                UploadStatus.UPLOAD_FAILED.getStatus(), UploadStatus.UPLOAD_IGNORE.getStatus()));
        if (stored != null) {
            for (com.welrolor.context.bean.SysRecording row : stored) {
                known.add(row.getCallTime());
            }
        }
        List<com.welrolor.context.bean.SysRecording> rows = new ArrayList<>();
        for (SysCallLog log : CallLogRepo.querySysCallLog(0)) {
            if (known.contains(log.getBeginTime()) || log.getDuration() <= 0) {
                continue;
            }
            File file = RecordingFileRepo.getInstance()
                    .findRecording(log.getPhoneNumber(), log.getBeginTime(), log.getDuration());
            if (file == null) {
                continue;
            }
            com.welrolor.context.bean.SysRecording row = new com.welrolor.context.bean.SysRecording();
            row.setPhoneNumber(log.getPhoneNumber());
            CallLogRepo.fill(row, log);
            row.setAbsolutePath(file.getAbsolutePath());
            row.setFileName(file.getName());
            row.setFileSize(file.length());
            row.setFileGenerateTime(file.lastModified());
            row.setUploadStatus(UploadStatus.WAIT_UPLOAD.getStatus());
            rows.add(row);
            known.add(row.getCallTime());
        }
        List<SysRecording> added = new ArrayList<>();
        if (!rows.isEmpty()) {
            dao.insert(rows);
            for (com.welrolor.context.bean.SysRecording row : rows) {
                SysRecording recording = GsonUtils.fromJson(GsonUtils.toJson(row), SysRecording.class);
                if (recording != null) {
                    added.add(recording);
                }
            }
        }
        return added;
    }
}
