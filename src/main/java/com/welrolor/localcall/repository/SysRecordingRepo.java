package com.welrolor.localcall.repository;

import com.welrolor.context.base.IObserver;
import com.welrolor.context.bean.SysRecording;
import com.welrolor.context.db.AppDBManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The call recordings queued for upload (table sys_recording, Room via AppDBManager). Queries run
 * on the io scheduler and report on the main thread; the list queries keep reporting as the table
 * changes. Deletes run in the background.
 */
public class SysRecordingRepo {

    /** rows shown on one list screen, newest first */
    public static final int LIST_PAGE_SIZE = 500;

    private SysRecordingRepo() {
    }

    /** Number of recordings in any of the given upload states. */
    public static void queryCountByStatusForListPage(List<Integer> status, IObserver<Integer> observer) {
        AppDBManager.getSysRecordingDao()
                .queryCountByStatus(new ArrayList<>(status))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /** The newest recordings (at most {@link #LIST_PAGE_SIZE}) in any of the given upload states. */
    public static void queryByStatusForListPage(List<Integer> status, IObserver<List<SysRecording>> observer) {
        AppDBManager.getSysRecordingDao()
                .queryLimitRecordingByStatus(new ArrayList<>(status), LIST_PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /** Removes the given recordings (by call time, the table's key). */
    public static void deleteRecording(SysRecording... recordings) {
        if (recordings == null || recordings.length == 0) {
            return;
        }
        SysRecording[] copy = recordings.clone();
        background(() -> AppDBManager.getSysRecordingDao().deleteRecording(copy));
    }

    /** Removes the recordings with the given call times. */
    public static void deleteRecording(List<Long> callTimes) {
        if (callTimes == null || callTimes.isEmpty()) {
            return;
        }
        List<Long> copy = new ArrayList<>(callTimes);
        background(() -> AppDBManager.getSysRecordingDao().deleteRecording(copy));
    }

    /** Removes every recording in the given upload state. */
    public static void deleteAllByStatus(int status) {
        background(() -> AppDBManager.getSysRecordingDao().deleteRecording(status));
    }

    private static void background(Runnable action) {
        Completable.fromRunnable(action)
                .subscribeOn(Schedulers.io())
                .subscribe(() -> {
                }, Throwable::printStackTrace);
    }
}
