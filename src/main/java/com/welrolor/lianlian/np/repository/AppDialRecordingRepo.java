package com.welrolor.lianlian.np.repository;

import com.welrolor.context.base.IObserver;
import com.welrolor.database.DataBaseApplication;
import com.welrolor.database.bean.LocalDialRecord;
import com.welrolor.utils.StringUtils;

import java.util.List;
import java.util.concurrent.Executors;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The calls dialled on this device (database module, table local_dial_record). Work runs on one
 * background thread in the order it was asked for (a query after an insert sees the record);
 * results come to the observer on the main thread.
 */
public class AppDialRecordingRepo {

    private static final Scheduler WORK = Schedulers.from(Executors.newSingleThreadExecutor(run -> {
        Thread thread = new Thread(run, "dial-records");
        thread.setDaemon(true);
        return thread;
    }));

    private AppDialRecordingRepo() {
    }

    /** Stores one dial record in the background. */
    public static void insert(LocalDialRecord record) {
        if (record == null) {
            return;
        }
        Observable.fromCallable(() -> DataBaseApplication.getLocalDialRecordingDao().insert(record))
                .subscribeOn(WORK)
                .subscribe(id -> {
                }, Throwable::printStackTrace);
    }

    /**
     * The newest records (at most limit) whose number contains the given digits; all records for
     * an empty or null text.
     */
    public static void queryRecordList(String phone, int limit, IObserver<List<LocalDialRecord>> observer) {
        String text = StringUtils.null2Empty(phone).trim();
        Observable.fromCallable(() -> DataBaseApplication.getLocalDialRecordingDao().queryRecordList(text, limit))
                .subscribeOn(WORK)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Removes the records dialled before the time ("yyyy-MM-dd HH:mm:ss"); the observer gets how
     * many were removed.
     */
    public static void deleteByTime(String time, IObserver<Integer> observer) {
        if (StringUtils.isEmpty(time)) {
            return;
        }
        Observable.fromCallable(() -> DataBaseApplication.getLocalDialRecordingDao().deleteByTime(time))
                .subscribeOn(WORK)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
