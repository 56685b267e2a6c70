/*
 * Builds the list of date-type fields a schedule can be based on and creates schedules. The list
 * can come from the cached customer config or from a freshly fetched one. A successful fetch
 * updates the cache and broadcasts the new config on the LiveDataBus. createSchedule refreshes the
 * schedule list and calls finish(400) on success.
 */
package com.welrolor.lianlian.np.viewmodel.fitness;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.welrolor.context.LiveDataBus;
import com.welrolor.context.bean.CustomerConfig;
import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.HttpResponse;
import com.welrolor.context.viewmodel.BaseViewModel;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.helper.LiveDataHelper;
import com.welrolor.lianlian.np.model.CustomerService;
import com.welrolor.lianlian.np.model.FitnessService;
import com.welrolor.mmkv.datastore.CustomerConfigRepo;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class CreateScheduleViewModel extends BaseViewModel {
    private static final String TAG = "CreateScheduleViewModel";

    /**
     * Holds the date-type field list produced by getDateTypeConfig.
     */
    public MutableLiveData<List<CustomerConfig.ConfigItem>> dateConfigLiveDate = new MutableLiveData<>();

    public void getDateTypeConfig() {
        // Uses the config cached in CustomerConfigRepo, which may be null.
        getDateTypeConfig(CustomerConfigRepo.getCustomerConfig());
    }

    /**
     * The two fixed entries, birthDay and nextContactTime, always come first, both with field type
     * "3". Fields from the config are appended after them in their original order.
     */
    public void getDateTypeConfig(CustomerConfig customerConfig) {
        List<CustomerConfig.ConfigItem> dateTypeConfigItemList = new ArrayList<>();
        CustomerConfig.ConfigItem originDate = new CustomerConfig.ConfigItem();
        originDate.setItemCode("birthDay");
        originDate.setItemName("生日");
        originDate.setFieldType("3");
        CustomerConfig.ConfigItem nextConnectTime = new CustomerConfig.ConfigItem();
        nextConnectTime.setItemCode("nextContactTime");
        nextConnectTime.setItemName("待联时间");
        nextConnectTime.setFieldType("3");

        dateTypeConfigItemList.add(originDate);
        dateTypeConfigItemList.add(nextConnectTime);
        // A null config, or one with no select fields, leaves only the two fixed entries.
        if (null != customerConfig) {
            List<CustomerConfig.ConfigItem> customerSelectField = customerConfig.getCustomerSelectField();
            if (ArrayUtils.isNotEmpty(customerSelectField)) {
                for (CustomerConfig.ConfigItem configItem : customerSelectField) {
                    // Only field types "3" and "8" are kept. For example, config fields of types
                    // "1", "3" and "8" give a list of four entries.
                    if (StringUtils.equals("3", configItem.getFieldType()) || StringUtils.equals("8", configItem.getFieldType())) {
                        dateTypeConfigItemList.add(configItem);
                    }
                }
            }
        }

        dateConfigLiveDate.postValue(dateTypeConfigItemList);
    }

    public void getCustomerConfig() {
        // Fetches the customer config from the server instead of using the cache.
        CustomerService.Companion.queryCustomerConfig(RequestMap.getRequestMap(), new HttpObserver<CustomerConfig>() {
            @Override
            public void onNext(CustomerConfig customerConfig) {
                super.onNext(customerConfig);
                // Only status "1" changes anything here. The date list is rebuilt from the
                // response itself, then the cache is updated and other screens are notified.
                if (StringUtils.equals("1", customerConfig.getHttpStatus())) {
                    getDateTypeConfig(customerConfig);
                    CustomerConfigRepo.setCustomerConfig(customerConfig);
                    // The "refresh_customer_config" event carries the full config object, unlike
                    // the null payloads used for list refreshes.
                    LiveDataBus.get().with("refresh_customer_config", CustomerConfig.class).postValue(customerConfig);
                }
            }
        });
    }

    /**
     * Logs the request as JSON, then creates the schedule.
     */
    public void createSchedule(RequestMap requestMap) {
        showLoading();
        Log.d(TAG, "createSchedule: ------->" + GsonUtils.toJson(requestMap));
        FitnessService.Companion.createSchedule(requestMap, new HttpObserver<HttpResponse>() {
            @Override
            public void onNext(HttpResponse httpResponse) {
                super.onNext(httpResponse);
                // Only status "1" shows the success text, refreshes the schedule list and calls
                // finish(400). Other statuses give no feedback here.
                if (StringUtils.equals("1", httpResponse.getHttpStatus())) {
                    showMessage("日程创建成功");
                    LiveDataHelper.refreshScheduleList();
                    finish(400);
                }
            }
        });

    }
}
