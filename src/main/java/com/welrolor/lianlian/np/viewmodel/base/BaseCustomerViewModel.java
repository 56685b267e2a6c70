/*
 * Loads customer lists and summary statistics for customer screens. getSearchParams turns a
 * CustomerSearch and an optional CustomerConfig into the RequestMap that queryListData sends to
 * CustomerService.queryCustomer. Each successful response is converted through CustomerHelper with
 * the stored customer config. It is then posted either to listDataLiveData or, when there is one
 * row out of a larger total, to updatedOneCustomer. getCustomerStatistics requests counts from
 * StatisticsService on its own and posts the connected customers, the connect total and a connect
 * rate as strings.
 */
package com.welrolor.lianlian.np.viewmodel.base;

import android.util.Log;
import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import com.elvishew.xlog.XLog;
import com.welrolor.context.bean.Customer;
import com.welrolor.context.bean.CustomerConfig;
import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.ListResponse;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.context.viewmodel.BaseListViewModel;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.bean.CustomerSearch;
import com.welrolor.lianlian.np.bean.CustomerStatistics;
import com.welrolor.lianlian.np.bean.TimeSpace;
import com.welrolor.lianlian.np.constant.CustomerSorting;
import com.welrolor.lianlian.np.constant.CustomerType;
import com.welrolor.lianlian.np.constant.DistributionType;
import com.welrolor.lianlian.np.constant.ShareType;
import com.welrolor.lianlian.np.model.CustomerService;
import com.welrolor.lianlian.np.model.StatisticsService;
import com.welrolor.lianlian.np.view.activity.statistics.StatisticsUtils;
import com.welrolor.mmkv.datastore.CustomerConfigRepo;
import com.welrolor.phone.help.CustomerHelper;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.ReflectUtils;
import com.welrolor.utils.StringUtils;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class BaseCustomerViewModel extends BaseListViewModel<Customer> {

    private static final String TAG = "BaseCustomerViewModel";
    //客户统计数据
    public MutableLiveData<String> countLiveData = new MutableLiveData<>();//客户统计数据
    /**
     * Holds count9 from the statistics response, as a string.
     */
    public MutableLiveData<String> connectCustomerLiveData = new MutableLiveData<>();//客户统计数据
    /**
     * Holds count13 from the statistics response; it is the denominator of the connect rate.
     */
    public MutableLiveData<String> connectTotalLiveData = new MutableLiveData<>();//客户统计数据
    /**
     * Holds count14 as a percentage of count13, or "0%" when count13 is zero.
     */
    public MutableLiveData<String> connectRateLiveData = new MutableLiveData<>();//客户统计数据
    /**
     * Carries the converted rows with the request's "page" value when a response has exactly one
     * row but a total above one.
     */
    public MutableLiveData<Pair<List<Customer>, Integer>> updatedOneCustomer = new MutableLiveData<>();


    @Override
    public void queryListData(RequestMap requestMap) {

        CustomerService.Companion.queryCustomer(requestMap, new HttpObserver<ListResponse<Customer>>() {

            @Override
            public void onNext(ListResponse<Customer> data) {
                super.onNext(data);
                // When the status is not "1", nothing is posted, so observers keep their previous
                // values.
                if (StringUtils.equals("1", data.getHttpStatus())) {
                    countLiveData.postValue(data.getTotal() + "人");
                    List<Customer> customers = data.getRows();
                    // One row with total 50 takes this branch; one row with total 1, or any other
                    // row count, goes to listDataLiveData. The "page" value must be an Integer or
                    // null, or the cast throws.
                    if (customers.size() == 1 && data.getTotal() > 1) {
                        data.setRows(CustomerHelper.convertCustomerByConfig(CustomerConfigRepo.getCustomerConfig(), customers));
                        Log.w("HttpObserver", "0----------: " + GsonUtils.toJson(data));
                        XLog.d("客户数据-onAutoRefresh---------->");
                        updatedOneCustomer.postValue(new Pair<>(data.getRows(), (Integer) requestMap.get("page")));
                    } else {
                        data.setRows(CustomerHelper.convertCustomerByConfig(CustomerConfigRepo.getCustomerConfig(), customers));
                        Log.w("HttpObserver", "0----------: " + GsonUtils.toJson(data));
                        XLog.d("客户数据-onAutoRefresh---------->");
                        listDataLiveData.postValue(new Pair<>(data.getRows(), data.getTotal()));
                    }
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                // Registers the subscription in the inherited disposables container, which this
                // observer fills itself.
                disposables.add(d);
            }
        });

    }

    public RequestMap getSearchParams(CustomerSearch customerSearch, CustomerConfig customerConfig) {
        RequestMap requestMap = RequestMap.getRequestMap();
        requestMap.put("stage", customerSearch.getStage());
        requestMap.put("source", customerSearch.getSource());
        requestMap.put("batchId", customerSearch.getBatchId());
        // Without a config, "lianxi" is sent empty instead of turning the chosen connect name into
        // its code.
        if (customerConfig != null) {
            requestMap.put("lianxi", CustomerConfigRepo.getConnectCodeByName(customerConfig, customerSearch.getConnect()));
        } else {
            requestMap.put("lianxi", "");
        }
        requestMap.put("sort", customerSearch.getSort());
        requestMap.put("batchId", customerSearch.getBatchId());
        requestMap.put("dataflag", customerSearch.getDataflag());
        CustomerSorting customerSorting = customerSearch.getSorting();
        if (customerSorting != null) {
            requestMap.put("orderBy", customerSorting.getOrderBy());
            requestMap.put("orderType", customerSorting.getOrderType());
        } else {
            // These defaults apply only when the search has no sorting chosen.
            requestMap.put("orderBy", "desc");
            requestMap.put("orderType", "transfer_time");
        }

        requestMap.put("ctimeStart", customerSearch.getCreateBeginDate());
        requestMap.put("ctimeEnd", customerSearch.getCreateEndDate());

        // Distribution and contact ranges get day bounds: a begin date D is sent as "D 00:00:00"
        // and an end date as "D 23:59:59", so whole days are covered. Empty dates are sent as "".
        // Created and next-contact dates pass through unchanged.
        requestMap.put("ttimeStart", StringUtils.isEmpty(customerSearch.getDistributionBeginDate()) ? "" : customerSearch.getDistributionBeginDate() + " 00:00:00");
        requestMap.put("ttimeEnd", StringUtils.isEmpty(customerSearch.getDistributionEndDate()) ? "" : customerSearch.getDistributionEndDate() + " 23:59:59");

        requestMap.put("ltimeStart", StringUtils.isEmpty(customerSearch.getContactBeginDate()) ? "" : customerSearch.getContactBeginDate() + " 00:00:00");
        requestMap.put("ltimeEnd", StringUtils.isEmpty(customerSearch.getContactEndDate()) ? "" : customerSearch.getContactEndDate() + " 23:59:59");

        requestMap.put("wtimeStart", customerSearch.getNextContactBeginDate());
        requestMap.put("wtimeEnd", customerSearch.getNextContactEndDate());


        String distribution = customerSearch.getDistribution();
        String share = customerSearch.getShare();
        String shareValue = "";

        if (StringUtils.isNotEmpty(share)) {
            // share is a comma-separated list of keys that ShareType turns into one value.
            shareValue = ShareType.getValueByKey(ArrayUtils.createList(share.split(",")));
        }

        // The share value is sent only together with a distribution: with both it becomes
        // "shareValue,distributionValue", and with no distribution "fenpei" is empty even if share
        // was set.
        if (StringUtils.isNotEmpty(distribution)) {
            distribution = DistributionType.getValueByKey(distribution);
            if (StringUtils.isNotEmpty(shareValue)) {
                distribution = shareValue + "," + distribution;
            }
        } else {
            distribution = "";
        }

        requestMap.put("fenpei", distribution);
        requestMap.put("nameOrPhone", customerSearch.getNameOrPhone());
        requestMap.put("tag", "");
        requestMap.put("label", customerSearch.getLabel());
        requestMap.put("level", "");
        requestMap.put("custPool", CustomerConfigRepo.getPoolId(customerSearch.getPool()));
        requestMap.put("shoucang", CustomerType.getValueByKey(customerSearch.getCollected()));
        requestMap.put("includeLastCallInfo", "1");


        // i runs from 1 to 25, so extend1 through extend25 are read from CustomerSearch by
        // reflection; each value must be a String or null, or the cast throws.
        for (int i = 1; i < 26; i++) {
            String fieldName = "extend" + i;
            requestMap.put(fieldName, (String) ReflectUtils.getValueByFieldName(fieldName, customerSearch));
        }

        if (customerConfig != null) {
            List<CustomerConfig.ConfigItem> customerSelectField = customerConfig.getCustomerSelectField();
            if (ArrayUtils.isNotEmpty(customerSelectField)) {
                for (CustomerConfig.ConfigItem item : customerSelectField) {
                    // For type "3" or "8" config fields, the search field holds a TimeSpace as
                    // JSON. It is sent under the item code as a two-element JSON array [start,
                    // end], but only when both ends are non-empty.
                    if (StringUtils.equals("3", item.getFieldType()) || StringUtils.equals("8", item.getFieldType())) {
                        try {
                            String json = (String) ReflectUtils.getValueByFieldName(item.getItemCode(), customerSearch);
                            json = StringUtils.null2Empty(json);
                            if (StringUtils.isNotEmpty(json)) {
                                TimeSpace timeSpace = GsonUtils.fromJson(json, TimeSpace.class);
                                if (timeSpace != null && StringUtils.isNotEmpty(timeSpace.getStartTime()) && StringUtils.isNotEmpty(timeSpace.getEndTime())) {
                                    requestMap.put(item.getItemCode(), GsonUtils.toJson(new String[]{timeSpace.getStartTime(), timeSpace.getEndTime()}));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        return requestMap;
    }

    public void getCustomerStatistics() {

        Log.d(TAG, "getCustomerStatistics: ----------》");

        RequestMap requestMap = RequestMap.getRequestMap();
        requestMap.put("type", "0");
        StatisticsService.Companion.getCustomerStatistics(requestMap, new HttpObserver<CustomerStatistics>() {


            @Override
            public void onNext(CustomerStatistics data) {
                Log.w("HttpObserver", "dismiss: requestListData2");
                // This observer does not call super.onNext; it dismisses the toast directly, even
                // when the status is not "1".
                ToastUtils.dismiss();
                if (StringUtils.equals("1", data.getHttpStatus())) {
                    Log.d("HttpObserver", "onNext: -------------->" + GsonUtils.toJson(data));
                    int connectCustomerValue = data.getCount9();
                    int connectTotalValue = data.getCount13();
                    int connectValue = data.getCount14();
                    connectCustomerLiveData.postValue(String.valueOf(connectCustomerValue));
                    connectTotalLiveData.postValue(String.valueOf(connectTotalValue));

                    // A zero connect total posts "0%" without calling toPercent; e.g. count14 = 3
                    // and count13 = 12 calls toPercent(3, 12).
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
