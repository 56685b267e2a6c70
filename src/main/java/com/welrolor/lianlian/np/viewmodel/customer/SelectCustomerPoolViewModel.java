/*
 * Lists the customer pools from the cached customer configuration for selection, and moves a
 * customer to a chosen pool over the network. After a successful move it refreshes customer lists
 * and, after a short delay, returns to MainActivity and closes.
 */
package com.welrolor.lianlian.np.viewmodel.customer;

import android.util.Pair;

import com.welrolor.context.bean.CustomerConfig;
import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.HttpResponse;
import com.welrolor.context.viewmodel.BaseListViewModel;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.MainActivity;
import com.welrolor.lianlian.np.bean.CustomerPool;
import com.welrolor.lianlian.np.helper.LiveDataHelper;
import com.welrolor.lianlian.np.model.CustomerService;
import com.welrolor.mmkv.datastore.CustomerConfigRepo;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.ThreadUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectCustomerPoolViewModel extends BaseListViewModel<CustomerPool> {


    @Override
    public void queryListData(RequestMap requestMap) {
        // Ignores the request map: the list comes only from CustomerConfigRepo, with item code as
        // pool id and item name as name. No config, or no pools, posts an empty list with total 0.
        CustomerConfig customerConfig = CustomerConfigRepo.getCustomerConfig();
        List<CustomerPool> list = new ArrayList<>();
        if (customerConfig != null) {
            List<CustomerConfig.ConfigItem> customerPools = customerConfig.getCustomerPool();
            if (ArrayUtils.isNotEmpty(customerPools)) {
                for (CustomerConfig.ConfigItem item : customerPools) {
                    CustomerPool pool = new CustomerPool();
                    pool.setName(item.getItemName());
                    pool.setId(item.getItemCode());
                    list.add(pool);
                }
            }
        }
        listDataLiveData.postValue(new Pair<>(list,list.size()));
    }

    /**
     * 转到客户池
     *
     * @param requestMap {@link RequestMap}
     */
    public void transfer2Pool(RequestMap requestMap) {
        showLoading();
        // The request map is sent exactly as the caller built it.
        CustomerService.Companion.changeCustomerOwner(requestMap, new HttpObserver<HttpResponse>() {
            @Override
            public void onNext(HttpResponse response) {
                if ("1".equals(response.getHttpStatus())) {
                    showMessage("转出成功");
                    LiveDataHelper.refreshCustomerList();
                    // Navigation and finish wait 500 ms on the UI thread after the success message
                    // and the list refresh.
                    ThreadUtils.runOnUiThreadDelayed(() -> {
                        navigate(MainActivity.class);
                        finish();
                    }, 500L);
                }
            }
        });
    }
}
