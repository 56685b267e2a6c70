/*
 * Adds or saves a customer, merging the extended-info entries edited in a
 * BCustomerEditExtendInfoAdapter into the request. getBCustomerFieldInfo downloads field
 * definitions, caches them in BCustomerConfigRepo and posts true to fieldInfoLiveData.
 * saveCustomer reads that cache back to resolve field ids, so the fetch must have succeeded before
 * saving custom fields. On a successful save it posts two refresh events on the LiveDataBus, shows
 * a message and finishes the screen.
 */
package com.welrolor.lianlian.np.b.viewmodel;

import android.content.Intent;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.welrolor.context.LiveDataBus;
import com.welrolor.context.bean.BCustomerFieldInfo;
import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.HttpResponse;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.context.viewmodel.BaseViewModel;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.b.view.BCustomerEditExtendInfoAdapter;
import com.welrolor.lianlian.np.model.CustomerService;
import com.welrolor.mmkv.datastore.BCustomerConfigRepo;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BCustomerAddViewModel extends BaseViewModel {
    private final static String TAG = "BCustomerAddViewModel";
    /**
     * May be null; saveCustomer then sends the customer map unchanged, without extendInfos.
     */
    private final BCustomerEditExtendInfoAdapter extendInfoAdapter;

    public BCustomerAddViewModel(Intent intent, BCustomerEditExtendInfoAdapter extendInfoAdapter) {
        super(intent);

        this.extendInfoAdapter = extendInfoAdapter;
        fieldInfoLiveData = new MutableLiveData<>();
    }

    /**
     * Reloaded from BCustomerConfigRepo at the start of each saveCustomer call.
     */
    protected BCustomerFieldInfo customerConfig;
    public MutableLiveData<Boolean> fieldInfoLiveData;

    public void getBCustomerFieldInfo() {
        ToastUtils.showLoading();
        RequestMap params = RequestMap.getRequestMap();
        CustomerService.Companion.getBCustomerFieldInfo(params, new HttpObserver<BCustomerFieldInfo>() {
            @Override
            public void onNext(BCustomerFieldInfo fieldInfo) {

                String status = fieldInfo.getHttpStatus();
                ToastUtils.dismiss();
                if (StringUtils.equals("1", status)) {
                    //缓存数据
                    BCustomerConfigRepo.setBCustomerFieldInfo(fieldInfo);
                    fieldInfoLiveData.postValue(true);
                }
            }
        });
    }

    public void saveCustomer(final RequestMap customer) {
        // Uses the field info that getBCustomerFieldInfo cached earlier.
        customerConfig = BCustomerConfigRepo.getBCustomerFieldInfo();
        List<Map<String, String>> mapList = new ArrayList<Map<String, String>>(); // 自定义字段list

        if (extendInfoAdapter != null) {
            for (Map.Entry<String, String> infoEntry : extendInfoAdapter.getExtendInfoMap().entrySet()) {
                String key = infoEntry.getKey();
                String value = infoEntry.getValue();
                Map<String, String> map = new HashMap();
                // Looks up the field definition by the entry key. The result is used only for
                // entries that are not among the four fixed keys.
                BCustomerFieldInfo.fieldItem field = BCustomerConfigRepo.getCusFieldByCode(customerConfig, infoEntry.getKey());

                // Four fixed keys are routed to the top-level params source, stage, industry and
                // intention. Their values are put there even when empty.
                if (infoEntry.getKey().equals("客户来源")) {
                    customer.put("source", value);
                } else if (infoEntry.getKey().equals("客户阶段")) {
                    customer.put("stage", value);
                } else if (infoEntry.getKey().equals("客户行业")) {
                    customer.put("industry", value);
                } else if (infoEntry.getKey().equals("客户意向")) {
                    customer.put("intention", value);
                } else {
                    // Custom entries with empty values are skipped. A non-empty entry whose field
                    // id is 12 and value is "A" becomes {"fieldId":"12","fieldValue":"A"}.
                    if (StringUtils.isNotEmpty(value)) {
                        map.put("fieldId", Long.toString(field.getId()));
                        map.put("fieldValue", value);
                        mapList.add(map);
                    }

                }
            }
            // Set whenever the adapter exists, even if no custom entry qualified, in which case it
            // is an empty list.
            customer.put("extendInfos", mapList);

            Log.w(TAG, "saveCustomer: " + GsonUtils.toJson(customer));
        }

        ToastUtils.showLoading();

        CustomerService.Companion.getBSaveCustomer(customer, new HttpObserver<HttpResponse>() {
            @Override
            public void onNext(HttpResponse response) {
                super.onNext(response);
                if ("1".equals(response.getHttpStatus())) {
                    ToastUtils.dismiss();
                    // These two bus events let the customer pool list and the customer detail
                    // screen reload after the save.
                    LiveDataBus.get().with("refresh_b_pool_list").postValue(null);
                    LiveDataBus.get().with("refresh_b_customer_detail").postValue(null);
                    showMessage("操作成功");
                    finish();
                }
            }
        });
    }
}
