/*
 * Supplies the two tabs of the customer screen and fetches the customer field configuration.
 * getNavigatorList pairs the pool fragment with the main customer fragment, each with its title
 * string. queryCustomerConfig requests the configuration and stores it in BCustomerConfigRepo on
 * status "1".
 */
package com.welrolor.lianlian.np.b.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.welrolor.context.bean.BCustomerFieldInfo;
import com.welrolor.context.bean.CustomerConfig;
import com.welrolor.context.bean.HttpObserver;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.b.fragment.BCustomerMainFragment;
import com.welrolor.lianlian.np.b.fragment.BCustomerPoolFragment;
import com.welrolor.lianlian.np.bean.NavigatorBean;
import com.welrolor.lianlian.np.model.CustomerService;
import com.welrolor.lianlian.np.viewmodel.base.BaseTabViewModel;
import com.welrolor.mmkv.datastore.BCustomerConfigRepo;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.StringUtils;

import java.util.List;

public class BCustomerViewModel extends BaseTabViewModel {

    private static final String TAG = "BCustomerViewModel";

    public MutableLiveData<CustomerConfig> configLiveData = new MutableLiveData<>();

    @Override
    public List<NavigatorBean> getNavigatorList() {
        // Tab order is pool first, customers second; the positions follow this list order.
        return ArrayUtils.createLinkedList(
                new NavigatorBean(new BCustomerPoolFragment(), ResourceUtils.getString(R.string.pub_sea)),
                new NavigatorBean(new BCustomerMainFragment(), ResourceUtils.getString(R.string.customer)));
    }

    /**
     * Public entry point; it delegates to the HTTP query.
     */
    public void queryCustomerConfig() {
        queryConfigByHttp();
    }

    private void queryConfigByHttp() {

        CustomerService.Companion.queryBCustomerConfig(RequestMap.getRequestMap(), new HttpObserver<BCustomerFieldInfo>() {
            @Override
            public void onNext(BCustomerFieldInfo customerConfig) {
                // The config is persisted only on status "1"; any other status leaves the stored
                // config as it was.
                if (StringUtils.equals("1", customerConfig.getHttpStatus())) {
                    BCustomerConfigRepo.setCustomerConfig(customerConfig);
                }
            }
        });
    }
}
