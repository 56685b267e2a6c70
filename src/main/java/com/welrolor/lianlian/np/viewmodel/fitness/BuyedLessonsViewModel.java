/*
 * Queries the member's bought lessons one page at a time, using the request map the list base
 * class passes in. It posts each page with the server's total.
 */
package com.welrolor.lianlian.np.viewmodel.fitness;

import android.util.Pair;

import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.ListResponse;
import com.welrolor.context.viewmodel.BaseListViewModel;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.bean.BuyedLesson;
import com.welrolor.lianlian.np.model.FitnessService;

public class BuyedLessonsViewModel extends BaseListViewModel<BuyedLesson> {
    private static final String TAG = "MemberLessonsViewModel";

    @Override
    public void queryListData(RequestMap requestMap) {
        FitnessService.Companion.queryMemberLessons(requestMap, new HttpObserver<ListResponse<BuyedLesson>>() {
            @Override
            public void onNext(ListResponse<BuyedLesson> listResponse) {
                super.onNext(listResponse);
                // The Pair pairs the page rows with the server-reported total. Both are passed
                // through without checks.
                listDataLiveData.postValue(new Pair<>(listResponse.getRows(), listResponse.getTotal()));
            }
        });
    }
}
