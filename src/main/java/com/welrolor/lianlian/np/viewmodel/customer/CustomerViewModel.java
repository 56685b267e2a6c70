/*
 * Supplies the customer list screen's three tabs and loads customer configuration. The public
 * queryCustomerConfig goes straight to the network. A successful response is written to
 * CustomerConfigRepo and then broadcast on the "refresh_customer_config" LiveDataBus channel, the
 * same channel the cache path posts on, so listeners receive either source the same way. The
 * batch-list loader stores its rows in the same repository.
 */
package com.welrolor.lianlian.np.viewmodel.customer;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.welrolor.context.LiveDataBus;
import com.welrolor.context.bean.CustomerBatchBean;
import com.welrolor.context.bean.CustomerConfig;
import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.ListResponse;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.NavigatorBean;
import com.welrolor.lianlian.np.model.CustomerService;
import com.welrolor.lianlian.np.view.fragment.customer.CustomerCollectFragment;
import com.welrolor.lianlian.np.view.fragment.customer.CustomerMainFragment;
import com.welrolor.lianlian.np.view.fragment.customer.CustomerPoolFragment;
import com.welrolor.lianlian.np.viewmodel.base.BaseTabViewModel;
import com.welrolor.mmkv.datastore.CustomerConfigRepo;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.StringUtils;

import java.util.List;

/**
 * 客户列表界面ViewModel
 */
public class CustomerViewModel extends BaseTabViewModel {
    private static final String TAG = "CustomerViewModel";
    public MutableLiveData<CustomerConfig> configLiveData = new MutableLiveData<>();


    @Override
    public List<NavigatorBean> getNavigatorList() {
        // Tab order is pool, customer, collect, and fresh fragments are built on every call.
        return ArrayUtils.createLinkedList(
                new NavigatorBean(new CustomerPoolFragment(), ResourceUtils.getString(R.string.customer_pool)),
                new NavigatorBean(new CustomerMainFragment(), ResourceUtils.getString(R.string.customer)),
                new NavigatorBean(new CustomerCollectFragment(), ResourceUtils.getString(R.string.collect))
                );
    }

    public void queryCustomerConfig() {
        queryConfigByHttp();
    }

    /**
     * 从缓存里获取客户配置信息，并发送通知
     */
    private void queryConfigByCache() {
        // Reads the cached config and posts it, with no status check and no network call.
        CustomerConfig config = CustomerConfigRepo.getCustomerConfig();
        LiveDataBus.get().with("refresh_customer_config", CustomerConfig.class).postValue(config);
    }

    /**
     * 从网络上获取配置信息，并发送通知
     */
    private void queryConfigByHttp() {
        Log.w(TAG, "onNext---: queryConfigByHttp");
        CustomerService.Companion.queryCustomerConfig(RequestMap.getRequestMap(), new HttpObserver<CustomerConfig>() {
            @Override
            public void onNext(CustomerConfig customerConfig) {
                super.onNext(customerConfig);
                // Only status "1" is cached and broadcast; other responses leave the stored config
                // as it was.
                if (StringUtils.equals("1", customerConfig.getHttpStatus())) {
                    // The repository is written before the broadcast, so a listener that reads
                    // CustomerConfigRepo when notified sees the new config.
                    CustomerConfigRepo.setCustomerConfig(customerConfig);
                    LiveDataBus.get().with("refresh_customer_config", CustomerConfig.class).postValue(customerConfig);
                }
            }
        });
    }

    private void queryBatchListByHttp() {
        Log.w(TAG, "onNext---: queryBatchListByHttp");
        CustomerService.Companion.queryCustomerBatchList(RequestMap.getRequestMap(), new HttpObserver<ListResponse<CustomerBatchBean>>() {
            @Override
            public void onNext(ListResponse<CustomerBatchBean> listResponse) {
                super.onNext(listResponse);
                // Logs the rows as JSON and then stores them with no status check.
                Log.w("HttpObserver", "onNext---: " + GsonUtils.toJson(listResponse.getRows()));
                CustomerConfigRepo.setCustomerBatchList(listResponse.getRows());
            }
        });
    }

}
