/*
 * Sends one of two removal requests through FitnessService. On success it shows a message, signals
 * removeLiveData and dismisses. Both methods share the same flow and the same LiveData, so an
 * observer cannot tell which removal finished.
 */
package com.welrolor.lianlian.np.viewmodel.dialog;

import androidx.lifecycle.MutableLiveData;

import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.HttpResponse;
import com.welrolor.context.viewmodel.BaseViewModel;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.model.FitnessService;
import com.welrolor.utils.StringUtils;

public class RemoveKPIViewModel extends BaseViewModel {

    private static final String TAG = "ScheduleRemindViewModel";

    /**
     * Each success posts a new Object, so every removal gives observers a distinct value.
     */
    public MutableLiveData<Object> removeLiveData = new MutableLiveData<>();

    /**
     * The caller builds the whole RequestMap, and nothing is added to it here.
     */
    public void removeKPITarget(RequestMap requestMap) {
        showLoading();
        FitnessService.Companion.removeUserKpiByUserId(requestMap, new HttpObserver<HttpResponse>() {
            @Override
            public void onNext(HttpResponse httpResponse) {
                super.onNext(httpResponse);
                // Only status "1" posts to removeLiveData and calls dismiss. For other statuses,
                // dismiss is not called.
                if (StringUtils.equals("1", httpResponse.getHttpStatus())) {
                    showMessage("移除成功");
                    removeLiveData.postValue(new Object());
                    dismiss();
                }
            }
        });
    }

    /**
     * Same flow as removeKPITarget, but it calls a different FitnessService endpoint.
     */
    public void removeUserTalkOrConnectById(RequestMap requestMap) {
        showLoading();
        FitnessService.Companion.removeUserTalkOrConnectById(requestMap, new HttpObserver<HttpResponse>() {
            @Override
            public void onNext(HttpResponse httpResponse) {
                super.onNext(httpResponse);
                if (StringUtils.equals("1", httpResponse.getHttpStatus())) {
                    showMessage("移除成功");
                    removeLiveData.postValue(new Object());
                    dismiss();
                }
            }
        });
    }
}
