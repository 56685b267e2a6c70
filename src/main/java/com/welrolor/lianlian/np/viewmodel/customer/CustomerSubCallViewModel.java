/*
 * Feeds a customer's call records into the base list LiveData as pairs of rows and total count,
 * taken either from a network query or from data handed in already loaded.
 */
package com.welrolor.lianlian.np.viewmodel.customer;

import android.util.Pair;

import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.ListResponse;
import com.welrolor.context.viewmodel.BaseListViewModel;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.bean.CallRecord;
import com.welrolor.lianlian.np.model.CustomerService;

import java.util.List;

public class CustomerSubCallViewModel extends BaseListViewModel<CallRecord> {
    private static final String TAG = "CustomerSubCallViewMode";

    /**
     * Shares listDataLiveData with the network path, so observers cannot tell preloaded rows from
     * fetched ones.
     */
    public void setPreLoadListData(Pair<List<CallRecord>, Integer> pairs) {
        listDataLiveData.postValue(pairs);
    }

    @Override
    public void queryListData(RequestMap requestMap) {
        HttpObserver<ListResponse<CallRecord>> observer = new HttpObserver<ListResponse<CallRecord>>() {
            @Override
            public void onNext(ListResponse<CallRecord> listResponse) {
                super.onNext(listResponse);
                // Posts rows and total without checking the response status.
                listDataLiveData.postValue(new Pair<>(listResponse.getRows(), listResponse.getTotal()));
            }
        };
        CustomerService.Companion.queryCustomerCallRecord(requestMap, observer);
    }

}
