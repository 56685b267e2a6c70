/*
 * Loads users for a selection list. queryListData passes the caller's parameters to
 * CustomerService.queryUser, and each response's rows and total are posted together as a pair to
 * the inherited listDataLiveData.
 */
package com.welrolor.lianlian.np.viewmodel;

import android.util.Pair;

import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.ListResponse;
import com.welrolor.context.viewmodel.BaseListViewModel;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.bean.User;
import com.welrolor.lianlian.np.model.CustomerService;

public class SelectUserViewModel extends BaseListViewModel<User> {
    private static final String TAG = "SelectUserViewModel";

    @Override
    public void queryListData(RequestMap requestMap) {

        CustomerService.Companion.queryUser(requestMap, new HttpObserver<ListResponse<User>>() {
            @Override
            public void onNext(ListResponse<User> data) {
                super.onNext(data);
                // Unlike setValue, postValue may be called from any thread, so observers get the
                // rows and the total in one update.
                listDataLiveData.postValue(new Pair<>(data.getRows(), data.getTotal()));
            }
        });
    }

}
