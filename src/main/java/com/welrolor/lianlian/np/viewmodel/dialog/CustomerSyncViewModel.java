/*
 * Asks the server to sync one customer's info and reports the outcome through messages and
 * resultLiveData.
 */
package com.welrolor.lianlian.np.viewmodel.dialog;

import androidx.lifecycle.MutableLiveData;

import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.HttpResponse;
import com.welrolor.context.viewmodel.BaseViewModel;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.model.CustomerService;
import com.welrolor.utils.StringUtils;

public class CustomerSyncViewModel extends BaseViewModel {

    private static final String TAG = "CustomerSyncViewModel";

    public MutableLiveData<Object> resultLiveData = new MutableLiveData<>();

    /**
     * Puts customerId into the request map and shows loading before the call. The server's message
     * is shown whether or not the sync succeeded.
     */
    public void syncCustomer(long customerId) {
        RequestMap requestMap = RequestMap.getRequestMap();
        requestMap.put("customerId", customerId);
        showLoading();
        CustomerService.Companion.syncCustomerInfo(requestMap, new HttpObserver<HttpResponse>() {
            @Override
            public void onNext(HttpResponse httpResponse) {
                super.onNext(httpResponse);
                // A status of "1" counts as success and is the only case that posts true to
                // resultLiveData. Other statuses post nothing, so observers hear only of success.
                if (StringUtils.equals("1", httpResponse.getHttpStatus())) {
                    showMessage(httpResponse.getMsg());
                    resultLiveData.postValue(true);
                } else {
                    showMessage(httpResponse.getMsg());
                }
            }
        });
    }


}
