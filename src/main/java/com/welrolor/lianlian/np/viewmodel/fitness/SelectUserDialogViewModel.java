/*
 * Backs a user-picking dialog that can be filled from two sources: a general user query and the
 * coach and member list. Both methods post only the rows, without a total, into the same
 * listDataLiveData. The latest response therefore replaces the list, whichever query produced it.
 */
package com.welrolor.lianlian.np.viewmodel.fitness;

import androidx.lifecycle.MutableLiveData;

import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.ListResponse;
import com.welrolor.context.viewmodel.BaseViewModel;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.bean.User;
import com.welrolor.lianlian.np.model.CustomerService;
import com.welrolor.lianlian.np.model.FitnessService;

import java.util.List;

public class SelectUserDialogViewModel extends BaseViewModel {

    private static final String TAG = "SelectUserDialogViewModel";

    /**
     * Declared final so the instance observers attach to is never replaced; both queries write to
     * it.
     */
    public final MutableLiveData<List<User>> listDataLiveData = new MutableLiveData<>();

    public void queryUserList(RequestMap requestMap) {
        CustomerService.Companion.queryUser(requestMap, new HttpObserver<ListResponse<User>>() {
            @Override
            public void onNext(ListResponse<User> response) {
                super.onNext(response);
                listDataLiveData.postValue(response.getRows());
            }
        });
    }

    public void queryCoachOrMembershipList(RequestMap requestMap) {
        FitnessService.Companion.getCoachAndMemberShipList(requestMap, new HttpObserver<ListResponse<User>>() {
            @Override
            public void onNext(ListResponse<User> response) {
                super.onNext(response);
                listDataLiveData.postValue(response.getRows());
            }
        });
    }
}
