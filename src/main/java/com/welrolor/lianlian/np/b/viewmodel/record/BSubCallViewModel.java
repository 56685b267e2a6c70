/*
 * Fetches one page of call records through RecordService with the caller's request map, then hands
 * the rows and the total to the list LiveData inherited from BaseListViewModel.
 */
package com.welrolor.lianlian.np.b.viewmodel.record;

import android.util.Pair;

import androidx.annotation.NonNull;

import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.ListResponse;
import com.welrolor.context.viewmodel.BaseListViewModel;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.bean.CallRecord;
import com.welrolor.lianlian.np.model.RecordService;

import io.reactivex.rxjava3.disposables.Disposable;

public class BSubCallViewModel extends BaseListViewModel<CallRecord> {
    private static final String TAG = "SubCallViewModel";

    @Override
    public void queryListData(RequestMap map) {
        RecordService.Companion.queryCallRecordList(map, new HttpObserver<ListResponse<CallRecord>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                super.onSubscribe(d);
                // Kept in the inherited disposables so the request can be cancelled along with the
                // view model's other subscriptions.
                disposables.add(d);
            }

            @Override
            public void onNext(@NonNull ListResponse<CallRecord> listResponse) {
                super.onNext(listResponse);
                // postValue may be called from any thread, and the pair carries the rows first and
                // the total count second.
                listDataLiveData.postValue(new Pair<>(listResponse.getRows(), listResponse.getTotal()));
            }
        });
    }
}
