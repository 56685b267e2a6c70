/*
 * Supplies the paged list of coaches and members to the base list view model by forwarding the
 * caller's request map unchanged to the fitness service.
 */
package com.welrolor.lianlian.np.viewmodel.fitness;

import android.util.Pair;

import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.ListResponse;
import com.welrolor.context.viewmodel.BaseListViewModel;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.bean.User;
import com.welrolor.lianlian.np.model.FitnessService;

public class SelectCoachAndMemberShipViewModel extends BaseListViewModel<User> {

    private static final String TAG = "SelectCoachAndMemberVie";

    @Override
    public void queryListData(RequestMap requestMap) {
        FitnessService.Companion.getCoachAndMemberShipList(requestMap, new HttpObserver<ListResponse<User>>() {
            @Override
            public void onNext(ListResponse<User> response) {
                super.onNext(response);
                // Posts the page's rows paired with the server's total count, the shape
                // listDataLiveData holds.
                listDataLiveData.postValue(new Pair<>(response.getRows(), response.getTotal()));
            }
        });
    }
}
