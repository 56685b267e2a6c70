/*
 * Forwards a caller-built RequestMap to FitnessService's talk-target line-chart query. It logs
 * both the request and the full response as JSON, then posts the response's UserTalkLineChart data
 * to talkLiveData.
 */
package com.welrolor.lianlian.np.viewmodel.fitness;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.IResponse;
import com.welrolor.context.viewmodel.BaseViewModel;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.bean.UserTalkLineChart;
import com.welrolor.lianlian.np.model.FitnessService;
import com.welrolor.utils.GsonUtils;

public class UserTalkTargetViewModel extends BaseViewModel {
    private static final String TAG = "UserTalkTargetViewModel";
    public MutableLiveData<UserTalkLineChart> talkLiveData = new MutableLiveData<>();


    public void getUserTalkTargetLineChart(RequestMap requestMap){

        // The request is serialized before sending, so the log shows exactly the parameters the
        // caller built.
        Log.d(TAG, "getUserTalkTargetLineChart: ------->"+ GsonUtils.toJson(requestMap));

        FitnessService.Companion.getUserTalkTargetLineChart(requestMap, new HttpObserver<IResponse<UserTalkLineChart>>() {
            @Override
            public void onNext(IResponse<UserTalkLineChart> response) {
                super.onNext(response);

                Log.d("HttpObserver", "getUserTalkTargetLineChart: ------->"+GsonUtils.toJson(response));
                // Only the data part is posted; the status is not checked here, unlike the
                // home-page queries.
                talkLiveData.postValue(response.getData());
            }
        });

    }


}
