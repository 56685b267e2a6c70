/*
 * Loads pages of private lessons and posts each reply's rows and total to listDataLiveData as they
 * came, with no change to each row, unlike the member list view model.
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
 * 私教课列表viewModel
 */
public class PersonalLessonViewModel extends BaseListViewModel<Lesson> {

    private static final String TAG = "PersonalLessonViewModel";

    @Override
    public void queryListData(RequestMap requestMap) {
        FitnessService.Companion.getPersonalLessonList(requestMap, new HttpObserver<ListResponse<Lesson>>(){
            @Override
            public void onNext(ListResponse<Lesson> lessonListResponse) {
                super.onNext(lessonListResponse);
                // The rows and total are posted as they came, so a null row list reaches observers
                // unchanged.
                listDataLiveData.postValue(new Pair<>(lessonListResponse.getRows(),lessonListResponse.getTotal()));
            }
        });
    }
}
