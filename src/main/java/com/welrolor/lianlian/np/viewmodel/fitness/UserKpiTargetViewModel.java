/*
 * Forwards a caller-built RequestMap to FitnessService's KPI-target line-chart query. It logs the
 * returned data as JSON and posts that single UserKpiLineChart object to kpiLiveData.
 */
package com.welrolor.lianlian.np.viewmodel.fitness;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.IResponse;
import com.welrolor.context.viewmodel.BaseViewModel;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.bean.UserKpiLineChart;
import com.welrolor.lianlian.np.model.FitnessService;
import com.welrolor.utils.GsonUtils;

public class UserKpiTargetViewModel extends BaseViewModel {
    private static final String TAG = "UserKpiTargetViewModel";
    public MutableLiveData<UserKpiLineChart> kpiLiveData = new MutableLiveData<>();

    /**
     * The caller supplies every parameter; this method adds none and shows no loading.
     */
    public void getUserKpiTargetLineChart(RequestMap requestMap){

        FitnessService.Companion.getUserKpiTargetLineChart(requestMap, new HttpObserver<IResponse<UserKpiLineChart>>() {
            @Override
            public void onNext(IResponse<UserKpiLineChart> response) {
                super.onNext(response);
                Log.d("HttpObserver", "onNext: ----------->"+GsonUtils.toJson(response.getData()));
                // The data is posted even if it is null, so observers must handle a missing chart.
                kpiLiveData.postValue(response.getData());
            }
        });

    }


}
