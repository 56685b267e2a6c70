/*
 * Fetches two kinds of ranking for a time range, a user performance ranking and a coach teaching
 * ranking, and publishes either result through one shared LiveData. Each method builds a request
 * map from the start and end times and calls the fitness service. It dismisses the toast-based
 * indicator on both success and error, and posts rows only when the response status is "1".
 */
package com.welrolor.lianlian.np.viewmodel.fitness;

import androidx.lifecycle.MutableLiveData;

import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.ListResponse;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.context.viewmodel.BaseViewModel;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.bean.UserStatistics;
import com.welrolor.lianlian.np.model.FitnessService;
import com.welrolor.utils.StringUtils;

import java.util.List;

public class RankingViewModel extends BaseViewModel {
    private static final String TAG = "RankingViewModel";

    /**
     * Both ranking queries write here, so whichever response arrives last is what observers see. A
     * status other than "1" leaves the previous list in place.
     */
    public MutableLiveData<List<UserStatistics>> rankLiveData = new MutableLiveData<>();

    public void getUserPerformanceRanking(String startTime, String endTime) {
        RequestMap requestMap = RequestMap.getRequestMap();
        requestMap.put("startTime", startTime);
        requestMap.put("endTime", endTime);
        FitnessService.Companion.getUserPerformanceRanking(requestMap, new HttpObserver<ListResponse<UserStatistics>>() {
            @Override
            public void onNext(ListResponse<UserStatistics> response) {
                ToastUtils.dismiss();
                // Only a status of "1" publishes rows; other statuses post nothing and show
                // nothing here.
                if (StringUtils.equals("1", response.getHttpStatus())) {
                    rankLiveData.postValue(response.getRows());
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.dismiss();
                // Dismissing first clears the indicator before the base error handling runs.
                super.onError(e);
            }
        });
    }

    public void getCoachTeachingRanking(String startTime, String endTime) {
        RequestMap requestMap = RequestMap.getRequestMap();
        requestMap.put("startTime", startTime);
        requestMap.put("endTime", endTime);
        FitnessService.Companion.getCoachTeachingRanking(requestMap, new HttpObserver<ListResponse<UserStatistics>>() {
            @Override
            public void onNext(ListResponse<UserStatistics> response) {
                ToastUtils.dismiss();
                if (StringUtils.equals("1", response.getHttpStatus())) {
                    rankLiveData.postValue(response.getRows());
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.dismiss();
                super.onError(e);
            }
        });
    }
}
