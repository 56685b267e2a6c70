/*
 * Loads one page of the device call log for a list screen and converts the list's page number to
 * the repo's zero-based page. The total row count is read on the calling thread, and the page
 * itself is read on an IO thread. Both are posted together to listDataLiveData from the main
 * thread.
 */
package com.welrolor.lianlian.np.viewmodel.setting;

import android.util.Log;
import android.util.Pair;

import com.welrolor.context.base.IObserver;
import com.welrolor.context.viewmodel.BaseListViewModel;
import com.welrolor.http.RequestMap;
import com.welrolor.localcall.bean.SysCallLog;
import com.welrolor.localcall.datastore.SimDataRepo;
import com.welrolor.localcall.repository.CallLogRepo;
import com.welrolor.utils.GsonUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

/******
 *
 * @description 系统通话记录
 */
public class SystemCallLogViewModel extends BaseListViewModel<SysCallLog> {

    private static final String TAG = "SystemCallLogViewModel";

    @Override
    public void queryListData(RequestMap requestMap) {
        Log.d("SystemCallLogViewModel", "queryListData: --------->" + GsonUtils.toJson(SimDataRepo.getUploadSysCallLog()));
        // The "page" entry must be a non-null Integer; any other value fails the cast or the
        // unboxing.
        int page = (int) requestMap.get("page");
        Log.d(TAG, "queryListData: -------》" + page);
        // Maps 1-based pages to 0-based ones: page 1 gives 0 and page 3 gives 2, while 0 or a
        // negative page also gives 0.
        if (page - 1 > 0) {
            page = page - 1;
        } else {
            page = 0;
        }

        // Counted outside the Observable, so this query runs synchronously on whichever thread
        // called queryListData.
        int count = CallLogRepo.queryTotalCount();

        Log.d(TAG, "queryListData: -------》" + page);
        int finalPage = page;
        Observable.create((ObservableOnSubscribe<List<SysCallLog>>) emitter -> {

            // Runs on the IO scheduler set below, and the result is delivered to onNext on the
            // main thread.
            emitter.onNext(CallLogRepo.querySysCallLog(finalPage));
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new IObserver<List<SysCallLog>>() {
                    @Override
                    public void onNext(List<SysCallLog> callLogs) {
                        super.onNext(callLogs);
                        listDataLiveData.postValue(new Pair<>(callLogs, count));
                    }
                });
    }
}
