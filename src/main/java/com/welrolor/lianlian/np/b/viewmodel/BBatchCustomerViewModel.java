/*
 * Loads pages of customers for batch selection and keeps the ids of every customer loaded so far.
 * queryListData converts each page's rows with BCustomerHelper.BConvertCustomerByConfig using the
 * stored CustomerConfig, then posts them to listDataLiveData. It also appends their ids to
 * AllCustomerId and publishes that list through getCustomerId. getSearchParams maps a
 * BCustomerSearch into the request map.
 */
package com.welrolor.lianlian.np.b.viewmodel;

import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import com.welrolor.context.bean.BCustomer;
import com.welrolor.context.bean.CustomerConfig;
import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.ListResponse;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.context.viewmodel.BaseListViewModel;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.b.bean.BCustomerSearch;
import com.welrolor.lianlian.np.model.CustomerService;
import com.welrolor.mmkv.datastore.CustomerConfigRepo;
import com.welrolor.phone.help.BCustomerHelper;
import com.welrolor.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class BBatchCustomerViewModel extends BaseListViewModel<BCustomer> {
    private static final String TAG = "MemberInfoViewModel";
    /**
     * Holds the ids accumulated across loaded pages. It is replaced whenever page 1 loads and
     * grows with each later page.
     */
    public List<Long> AllCustomerId = new ArrayList<>();
    public MutableLiveData<List<Long>> getCustomerId = new MutableLiveData<>();

    @Override
    public void queryListData(RequestMap params) {
        CustomerService.Companion.queryBCustomers(params, new HttpObserver<ListResponse<BCustomer>>() {
            @Override
            public void onNext(ListResponse<BCustomer> response) {
                super.onNext(response);
                ToastUtils.dismiss();
                String status = response.getHttpStatus();

                if (StringUtils.equals("1", status)) {
                    List<BCustomer> customerList = response.getRows();
                    // The converted rows replace the response rows before posting, so list
                    // observers and the id list both see the converted customers.
                    List<BCustomer> customers = BCustomerHelper.BConvertCustomerByConfig(CustomerConfigRepo.getCustomerConfig(), customerList);
                    response.setRows(customers);
                    listDataLiveData.postValue(new Pair<>(response.getRows(), response.getTotal()));

                    // The page number is read back from the same params that were sent. Page 1
                    // starts a fresh list, so a refresh drops earlier ids, while later pages
                    // append; for example, pages 1 and 2 of 20 rows yield 40 ids.
                    int offset = (int) params.get("page");
                    if (offset == 1) {
                        AllCustomerId = new ArrayList<>();
                    }
                    for (BCustomer customer : customers) {
                        AllCustomerId.add(customer.getId());
                    }
                    // Each post hands over the same accumulating list object, not a per-page copy.
                    getCustomerId.postValue(AllCustomerId);
                }
            }
        });
    }

    /**
     * All filters come from the search object except batchId, which is sent blank. Here dataflag
     * is the string "1".
     */
    public RequestMap getSearchParams(BCustomerSearch customerSearch, CustomerConfig customerConfig) {
        RequestMap params = RequestMap.getRequestMap();
        params.put("name", customerSearch.getName());
        params.put("user", customerSearch.getUser());
        params.put("stage", customerSearch.getStage());
        params.put("industry", customerSearch.getIndustry());
        params.put("intention", customerSearch.getIntention());
        params.put("source", customerSearch.getSource());
        params.put("batchId", "");
        params.put("ctimeStart", customerSearch.getCtimeStart());
        params.put("ctimeEnd", customerSearch.getCtimeEnd());
        params.put("dataflag", "1");
        return params;
    }
}
