/*
 * Holds a lazily created shared instance that requests customer configuration. When the status is
 * "1" it stores the result through LocalStorageUtils, then passes it to the one registered
 * listener. Other statuses are dropped with no callback. The listener lives on the shared
 * instance, so setting a new one replaces the old one for every later response.
 */
package com.welrolor.lianlian.np.http;

import com.welrolor.lianlian.np.base.MyHttpObserve;
import com.welrolor.lianlian.np.bean.CustomerConfig;
import com.welrolor.lianlian.np.iface.OnConfigResultListener;
import com.welrolor.lianlian.np.model.CustomerService;
import com.welrolor.lianlian.np.other.RequestMap;
import com.welrolor.lianlian.np.utils.LocalStorageUtils;

import org.apache.commons.lang3.StringUtils;

public class CusConfigHttp {

    private static CusConfigHttp instance = null;
    private OnConfigResultListener listener;

    /**
     * The instance is created on first use; every later call returns the same object.
     */
    public static CusConfigHttp getInstance() {
        if (instance == null) {
            synchronized (CusConfigHttp.class) {
                if (instance == null) {
                    instance = new CusConfigHttp();
                }
            }
        }
        return instance;
    }

    public void setOnConfigResultListener(OnConfigResultListener listener){
        this.listener = listener;
    }

    public void requestCusConfig(){
        CustomerService.Companion.queryCustomerConfig(RequestMap.getRequestMap(), new MyHttpObserve<CustomerConfig>() {
            @Override
            public void onNext(CustomerConfig cusConfig) {
                String status = cusConfig.getStatus();
                if(StringUtils.equals("1", status)){
                    LocalStorageUtils.setCustomerConfig(cusConfig);
                    // The listener is read when the response arrives, not when the request was
                    // sent, so whichever one was set last is notified.
                    if(listener != null){
                        listener.onConfigResult(cusConfig);
                    }
                }
            }
        });
    }
}
