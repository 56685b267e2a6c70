/*
 * Loads the paged customer list and the connection statistics for the customer screen.
 * queryListData requests a page through CustomerService.queryBCustomers and, on status "1", posts
 * rows with the total to listDataLiveData and a count label to countLiveData. getSearchParams
 * builds the filter map passed to it. getCustomerStatistics calls StatisticsService and posts
 * three display strings to the connect LiveData fields.
 */
package com.welrolor.lianlian.np.b.viewmodel;

import android.util.Log;
import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import com.elvishew.xlog.XLog;
import com.welrolor.context.bean.BCustomer;
import com.welrolor.context.bean.CustomerConfig;
import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.ListResponse;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.context.viewmodel.BaseListViewModel;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.bean.CustomerSearch;
import com.welrolor.lianlian.np.bean.CustomerStatistics;
import com.welrolor.lianlian.np.model.CustomerService;
import com.welrolor.lianlian.np.model.StatisticsService;
import com.welrolor.lianlian.np.view.activity.statistics.StatisticsUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.StringUtils;

public class BBaseCustomerViewModel extends BaseListViewModel<BCustomer> {
    private static final String TAG = "BaseCustomerViewModel";
    /**
     * Holds the total with a "人" suffix; for example, a total of 42 posts "42人".
     */
    public MutableLiveData<String> countLiveData = new MutableLiveData<>();
    public MutableLiveData<String> connectCustomerLiveData = new MutableLiveData<>();
    public MutableLiveData<String> connectTotalLiveData = new MutableLiveData<>();
    public MutableLiveData<String> connectRateLiveData = new MutableLiveData<>();

    @Override
    public void queryListData(RequestMap params) {
        Log.d(TAG, "queryListData: .=-------------->"+ GsonUtils.toJson(params));
        CustomerService.Companion.queryBCustomers(params, new HttpObserver<ListResponse<BCustomer>>() {
            @Override
            public void onNext(ListResponse<BCustomer> response) {
                super.onNext(response);
                String status = response.getHttpStatus();
                Log.d("HttpObserver", "onNext: ---=-=-=-=--------->" + GsonUtils.toJson(response));

                if (StringUtils.equals("1", status)) {
                    countLiveData.postValue(response.getTotal() + "人");
                    response.getRows();

                    XLog.d("客户数据-onAutoRefresh---------->");
                    listDataLiveData.postValue(new Pair<>(response.getRows(), response.getTotal()));
                }
            }
        });
    }

    /**
     * Only stage, source, label and name (taken from getNameOrPhone) come from the search object.
     * user, industry, intention and the creation-time range are sent blank, and dataflag is the
     * integer 1.
     */
    public RequestMap getSearchParams(CustomerSearch customerSearch, CustomerConfig customerConfig) {
        RequestMap params = RequestMap.getRequestMap();
        params.put("user", "");
        params.put("stage", customerSearch.getStage());
        params.put("source", customerSearch.getSource());
        params.put("name", customerSearch.getNameOrPhone());
        params.put("label", customerSearch.getLabel());
        params.put("industry", "");
        params.put("intention", "");
        params.put("ctimeStart", "");
        params.put("ctimeEnd", "");
        params.put("dataflag", 1);
        return params;
    }

    public void getCustomerStatistics() {
        Log.d(TAG, "getCustomerStatistics: ----------》");
        RequestMap params = RequestMap.getRequestMap();
        params.put("type", "0");

        StatisticsService.Companion.getCustomerStatistics(params, new HttpObserver<CustomerStatistics>() {
            @Override
            public void onNext(CustomerStatistics customerStatistics) {
                // Dismisses the loading toast before the status check, so it also closes when the
                // call fails.
                ToastUtils.dismiss();
                if (StringUtils.equals("1", customerStatistics.getHttpStatus())) {
                    Log.d("HttpObserver", "onNext: -------------->" + GsonUtils.toJson(customerStatistics));

                    // The three counts come from getCount9, getCount13 and getCount14 as named
                    // here, and they are posted as text.
                    int connectCustomer = customerStatistics.getCount9();
                    int connectTotal = customerStatistics.getCount13();
                    int connectCustomerRate = customerStatistics.getCount14();

                    connectCustomerLiveData.postValue(String.valueOf(connectCustomer));
                    connectTotalLiveData.postValue(String.valueOf(connectTotal));

                    // This guards the division inside
                    // StatisticsUtils.toPercent(connectCustomerRate, connectTotal). A total of 0
                    // posts the fixed text "0%".
                    if (connectTotal != 0) {
                        connectRateLiveData.postValue(StatisticsUtils.toPercent(connectCustomerRate, connectTotal));
                    } else {
                        connectRateLiveData.postValue("0%");
                    }
                }
            }
        });
    }
}
