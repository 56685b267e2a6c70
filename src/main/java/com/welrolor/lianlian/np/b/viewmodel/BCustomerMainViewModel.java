/*
 * Loads the customer list and a customer-statistics summary and publishes both as LiveData for the
 * UI. queryListData sends the request through CustomerService.queryBCustomers. When the reply's
 * status is "1", it posts the total as a count label. It then rewrites the rows with
 * BCustomerHelper using the stored CustomerConfig, and posts the converted rows with the total to
 * the inherited listDataLiveData. getSearchParams builds the request map that callers pass in.
 * getCustomerStatistics fills the three connect* fields on its own, independent of the list query.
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

public class BCustomerMainViewModel extends BaseListViewModel<BCustomer> {
    private static final String TAG = "BaseCustomerViewModel";
    /**
     * Holds the list total with the suffix "人" appended, so a total of 25 is posted as "25人".
     */
    public MutableLiveData<String> countLiveData = new MutableLiveData<>();
    /**
     * The three connect* values are filled only by getCustomerStatistics, always as display
     * strings rather than numbers.
     */
    public MutableLiveData<String> connectCustomerLiveData = new MutableLiveData<>();
    public MutableLiveData<String> connectTotalLiveData = new MutableLiveData<>();
    public MutableLiveData<String> connectRateLiveData = new MutableLiveData<>();

    @Override
    public void queryListData(RequestMap requestMap) {

        CustomerService.Companion.queryBCustomers(requestMap, new HttpObserver<ListResponse<BCustomer>>() {
            @Override
            public void onNext(ListResponse<BCustomer> BCustomerListResponse) {
                // The base observer's own onNext runs before this one's handling.
                super.onNext(BCustomerListResponse);
                ToastUtils.dismiss();
                // Only a reply with status "1" updates anything; any other status posts nothing,
                // so observers keep their previous values.
                if (StringUtils.equals("1", BCustomerListResponse.getHttpStatus())) {
                    countLiveData.postValue(BCustomerListResponse.getTotal() + "人");

                    List<BCustomer> customers = BCustomerListResponse.getRows();
                    // The rows are replaced in the response before posting, so observers receive
                    // the list converted by the current stored config, not the raw server rows.
                    BCustomerListResponse.setRows(BCustomerHelper.BConvertCustomerByConfig(CustomerConfigRepo.getCustomerConfig(),customers));
                    // postValue is used so the result can be published from whatever thread the
                    // observer is called on.
                    listDataLiveData.postValue(new Pair<>
                            (BCustomerListResponse.getRows(), BCustomerListResponse.getTotal()));

                }
            }
        });
    }

    /**
     * Copies each search field into a fresh RequestMap, sends batchId and fields as empty strings,
     * and fixes dataflag to "1".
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
        params.put("fields","");
        params.put("dataflag", "1");
        return params;
    }
    public void getCustomerStatistics() {

        Log.d(TAG, "getCustomerStatistics: ----------》");
        RequestMap params = RequestMap.getRequestMap();
        // The statistics request always uses type "0".
        params.put("type", "0");
        StatisticsService.Companion.getCustomerStatistics(params, new HttpObserver<CustomerStatistics>() {
            @Override
            public void onNext(CustomerStatistics customerStatistics) {
                ToastUtils.dismiss();
                // Statistics are posted only for status "1"; otherwise the previous values stay.
                if (StringUtils.equals("1", customerStatistics.getHttpStatus())) {

                    Log.d("HttpObserver", "onNext: -------------->" + GsonUtils.toJson(customerStatistics));

                    int count9 = customerStatistics.getCount9();
                    int count13 = customerStatistics.getCount13();
                    int count14 = customerStatistics.getCount14();

                    // count9 feeds the connected-customer label and count13 the total label; both
                    // are converted with String.valueOf, so 7 becomes "7".
                    connectCustomerLiveData.postValue(String.valueOf(count9));
                    connectTotalLiveData.postValue(String.valueOf(count13));

                    // count13 is the divisor of the rate, so it is checked first: with count14 3
                    // and count13 12 the ratio 3/12 is formatted by toPercent, while count13 0
                    // posts "0%" and never divides.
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
