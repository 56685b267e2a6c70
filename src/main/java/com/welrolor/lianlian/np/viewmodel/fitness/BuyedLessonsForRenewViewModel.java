/*
 * Loads every card lesson in a single request and keeps only the lessons whose type is 1. The
 * result is posted as the list data for the renewal screen.
 */
package com.welrolor.lianlian.np.viewmodel.fitness;

import android.util.Pair;

import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.ListResponse;
import com.welrolor.context.viewmodel.BaseListViewModel;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.bean.CardLesson;
import com.welrolor.lianlian.np.model.FitnessService;
import com.welrolor.utils.ArrayUtils;

import java.util.ArrayList;
import java.util.List;

public class BuyedLessonsForRenewViewModel extends BaseListViewModel<CardLesson> {
    private static final String TAG = "BuyedLessonsForRenewViewModel";

    @Override
    public void queryListData(RequestMap requestMap) {
        // Setting rows to 10000 asks for everything in one page. The total posted below is the
        // same constant, not the size of the filtered list.
        requestMap.put("rows", 10000);

        FitnessService.Companion.queryCardLessons(requestMap, new HttpObserver<ListResponse<CardLesson>>() {
            @Override
            public void onNext(ListResponse<CardLesson> listResponse) {
                super.onNext(listResponse);
                List<CardLesson> rows = listResponse.getRows();
                List<CardLesson> newList = new ArrayList<>();
                // Null or empty rows still post an empty list, never null.
                if (ArrayUtils.isNotEmpty(rows)) {
                    for (CardLesson cardLesson : rows) {
                        // For example, rows with types [1, 2, 1] yield a list of two lessons.
                        if (cardLesson.getType() == 1) {
                            newList.add(cardLesson);
                        }
                    }
                }
                listDataLiveData.postValue(new Pair<>(newList, 10000));
            }
        });
    }
}
