/*
 * Supplies pages of follow-up call records. queryListData fetches a page through CustomerService
 * and posts its rows together with the total count, while setPreLoadListData posts records the
 * caller already holds, without a request.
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

public class CustomerFollowupViewModel extends BaseListViewModel<CallRecord> {

    private static final String TAG = "CustomerFollowupViewMod";

    public void setPreLoadListData(Pair<List<CallRecord>, Integer> preLoadListData) {
        // Posts directly, in the same rows-and-total pair shape that queryListData produces, so
        // the list treats preloaded data like a fetched page.
        listDataLiveData.postValue(preLoadListData);
    }

    @Override
    public void queryListData(RequestMap requestMap) {
        CustomerService.Companion.queryCustomerFollowup(requestMap, new HttpObserver<ListResponse<CallRecord>>() {
            @Override
            public void onNext(ListResponse<CallRecord> value) {
                super.onNext(value);
                listDataLiveData.postValue(new Pair<>(value.getRows(), value.getTotal()));
            }
        });
    }
}
