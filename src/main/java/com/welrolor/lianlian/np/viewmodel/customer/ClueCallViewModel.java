/*
 * Loads pages of call and follow-up records for the clue communication screen. The base list model
 * supplies the request map, and this class pushes each response to listDataLiveData for the list
 * view.
 */
package com.welrolor.lianlian.np.viewmodel.customer;

import android.util.Pair;

import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.ListResponse;
import com.welrolor.context.viewmodel.BaseListViewModel;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.bean.CallRecord;
import com.welrolor.lianlian.np.model.CustomerService;

/**
 * @Description 线索沟通记录界面 ViewModel
 */
public class ClueCallViewModel extends BaseListViewModel<CallRecord> {

    private static final String TAG = "ClueCallViewModel";

    @Override
    public void queryListData(RequestMap requestMap) {
        CustomerService.Companion.queryCustomerFollowup(requestMap, new HttpObserver<ListResponse<CallRecord>>() {
            @Override
            public void onNext(ListResponse<CallRecord> listResponse) {
                super.onNext(listResponse);
                // The pair holds the rows of this page and the server's total count, which the
                // base list can use to decide whether more pages remain.
                listDataLiveData.postValue(new Pair<>(listResponse.getRows(), listResponse.getTotal()));
            }
        });
    }
}
