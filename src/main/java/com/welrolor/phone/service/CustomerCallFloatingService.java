/*
 * Shows a floating panel with a customer's data while calling that customer. A CustomerCallBean
 * arrives as JSON in the start intent or on the "window_customer_call" LiveDataBus channel, and
 * both paths go to showPopWindow. showPopWindow checks the call-out pop setting, keeps the bean,
 * then fills the adapter and shows the view or dismisses it. The view is rebuilt on demand if it
 * has been released. Of the click callbacks, only the details action does anything: it opens the
 * customer's detail screen.
 */
package com.welrolor.phone.service;

import android.content.Intent;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elvishew.xlog.XLog;
import com.welrolor.context.LiveDataBus;
import com.welrolor.context.bean.CustomerCallBean;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.mmkv.datastore.CommonDataRepo;
import com.welrolor.phone.adapter.CustomerCallFloatingViewAdapter;
import com.welrolor.phone.cache.WindowCacheApp;
import com.welrolor.phone.component.CustomerCallFloatingView;
import com.welrolor.phone.iface.CustomerCallFloatingViewClickListener;
import com.welrolor.phone.service.base.BaseFloatingService;
import com.welrolor.utils.ExceptionUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.StringUtils;

/**
 * 客户拨打弹屏展示
 */
public class CustomerCallFloatingService extends BaseFloatingService implements CustomerCallFloatingViewClickListener {

    private static final String TAG = "CustomerCallFloatingSer";
    private CustomerCallFloatingView mFloatingView;
    private CustomerCallFloatingViewAdapter mAdapter;
    private CustomerCallBean bean;


    @Override
    protected void onICreate() {
        mFloatingView = new CustomerCallFloatingView(this);
        mFloatingView.setOnClickListener(this);
        mAdapter = new CustomerCallFloatingViewAdapter();
        mFloatingView.setAdapter(mAdapter);
    }


    @Override
    protected void bindLiveData() {
        LiveDataBus.get()
                .with("window_customer_call", CustomerCallBean.class)
                .observe(this, this::showPopWindow);
    }

    @Override
    protected void onIStartCommand(Intent intent, int flags, int startId) {
        // The whole start handling is wrapped, so a parsing or display exception is logged instead
        // of escaping the service.
        try {
            Log.d(TAG, "onIStartCommand: ---------->1");
            // A null intent is ignored without any message.
            if (intent!=null){
                Log.d(TAG, "onIStartCommand: ---------->2");
                String json = intent.getStringExtra("window_customer_call");
                if (StringUtils.isNotEmpty(json)) {
                    Log.d(TAG, "onIStartCommand: ---------->3");
                    CustomerCallBean bean = GsonUtils.fromJson(json, CustomerCallBean.class);
                    showPopWindow(bean);
                } else {
                    XLog.e("CustomerCallFloatingService，参数错误4");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, "onIStartCommand: ---------->4");
            XLog.e("CustomerCallFloatingService1：" + ExceptionUtils.getErrorInfo(e));
        }
    }

    private void showPopWindow(CustomerCallBean bean) {
        // With the setting off, the cache is cleared and nothing is shown. No list refresh is
        // posted here.
        if (!CommonDataRepo.getShowCallOutPop()) {
            XLog.d(TAG, "------->不展示弹屏");
            WindowCacheApp.clearWindowCache();
            return;
        }
        Log.d(TAG, "onIStartCommand: ---------->5");
        // Only a non-null bean is stored. showCustomerDetails reads the customer id from this
        // field.
        if (bean != null) {
            this.bean = bean;
            Log.d(TAG, "onIStartCommand: ---------->6");
            if (bean.isShow()) {
                Log.d(TAG, "onIStartCommand: ---------->7");
                // Rebuilds the view and adapter when either is null, for example after onIDestroy
                // released the view. A later bean can therefore still be shown.
                if (mAdapter == null || mFloatingView == null) {
                    mFloatingView = new CustomerCallFloatingView(this);
                    mFloatingView.setOnClickListener(this);
                    mAdapter = new CustomerCallFloatingViewAdapter();
                    mFloatingView.setAdapter(mAdapter);
                    Log.d(TAG, "onIStartCommand: ---------->8");
                    XLog.d("CustomerHungUpFloatingService，展示挂机弹屏，name=" + bean.getName() + "，phone=" + bean.getCPhone());
                }

                // The adapter is updated before show, so the panel opens with the new customer's
                // data.
                mAdapter.updateData(bean);
                mFloatingView.show();
            } else {
                // isShow false only hides an existing panel. The stored bean is still replaced.
                if (mFloatingView != null) {
                    XLog.d("CustomerHungUpFloatingService，隐藏挂机弹屏");
                    mFloatingView.dismiss();
                }
            }
        } else {
            XLog.e("CustomerHungUpFloatingService，数据错误:1");
            ToastUtils.showMessage("数据错误:1");
        }
    }

    @Override
    protected void onIDestroy() {
        // Dismisses and releases the view. showPopWindow recreates it if another bean arrives.
        if (mFloatingView != null) {
            mFloatingView.dismiss();
            mFloatingView = null;
        }
    }

    /* ==================== 点击事件 ====================*/

    @Override
    public void closeWindow() {

    }

    @Override
    public void showCustomerDetails() {
        // Requires that a non-null bean has arrived, because bean.getCustomerId() is called on the
        // stored field. The panel and cache are left as they are.
        ARouter.getInstance()
                .build("/app/customer/CustomerDetailActivity")
                .withLong("customerId", bean.getCustomerId())
                .navigation();
    }
}
