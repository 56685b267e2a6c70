/*
 * Fetches two call leaderboards, one by call count and one by call duration, for a scope string
 * sent as the "type" parameter. Each request posts its Ranking to its own LiveData and sets its
 * own placeholder visibility (1 for count, 2 for duration), so the two lists render independently.
 * A response whose status is not "1" posts nothing, leaving the previous data and placeholder as
 * they were.
 */
package com.welrolor.lianlian.np.viewmodel.setting;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.viewmodel.BaseViewModel;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.bean.Ranking;
import com.welrolor.lianlian.np.model.StatisticsService;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.StringUtils;

public class RankingViewModel extends BaseViewModel {
    private static final String TAG = "RankingViewModel";
    public MutableLiveData<Ranking> countRankingLiveData = new MutableLiveData<>();
    public MutableLiveData<Ranking> durationRankingLiveData = new MutableLiveData<>();
    /**
     * Holds View visibility constants: GONE when the ranking list has entries, VISIBLE when it has
     * none.
     */
    public MutableLiveData<Integer> showPlaceHolder1 = new MutableLiveData<>();
    public MutableLiveData<Integer> showPlaceHolder2 = new MutableLiveData<>();

    public void getCallRanking(String dept) {
        RequestMap requestMap = RequestMap.getRequestMap();
        requestMap.put("type", dept);
        // Only the count request raises the loading indicator here. Its callback also calls
        // super.onNext before its own handling, while the duration callback does not.
        showLoading();
        StatisticsService.Companion.getCallRanking(requestMap, new HttpObserver<Ranking>() {
            @Override
            public void onNext(Ranking ranking) {
                super.onNext(ranking);
                if (StringUtils.equals("1", ranking.getHttpStatus())) {
                    if (ArrayUtils.isNotEmpty(ranking.getList()))
                        showPlaceHolder1.postValue(View.GONE);
                    else
                        showPlaceHolder1.postValue(View.VISIBLE);
                    countRankingLiveData.postValue(ranking);
                }
            }
        });
    }

    public void getDurationRanking(String dept) {
        RequestMap requestMap = RequestMap.getRequestMap();
        requestMap.put("type", dept);
        StatisticsService.Companion.getDurationRanking(requestMap, new HttpObserver<Ranking>() {
            @Override
            public void onNext(Ranking ranking) {
                if (StringUtils.equals("1", ranking.getHttpStatus())) {
                    if (ArrayUtils.isNotEmpty(ranking.getList()))
                        showPlaceHolder2.postValue(View.GONE);
                    else
                        showPlaceHolder2.postValue(View.VISIBLE);
                    durationRankingLiveData.postValue(ranking);
                }
            }
        });
    }
}
