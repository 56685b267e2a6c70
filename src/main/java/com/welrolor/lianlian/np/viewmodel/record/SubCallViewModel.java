/*
 * Loads the user's dialled-call records: queryListData passes the request to RecordService, and
 * when a response arrives it posts the rows and the server's total as one pair into the
 * listDataLiveData inherited from BaseListViewModel.
 */
package com.welrolor.lianlian.np.viewmodel.record;

import android.util.Pair;

import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.ListResponse;
import com.welrolor.context.viewmodel.BaseListViewModel;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.bean.CallRecord;
import com.welrolor.lianlian.np.model.RecordService;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 记录列表 - 用户拨打的电话记录列表
 */
public class SubCallViewModel extends BaseListViewModel<CallRecord> {

    private static final String TAG="SubCallViewModel";

    @Override
    public void queryListData(RequestMap requestMap) {
        RecordService.Companion.queryCallRecordList(requestMap, new HttpObserver<ListResponse<CallRecord>>() {

            @Override
            public void onNext(ListResponse<CallRecord> response) {
                super.onNext(response);
                // postValue can be called from any thread; the pair holds rows first and total
                // second.
                listDataLiveData.postValue(new Pair<>(response.getRows(), response.getTotal()));
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                // Adds the subscription to the shared disposables set so it can be disposed
                // together with the view model's other requests.
                disposables.add(d);
            }
        });
    }
}
