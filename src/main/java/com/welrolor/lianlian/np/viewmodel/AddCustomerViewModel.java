/*
 * Holds the data behind an add-customer form. getCustomerConfig turns the locally stored customer
 * configuration into lists of display strings keyed by category and posts them to the config
 * LiveData. saveCustomer sends the filled map to the customer service and posts the server reply
 * to the save-result LiveData. The screen observes both through observeConfig and
 * observeSaveResult, and the ViewModel keeps no other state between calls.
 */
package com.welrolor.lianlian.np.viewmodel;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.welrolor.lianlian.np.base.MyHttpObserve;
import com.welrolor.lianlian.np.bean.CustomerConfig;
import com.welrolor.lianlian.np.bean.base.BaseHttpResponse;
import com.welrolor.lianlian.np.model.CustomerService;
import com.welrolor.lianlian.np.utils.LocalStorageUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddCustomerViewModel extends ViewModel {
    private static final String TAG = "AddCustomerViewModel";
    private final MutableLiveData<BaseHttpResponse> saveResult = new MutableLiveData<>();
    private final MutableLiveData<Map<String, List<String>>> configMap = new MutableLiveData<>();

    public MutableLiveData<Map<String, List<String>>> observeConfig() {
        return configMap;
    }

    public MutableLiveData<BaseHttpResponse> observeSaveResult() {
        return saveResult;
    }

    public void getCustomerConfig() {
        CustomerConfig config = LocalStorageUtils.getCustomerConfig();
        // This local map shadows the LiveData field of the same name, so the field is reached
        // through this.configMap when posting.
        Map<String, List<String>> configMap = new HashMap<>();
        List<String> stageList = new ArrayList<>();
        List<String> sourceList = new ArrayList<>();
        List<String> sortList = new ArrayList<>();
        List<String> labelList = new ArrayList<>();
        List<String> tagList = new ArrayList<>();
        List<String> industryList = new ArrayList<>();
        List<String> levelList = new ArrayList<>();
        List<String> customFieldList = new ArrayList<>();
        // With no stored config nothing is posted, so observers of observeConfig keep their
        // earlier value or get none at all.
        if (config != null) {
            List<CustomerConfig.ConfigItem> stage = config.getStage();
            List<CustomerConfig.ConfigItem> sort = config.getSort();
            List<CustomerConfig.ConfigItem> source = config.getSource();
            List<CustomerConfig.ConfigItem> label = config.getLabel();
            List<CustomerConfig.ConfigItem> tag = config.getTag();
            List<CustomerConfig.ConfigItem> custom = config.getCustomerSelectField();
            List<CustomerConfig.ConfigItem> industry = config.getIndustry();
            List<CustomerConfig.ConfigItem> level = config.getLevel();

            // Each category keeps its item names in stored order. A missing category leaves its
            // list empty rather than dropping it, so all eight keys are present whenever anything
            // is posted.
            if (stage != null) {
                for (CustomerConfig.ConfigItem item : stage) {
                    stageList.add(item.getItemName());
                }
            }

            if (sort != null) {
                for (CustomerConfig.ConfigItem item : sort) {
                    sortList.add(item.getItemName());
                }
            }

            if (source != null) {
                for (CustomerConfig.ConfigItem item : source) {
                    sourceList.add(item.getItemName());
                }
            }

            if (label != null) {
                for (CustomerConfig.ConfigItem item : label) {
                    labelList.add(item.getItemName());
                }
            }

            if (tag != null) {
                for (CustomerConfig.ConfigItem item : tag) {
                    tagList.add(item.getItemName());
                }
            }

            if (industry != null) {
                for (CustomerConfig.ConfigItem item : industry) {
                    industryList.add(item.getItemName());
                }
            }

            if (level != null) {
                for (CustomerConfig.ConfigItem item : level) {
                    levelList.add(item.getItemName());
                }
            }

            // Ten fixed labels always head the custom field list, ahead of any configured fields.
            customFieldList.add("证件号码");
            customFieldList.add("年龄");
            customFieldList.add("省份");
            customFieldList.add("城市");
            customFieldList.add("行业");
            customFieldList.add("公司");
            customFieldList.add("职业");
            customFieldList.add("职位");
            customFieldList.add("收入");
            customFieldList.add("标记");

            if (custom != null) {
                for (CustomerConfig.ConfigItem item : custom) {
                    // A custom item is added only when its type and its display area are both "3",
                    // and it contributes its item code, not its name. StringUtils.equals is
                    // null-safe, so items with a null type or area are skipped.
                    if (StringUtils.equals(item.getType(), "3") && StringUtils.equals("3", item.getDisplayArea())) {
                        customFieldList.add(item.getItemCode());
                    } else if (StringUtils.equals("2", item.getType())) {
                    }
                }
            }
            configMap.put("stage", stageList);
            configMap.put("source", sourceList);
            configMap.put("sort", sortList);
            configMap.put("label", labelList);
            configMap.put("tag", tagList);
            configMap.put("level", levelList);
            configMap.put("industry", industryList);
            configMap.put("custom_field", customFieldList);
            // postValue lets this run off the main thread. The posted keys are stage, source,
            // sort, label, tag, level, industry and custom_field.
            this.configMap.postValue(configMap);
        }
    }

    public void saveCustomer(Map<String, Object> map) {
        Log.d(TAG, "saveCustomer: " + GsonUtils.toJson(map));
        MyHttpObserve observer = new MyHttpObserve<BaseHttpResponse>() {
            @Override
            public void onNext(BaseHttpResponse result) {
                // Only onNext is overridden, so the reply is posted as received; failures are left
                // to MyHttpObserve.
                saveResult.postValue(result);
            }
        };
        // The call returns at once, and the result arrives later only through saveResult.
        CustomerService.Companion.saveCustomer(map, observer);
    }
}
