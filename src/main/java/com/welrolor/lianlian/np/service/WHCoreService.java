/*
 * Refreshes the customer configuration and prunes old call recordings in the background. Each
 * start command fetches the config and deletes recordings older than the cutoff three days back.
 * Any post on "get_customer_config" triggers another fetch.
 */
package com.welrolor.lianlian.np.service;

import android.content.Intent;

import com.welrolor.context.BaseLifeCycleService;
import com.welrolor.context.LiveDataBus;
import com.welrolor.context.base.IObserver;
import com.welrolor.context.bean.CustomerConfig;
import com.welrolor.context.bean.HttpObserver;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.model.CustomerService;
import com.welrolor.lianlian.np.repository.AppDialRecordingRepo;
import com.welrolor.mmkv.datastore.CustomerConfigRepo;
import com.welrolor.utils.DateTimeUtils;
import com.welrolor.utils.StringUtils;

public class WHCoreService extends BaseLifeCycleService {

    private static final String TAG = "WHCoreService";

    @Override
    protected void onICreate() {

    }

    @Override
    protected void bindLiveData() {

        LiveDataBus.get().with("get_customer_config").observe(this, o -> getCustomerConfig());
    }


    @Override
    protected void onIStartCommand(Intent intent, int flags, int startId) {
        // 获取客户配置
        getCustomerConfig();

        // 清除3天前电话相关的录音
        AppDialRecordingRepo.deleteByTime(DateTimeUtils.getBeginOfLast3Day("yyyy-MM-dd HH:mm:ss"), new IObserver<>());
    }


    @Override
    protected void onIDestroy() {

    }

    private void getCustomerConfig() {
        // 获取客户配置
        CustomerService.Companion.queryCustomerConfig(RequestMap.getRequestMap(), new HttpObserver<CustomerConfig>() {
            @Override
            public void onNext(CustomerConfig config) {

                // Only an httpStatus of "1" counts as success. Any other status, and any error
                // reaching the empty onError, leaves the stored config and the
                // "refresh_customer_config" observers unchanged.
                if (StringUtils.equals("1", config.getHttpStatus())) {
                    CustomerConfigRepo.setCustomerConfig(config);
                    LiveDataBus.get().with("refresh_customer_config", CustomerConfig.class).postValue(config);

                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
}
