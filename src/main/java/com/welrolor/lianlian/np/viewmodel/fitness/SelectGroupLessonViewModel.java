/*
 * Supplies the group lesson list to the base list view model, passing the caller's request map
 * straight to the fitness service's lesson query.
 */
package com.welrolor.lianlian.np.viewmodel.fitness;

import android.util.Pair;

import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.ListResponse;
import com.welrolor.context.viewmodel.BaseListViewModel;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.bean.Lesson;
import com.welrolor.lianlian.np.model.FitnessService;

/**
 * 获取团课
 */
public class SelectGroupLessonViewModel extends BaseListViewModel<Lesson> {

    private static final String TAG = "SelectGroupLessonViewMo";

    @Override
    public void queryListData(RequestMap requestMap) {
        FitnessService.Companion.getLessonList(requestMap, new HttpObserver<ListResponse<Lesson>>() {
            @Override
            public void onNext(ListResponse<Lesson> response) {
                super.onNext(response);
                // Rows and the server total travel together as one pair, like the other list view
                // models in this package.
                listDataLiveData.postValue(new Pair<>(response.getRows(), response.getTotal()));
            }
        });
    }
}
