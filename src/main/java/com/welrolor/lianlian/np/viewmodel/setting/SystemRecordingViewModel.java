/*
 * Queries recording files for a begin time taken from the request map and posts them to the list
 * LiveData, oldest first. The file query runs on an IO thread. The empty-result message, the
 * sorting and the posting happen on the main thread.
 */
package com.welrolor.lianlian.np.viewmodel.setting;

import android.util.Pair;

import com.elvishew.xlog.XLog;
import com.welrolor.context.base.IObserver;
import com.welrolor.context.viewmodel.BaseListViewModel;
import com.welrolor.http.RequestMap;
import com.welrolor.localcall.repository.RecordingFileRepo;
import com.welrolor.utils.ArrayUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.Collections;
import java.util.List;

/******
 *
 * @description 系统录音
 */
public class SystemRecordingViewModel extends BaseListViewModel<File> {

    private static final String TAG = "SystemRecordingViewModel";

    @Override
    public void queryListData(RequestMap requestMap) {
        Object beginTimeObj = requestMap.get("beginTime");
        // Defaults to 0 when "beginTime" is missing or cannot be parsed as a long; for example,
        // "abc" is printed as a stack trace and ignored. Using toString accepts both numeric
        // values and numeric strings.
        long beginTime = 0L;
        if (beginTimeObj != null) {
            try {
                beginTime = Long.parseLong(beginTimeObj.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        XLog.d(TAG + "---beginTime------>>>>" + beginTime);

        long finalBeginTime = beginTime;
        Observable.create((ObservableOnSubscribe<List<File>>) emitter -> {
            emitter.onNext(RecordingFileRepo.getInstance().queryRecordingFile(finalBeginTime));

        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new IObserver<List<File>>() {
                    @Override
                    public void onNext(List<File> files) {
                        super.onNext(files);
                        if (ArrayUtils.isEmpty(files)) {
                            // The empty-result message is only informational; the list is still
                            // sorted and posted afterwards.
                            SystemRecordingViewModel.this.showMessage("未匹配到相应录音");
                        }
                        XLog.d(TAG + "-------files----->" + (files == null ? 0 : files.size()));
                        // Sorted ascending by modification time, so files stamped 200 and 100 are
                        // listed as 100 then 200.
                        Collections.sort(files, (o1, o2) -> Long.compare(o1.lastModified(), o2.lastModified()));
                        // The total is always 0 here, unlike the paged call log, because all
                        // matches come in a single list.
                        listDataLiveData.postValue(new Pair<>(files, 0));
                    }
                });
    }
}
