/*
 * Loads the number interception record list, together with the interception rate the server
 * returns with each response, posting rows and total to listDataLiveData and the rate to
 * rateLiveData.
 */
package com.welrolor.lianlian.np.viewmodel.setting;

import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.viewmodel.BaseListViewModel;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.bean.InterceptRecordListResponse;
import com.welrolor.lianlian.np.bean.NumberInterceptRecord;
import com.welrolor.lianlian.np.model.SettingService;

import java.util.List;

/**
 * 设置-拦截窃听-拦截记录
 */
public class InterceptRecordViewModel extends BaseListViewModel<NumberInterceptRecord> {

    private static final String TAG="InterceptRecordViewMode";

    public MutableLiveData<String> rateLiveData = new MutableLiveData<>();



    @Override
    public void queryListData(RequestMap requestMap) {
        SettingService.Companion.queryInterceptRecord(requestMap, new HttpObserver<InterceptRecordListResponse<NumberInterceptRecord>>() {
            @Override
            public void onNext(InterceptRecordListResponse<NumberInterceptRecord> response) {
                super.onNext(response);
                List<NumberInterceptRecord> rows = response.getRows();
                // The rate string is parsed and multiplied by 100 for a percent figure; for
                // example, "0.25" becomes "25.0". Floating point can add trailing digits to such
                // results. A null or non-numeric rate throws here, before the rows are posted.
                rateLiveData.postValue(""+Double.parseDouble(response.getRate())*100);
                listDataLiveData.postValue(new Pair<>(rows, response.getTotal()));
            }
        });
    }
}
