/*
 * Loads the card lessons list in one large page and posts the result to listDataLiveData as a
 * (rows, total) pair.
 */
package com.welrolor.lianlian.np.viewmodel.fitness;

import android.util.Pair;

import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.ListResponse;
import com.welrolor.context.viewmodel.BaseListViewModel;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.bean.CardLesson;
import com.welrolor.lianlian.np.model.FitnessService;

public class MemberCardLessonsViewModel extends BaseListViewModel<CardLesson> {
    private static final String TAG = "MemberLessonsViewModel";

    @Override
    public void queryListData(RequestMap requestMap) {
        // A pageSize of 100000 asks for all records in one response. Only pageSize is set, so any
        // page key the caller put in the map is sent unchanged.
        requestMap.put("pageSize", 100000);
        FitnessService.Companion.queryCardLessons(requestMap, new HttpObserver<ListResponse<CardLesson>>() {
            @Override
            public void onNext(ListResponse<CardLesson> lessonList) {
                super.onNext(lessonList);
                listDataLiveData.postValue(new Pair<>(lessonList.getRows(), lessonList.getTotal()));
            }
        });
    }
}
