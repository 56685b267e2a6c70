/*
 * Forwards a caller-built RequestMap to FitnessService's connect-target line-chart query and posts
 * the returned rows to connectLiveData for a chart screen to observe.
 */
package com.welrolor.lianlian.np.viewmodel.fitness;

import androidx.lifecycle.MutableLiveData;

import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.ListResponse;
import com.welrolor.context.viewmodel.BaseViewModel;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.bean.LineChartDataBean;
import com.welrolor.lianlian.np.model.FitnessService;

import java.util.List;

public class UserConnectTargetViewModel extends BaseViewModel {
    private static final String TAG = "UserConnectTargetViewModel";
    public MutableLiveData<List<LineChartDataBean>> connectLiveData = new MutableLiveData<>();

    /**
     * The caller fills every query parameter; nothing is added here and no loading indicator is
     * shown.
     */
    public void getUserConnectTargetLineChart(RequestMap requestMap) {
        FitnessService.Companion.getUserConnectTargetLineChart(requestMap, new HttpObserver<ListResponse<LineChartDataBean>>() {
            @Override
            public void onNext(ListResponse<LineChartDataBean> listResponse) {
                super.onNext(listResponse);
                // The rows go straight to observers, with no null check and no reshaping.
                connectLiveData.postValue(listResponse.getRows());
            }
        });
    }
}
