/*
 * Loads follow-up call records through CustomerService and posts them to listDataLiveData as
 * (rows, total). On every load it also shares the total as a follow-up count through
 * LiveDataHelper.
 */
package com.welrolor.lianlian.np.viewmodel.fitness;

import android.util.Pair;

import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.ListResponse;
import com.welrolor.context.viewmodel.BaseListViewModel;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.bean.CallRecord;
import com.welrolor.lianlian.np.helper.LiveDataHelper;
import com.welrolor.lianlian.np.model.CustomerService;
import com.welrolor.utils.Utils;

public class MemberFollowupViewModel extends BaseListViewModel<CallRecord> {
    private static final String TAG = "CustomerFollowupViewMod";

    @Override
    public void queryListData(RequestMap requestMap) {
        CustomerService.Companion.queryCustomerFollowup(requestMap, new HttpObserver<ListResponse<CallRecord>>() {
            @Override
            public void onNext(ListResponse<CallRecord> callRecordListResponse) {
                super.onNext(callRecordListResponse);
                // The total is converted with Utils.parseInteger and broadcast before the list is
                // posted, so other screens get the count on every load, including reloads where it
                // has not changed.
                LiveDataHelper.refreshMemberFollowupCount(Utils.parseInteger(callRecordListResponse.getTotal()));
                listDataLiveData.postValue(new Pair<>(callRecordListResponse.getRows(), callRecordListResponse.getTotal()));
            }
        });
    }
}
