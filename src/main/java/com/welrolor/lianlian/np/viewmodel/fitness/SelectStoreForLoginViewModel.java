/*
 * Lists the stores available at login and switches the current store. The list is posted as a pair
 * of rows and total. A store change reports success through changeLiveData and shows the server
 * message otherwise.
 */
package com.welrolor.lianlian.np.viewmodel.fitness;

import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.HttpResponse;
import com.welrolor.context.bean.base.ListResponse;
import com.welrolor.context.viewmodel.BaseListViewModel;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.bean.Store;
import com.welrolor.lianlian.np.model.FitnessService;
import com.welrolor.utils.StringUtils;

public class SelectStoreForLoginViewModel extends BaseListViewModel<Store> {

    public MutableLiveData<Boolean> changeLiveData = new MutableLiveData<>();

    @Override
    public void queryListData(RequestMap requestMap) {
        // The store query is sent with a fresh RequestMap rather than the argument, so nothing the
        // caller put in requestMap is part of this request.
        FitnessService.Companion.getStoreList(RequestMap.getRequestMap(), new HttpObserver<ListResponse<Store>>() {
            @Override
            public void onNext(ListResponse<Store> listResponse) {
                super.onNext(listResponse);
                listDataLiveData.postValue(new Pair<>(listResponse.getRows(), listResponse.getTotal()));
            }
        });
    }

    public void changeStore(RequestMap requestMap) {
        showLoading();
        FitnessService.Companion.changeStore(requestMap, new HttpObserver<HttpResponse>() {
            @Override
            public void onNext(HttpResponse response) {
                super.onNext(response);
                // Loading is hidden on every response, before the status is checked.
                dismiss();
                if (StringUtils.equals("1", response.getHttpStatus())) {
                    changeLiveData.postValue(true);
                } else {
                    showMessage(response.getMsg());
                }
            }
        });
    }
}
