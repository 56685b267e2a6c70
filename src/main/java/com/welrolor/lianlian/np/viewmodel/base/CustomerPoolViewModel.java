/*
 * Loads the paged customer pool list, builds its search request, and fetches call statistics for
 * the same screen. queryListData is the list hook of BaseListViewModel and posts rows with their
 * total. getSearchParams turns a CustomerSearch and an optional CustomerConfig into the RequestMap
 * that query expects. getCustomerStatistics posts three formatted strings. Every result goes out
 * through LiveData postValue, and nothing is posted unless the server status is "1".
 */
package com.welrolor.lianlian.np.viewmodel.base;

import android.util.Log;
import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import com.welrolor.context.bean.Customer;
import com.welrolor.context.bean.CustomerConfig;
import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.ListResponse;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.context.viewmodel.BaseListViewModel;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.bean.CustomerSearch;
import com.welrolor.lianlian.np.bean.CustomerStatistics;
import com.welrolor.lianlian.np.constant.CustomerSorting;
import com.welrolor.lianlian.np.model.CustomerService;
import com.welrolor.lianlian.np.model.StatisticsService;
import com.welrolor.lianlian.np.view.activity.statistics.StatisticsUtils;
import com.welrolor.mmkv.datastore.CustomerConfigRepo;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.StringUtils;

public class CustomerPoolViewModel extends BaseListViewModel<Customer> {
    private static final String TAG = "BaseCustomerViewModel";

    /**
     * Holds the total in display form; a total of 25 posts "25人".
     */
    public MutableLiveData<String> countLiveData = new MutableLiveData<>();
    public MutableLiveData<String> connectCustomerLiveData = new MutableLiveData<>();
    public MutableLiveData<String> connectTotalLiveData = new MutableLiveData<>();
    /**
     * Holds the percentage text from StatisticsUtils, or "0%" when the total is zero.
     */
    public MutableLiveData<String> connectRateLiveData = new MutableLiveData<>();


    @Override
    public void queryListData(RequestMap requestMap) {
        CustomerService.Companion.queryPoolCustomerList(requestMap, new HttpObserver<ListResponse<Customer>>() {

            @Override
            public void onNext(ListResponse<Customer> customerListResponse) {
                // The base observer's onNext runs for every response, before the status check.
                super.onNext(customerListResponse);

                if (StringUtils.equals("1", customerListResponse.getHttpStatus())){
                    countLiveData.postValue(customerListResponse.getTotal() + "人");
                    customerListResponse.setRows(customerListResponse.getRows());
                    // Posts the rows together with the total so the list base class gets both in
                    // one update.
                    listDataLiveData.postValue(new Pair<>(customerListResponse.getRows(), customerListResponse.getTotal()));
                }
            }
        });
    }

    /**
     * Every key is put on every call, with search fields passed as they are. lianxi becomes the
     * code CustomerConfigRepo looks up in config for the chosen connect value, or an empty string
     * when config is null. dataflag and columnKey are always last_call_time.
     */
    public RequestMap getSearchParams(CustomerSearch customerSearch, CustomerConfig config){
        RequestMap requestMap = RequestMap.getRequestMap();
        requestMap.put("stage", customerSearch.getStage());
        requestMap.put("source", customerSearch.getSource());
        requestMap.put("customerNo", customerSearch.getNameOrPhone());
        requestMap.put("batchId", customerSearch.getBatchId());

        if (null != config) {
            requestMap.put("lianxi", CustomerConfigRepo.getConnectCodeByName(config, customerSearch.getConnect()));
        } else {
            requestMap.put("lianxi", "");
        }

        requestMap.put("dataflag", "last_call_time");
        requestMap.put("columnKey", "last_call_time");
        requestMap.put("sort", customerSearch.getSort());
        //添加排序字段

        CustomerSorting customerSorting = customerSearch.getSorting();
        // An explicit sorting supplies both order keys; without one, the request uses the fixed
        // pair below.
        if (null != customerSorting) {
            requestMap.put("orderBy", customerSorting.getOrderBy());
            requestMap.put("orderType", customerSorting.getOrderType());
        } else {
            //按录入时间自动排序
            requestMap.put("orderBy", "desc");
            requestMap.put("orderType", "transfer_time");
        }

        //添加创建时间
        requestMap.put("ctimeStart", customerSearch.getCreateBeginDate());
        requestMap.put("ctimeEnd", customerSearch.getCreateEndDate());
        //客户池
        requestMap.put("custPool", CustomerConfigRepo.getPoolId(customerSearch.getPool()));


        return requestMap;
    }


    /**
     * Requests statistics with type "0". The toast is dismissed on every response before the
     * status is checked.
     */
    public void getCustomerStatistics() {
        Log.d(TAG, "getCustomerStatistics: ----------》");
        RequestMap requestMap = RequestMap.getRequestMap();
        requestMap.put("type", "0");
        StatisticsService.Companion.getCustomerStatistics(requestMap, new HttpObserver<CustomerStatistics>() {
            @Override
            public void onNext(CustomerStatistics data) {
                ToastUtils.dismiss();
                if (StringUtils.equals("1", data.getHttpStatus())) {
                    Log.d("HttpObserver", "onNext: -------------->" + GsonUtils.toJson(data));
                    int connectCustomerValue = data.getCount9();
                    int connectTotalValue = data.getCount13();
                    int connectValue = data.getCount14();
                    connectCustomerLiveData.postValue(String.valueOf(connectCustomerValue));
                    connectTotalLiveData.postValue(String.valueOf(connectTotalValue));

                    // This guard means toPercent is never called with a zero total. For example,
                    // count14 of 3 and count13 of 12 go to toPercent(3, 12), while a count13 of 0
                    // posts "0%".
                    if (connectTotalValue != 0) {
                        connectRateLiveData.postValue(StatisticsUtils.toPercent(connectValue, connectTotalValue));
                    } else {
                        connectRateLiveData.postValue("0%");
                    }
                }
            }
        });
    }
}
