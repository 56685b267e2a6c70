/*
 * Fetches one page of SMS records through RecordService and posts the rows and the total to the
 * inherited list LiveData. When the response status is "1", it also resets the unread count kept
 * under "record" to zero.
 */
package com.welrolor.lianlian.np.b.viewmodel.record;

import android.util.Pair;

import androidx.annotation.NonNull;

import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.ListResponse;
import com.welrolor.context.viewmodel.BaseListViewModel;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.bean.SmsRecord;
import com.welrolor.lianlian.np.helper.LiveDataHelper;
import com.welrolor.lianlian.np.model.RecordService;
import com.welrolor.utils.StringUtils;

import io.reactivex.rxjava3.disposables.Disposable;

public class BSubSmsViewModel extends BaseListViewModel<SmsRecord> {
    private static final String TAG = "SubSmsViewModel";

    @Override
    public void queryListData(RequestMap map) {
        RecordService.Companion.querySmsRecordList(map, new HttpObserver<ListResponse<SmsRecord>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                super.onSubscribe(d);
                // Kept in the inherited disposables so the request can be cancelled along with the
                // view model's other subscriptions.
                disposables.add(d);
            }

            @Override
            public void onNext(@NonNull ListResponse<SmsRecord> listResponse) {
                super.onNext(listResponse);
                listDataLiveData.postValue(new Pair<>(listResponse.getRows(), listResponse.getTotal()));
                // The list is posted before this check, so it appears whatever the status. Only
                // the text "1" clears the unread count, and any other status leaves the count as
                // it was.
                if (StringUtils.equals("1", listResponse.getHttpStatus())) {
                    LiveDataHelper.updateUnReadMessageCount("record", 0);
                }
            }
        });
    }
}
