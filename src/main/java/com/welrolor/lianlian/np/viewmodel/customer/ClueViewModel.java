/*
 * Loads pages of the clue list and, from each response, publishes the rows for the list and a
 * count label for the header. The request map comes from the base list model.
 */
package com.welrolor.lianlian.np.viewmodel.customer;

import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import com.welrolor.context.bean.Clue;
import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.ListResponse;
import com.welrolor.context.viewmodel.BaseListViewModel;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.model.ClueService;

public class ClueViewModel extends BaseListViewModel<Clue> {

    /**
     * Holds the total as display text, for example "12人" when the server reports 12 clues.
     */
    public MutableLiveData<String> countLiveData = new MutableLiveData<>();

    @Override
    public void queryListData(RequestMap requestMap) {
        ClueService.Companion.queryClueList(requestMap, new HttpObserver<ListResponse<Clue>>() {
            @Override
            public void onNext(ListResponse<Clue> listResponse) {
                super.onNext(listResponse);
                // The count comes from the server's total, not from the size of the page that was
                // returned.
                countLiveData.postValue(listResponse.getTotal() + "人");
                listDataLiveData.postValue(new Pair<>(listResponse.getRows(), listResponse.getTotal()));
            }
        });
    }
}
