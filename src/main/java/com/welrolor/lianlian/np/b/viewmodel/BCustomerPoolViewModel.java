/*
 * Same flow as the main customer list, but aimed at the pool query. queryListData calls
 * CustomerService.queryBPool; on status "1" it posts the total with "人". It then converts the rows
 * with the stored CustomerConfig through BCustomerHelper and posts rows plus total to the
 * inherited listDataLiveData. getSearchParams builds the request map from a BCustomerSearch.
 * getCustomerStatistics independently posts connected count, total and rate strings from the
 * statistics service.
 */
package com.welrolor.lianlian.np.b.viewmodel;

import android.util.Log;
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
import com.welrolor.lianlian.np.bean.CustomerStatistics;
import com.welrolor.lianlian.np.model.CustomerService;
import com.welrolor.lianlian.np.model.StatisticsService;
import com.welrolor.lianlian.np.view.activity.statistics.StatisticsUtils;
import com.welrolor.mmkv.datastore.CustomerConfigRepo;
import com.welrolor.phone.help.BCustomerHelper;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.StringUtils;

import java.util.List;

public class BCustomerPoolViewModel extends BaseListViewModel<BCustomer> {

    private static final String TAG = "BaseCustomerViewModel";
    /**
     * Receives the pool total as a label, e.g. total 40 is posted as "40人".
     */
    public MutableLiveData<String> countLiveData = new MutableLiveData<>();

    public MutableLiveData<String> connectCustomerLiveData = new MutableLiveData<>();
    public MutableLiveData<String> connectTotalLiveData = new MutableLiveData<>();
    public MutableLiveData<String> connectRateLiveData = new MutableLiveData<>();

    @Override
    public void queryListData(RequestMap requestMap) {

        CustomerService.Companion.queryBPool(requestMap, new HttpObserver<ListResponse<BCustomer>>() {
            @Override
            public void onNext(ListResponse<BCustomer> baseListResponse) {
                // Lets the base observer handle the reply before this override reads it.
                super.onNext(baseListResponse);
                ToastUtils.dismiss();
                // Nothing is posted unless the reply status is "1", so a failed reply leaves the
                // list and count unchanged.
                if (StringUtils.equals("1", baseListResponse.getHttpStatus())) {
                    countLiveData.postValue(baseListResponse.getTotal() + "人");

                    List<BCustomer> customers = baseListResponse.getRows();
                    // Conversion happens in place on the response, so the pair posted next carries
                    // the converted rows.
                    baseListResponse.setRows(BCustomerHelper.BConvertCustomerByConfig(CustomerConfigRepo.getCustomerConfig(), customers));
                    listDataLiveData.postValue(new Pair<>
                            (baseListResponse.getRows(), baseListResponse.getTotal()));

                }
            }
        });
    }

    /**
     * Unlike the main list's version, no fields entry is sent; batchId goes as an empty string and
     * dataflag as "1".
     */
    public RequestMap getSearchParams(BCustomerSearch search, CustomerConfig customerConfig) {
        RequestMap params = RequestMap.getRequestMap();
        params.put("name", search.getName());
        params.put("user", search.getUser());
        params.put("stage", search.getStage());
        params.put("industry", search.getIndustry());
        params.put("intention", search.getIntention());
        params.put("contactflag", search.getContactflag());
        params.put("source", search.getSource());
        params.put("batchId", "");
        params.put("ctimeStart", search.getCtimeStart());
        params.put("ctimeEnd", search.getCtimeEnd());
        params.put("dataflag", "1");
        return params;
    }
    public void getCustomerStatistics() {

        Log.d(TAG, "getCustomerStatistics: ----------》");
        RequestMap params = RequestMap.getRequestMap();
        // Statistics are requested with type fixed to "0".
        params.put("type", "0");
        StatisticsService.Companion.getCustomerStatistics(params, new HttpObserver<CustomerStatistics>() {
            @Override
            public void onNext(CustomerStatistics customerStatistics) {
                ToastUtils.dismiss();
                // Only status "1" publishes statistics.
                if (StringUtils.equals("1", customerStatistics.getHttpStatus())) {

                    Log.d("HttpObserver", "onNext: -------------->" + GsonUtils.toJson(customerStatistics));

                    int count9 = customerStatistics.getCount9();
                    int count13 = customerStatistics.getCount13();
                    int count14 = customerStatistics.getCount14();

                    // count9 becomes the connected-customer string and count13 the total string.
                    connectCustomerLiveData.postValue(String.valueOf(count9));
                    connectTotalLiveData.postValue(String.valueOf(count13));

                    // The rate divides count14 by count13, so count13 0 short-circuits to "0%";
                    // count14 5 over count13 20 passes the ratio 5/20 to toPercent instead.
                    if (count13 != 0) {
                        connectRateLiveData.postValue(StatisticsUtils.toPercent(count14, count13));
                    } else {
                        connectRateLiveData.postValue("0%");
                    }
                }
            }
        });
    }

}
