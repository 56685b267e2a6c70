/*
 * Loads SMS records the same way as the call list, posting rows and total into listDataLiveData.
 * It also resets the unread count stored under the "record" key once a response reports success.
 */
package com.welrolor.lianlian.np.viewmodel.record;

import android.util.Pair;

import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.ListResponse;
import com.welrolor.context.viewmodel.BaseListViewModel;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.bean.SmsRecord;
import com.welrolor.lianlian.np.helper.LiveDataHelper;
import com.welrolor.lianlian.np.model.RecordService;
import com.welrolor.utils.StringUtils;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 记录列表 - 短信记录列表
 */
public class SubSmsViewModel extends BaseListViewModel<SmsRecord> {

    private static final String TAG="SubSmsViewModel";

    @Override
    public void queryListData(RequestMap requestMap) {
        RecordService.Companion.querySmsRecordList(requestMap, new HttpObserver<ListResponse<SmsRecord>>() {

            @Override
            public void onNext(ListResponse<SmsRecord> response) {
                super.onNext(response);
                listDataLiveData.postValue(new Pair<>(response.getRows(), response.getTotal()));
                // Rows are posted whatever the status, but only a status of "1" sets the unread
                // count to 0. A failed load leaves that count unchanged.
                if (StringUtils.equals("1", response.getHttpStatus())) {
                    LiveDataHelper.updateUnReadMessageCount("record", 0);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                disposables.add(d);
            }
        });
    }
}
