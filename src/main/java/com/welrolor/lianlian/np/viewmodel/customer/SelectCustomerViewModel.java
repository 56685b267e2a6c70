/*
 * Loads customers for a selection list through CustomerService.queryCustomer2 and posts them to
 * the base list LiveData as rows plus total.
 */
package com.welrolor.lianlian.np.viewmodel.customer;

import android.util.Pair;

import com.welrolor.context.bean.Customer;
import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.ListResponse;
import com.welrolor.context.viewmodel.BaseListViewModel;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.model.CustomerService;
import com.welrolor.mmkv.datastore.CustomerConfigRepo;
import com.welrolor.phone.help.CustomerHelper;
import com.welrolor.utils.StringUtils;

import java.util.List;

public class SelectCustomerViewModel extends BaseListViewModel<Customer> {
    private static final String TAG = "SelectCustomerViewModel";


    @Override
    public void queryListData(RequestMap requestMap) {
        HttpObserver<ListResponse<Customer>> observer = new HttpObserver<ListResponse<Customer>>() {
            @Override
            public void onNext(ListResponse<Customer> listResponse) {
                super.onNext(listResponse);
                // A response with any status other than "1" posts nothing, so the list keeps its
                // previous value.
                if (StringUtils.equals("1", listResponse.getHttpStatus())) {
                    List<Customer> customers = listResponse.getRows();
                    // Rows are rewritten using the cached customer configuration before posting.
                    // The response's row list is replaced, so the posted pair carries the
                    // converted rows.
                    listResponse.setRows(CustomerHelper.convertCustomerByConfig(CustomerConfigRepo.getCustomerConfig(), customers));
                    listDataLiveData.postValue(new Pair<>(listResponse.getRows(), listResponse.getTotal()));
                }
            }
        };
        CustomerService.Companion.queryCustomer2(requestMap, observer);
    }
}
