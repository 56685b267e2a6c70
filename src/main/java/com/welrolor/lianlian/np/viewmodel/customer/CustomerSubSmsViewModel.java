/*
 * Loads a customer's SMS records through CustomerService and posts them to the base list LiveData
 * as a pair of rows and total count.
 */
package com.welrolor.lianlian.np.viewmodel.customer;

import android.util.Pair;

import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.ListResponse;
import com.welrolor.context.viewmodel.BaseListViewModel;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.bean.SmsRecord;
import com.welrolor.lianlian.np.model.CustomerService;

public class CustomerSubSmsViewModel extends BaseListViewModel<SmsRecord> {
    private static final String TAG = "CustomerSubSmsViewModel";


    @Override
    public void queryListData(RequestMap requestMap) {
        HttpObserver<ListResponse<SmsRecord>> observer = new HttpObserver<ListResponse<SmsRecord>>() {
            @Override
            public void onNext(ListResponse<SmsRecord> listResponse) {
                super.onNext(listResponse);
                // There is no status check: every response reaching onNext is posted as its rows
                // plus its total.
                listDataLiveData.postValue(new Pair<>(listResponse.getRows(), listResponse.getTotal()));
            }
        };
        CustomerService.Companion.queryCustomerSmsRecord(requestMap, observer);
    }

}
