/*
 * Supplies call-record lists to the inherited listDataLiveData from two sources. One is a
 * ready-made pair handed in by the caller through setPreLoadListData. The other is a network query
 * through CustomerService.customerBCallList.
 */
package com.welrolor.lianlian.np.b.viewmodel;

import android.util.Pair;

import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.ListResponse;
import com.welrolor.context.viewmodel.BaseListViewModel;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.b.bean.BCallRecord;
import com.welrolor.lianlian.np.model.CustomerService;

import java.util.List;

public class BCustomerSubCallViewModel extends BaseListViewModel<BCallRecord> {

    private static final String TAG = "CustomerSubCallViewMode";

    /**
     * Publishes an already loaded (records, total) pair directly, with no request, so a screen can
     * show data it already holds.
     */
    public void setPreLoadListData(Pair<List<BCallRecord>, Integer> callRecord) {
        listDataLiveData.postValue(callRecord);
    }


    @Override
    public void queryListData(RequestMap requestMap) {

        CustomerService.Companion.customerBCallList(requestMap, new HttpObserver<ListResponse<BCallRecord>>() {
            @Override
            public void onNext(ListResponse<BCallRecord> baseListResponse) {
                // The base observer handles the reply first.
                super.onNext(baseListResponse);

                // No status check is made here, so whatever rows and total the reply carries are
                // posted, including on a non-"1" status.
                listDataLiveData.postValue(new Pair<>
                        (baseListResponse.getRows(), baseListResponse.getTotal()));

            }
        });
    }

}
