/*
 * Shows or hides a floating window for a call to an unknown number. The CustomerCallBean for it
 * arrives either as a JSON string extra on the start intent or as a value posted on the
 * "window_unknown_call" LiveDataBus channel. Both paths first read the stored call-out popup
 * setting, and when it is off they clear the window cache and stop. The bean's show flag then
 * decides whether the adapter is filled and the view shown, or the view is dismissed. The
 * create-customer click opens the add-customer screen with a new customer owned by the current
 * user.
 */
package com.welrolor.phone.service;

import android.content.Intent;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elvishew.xlog.XLog;
import com.welrolor.context.AppContext;
import com.welrolor.context.BaseLifeCycleService;
import com.welrolor.context.LiveDataBus;
import com.welrolor.context.bean.Customer;
import com.welrolor.context.bean.CustomerCallBean;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.mmkv.datastore.CommonDataRepo;
import com.welrolor.phone.adapter.UnknownCallFloatingViewAdapter;
import com.welrolor.phone.cache.WindowCacheApp;
import com.welrolor.phone.component.UnknownCallFloatingView;
import com.welrolor.phone.iface.UnknownCallFloatingViewClickListener;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.StringUtils;

public class UnknownCallFloatingService extends BaseLifeCycleService implements UnknownCallFloatingViewClickListener {

    private static final String TAG = "UnknownCallOutFloating";

    private UnknownCallFloatingView mFloatingView;
    /**
     * Holds the last bean from either the intent or the bus, and is replaced on each delivery that
     * passes the setting check.
     */
    private CustomerCallBean bean;
    private UnknownCallFloatingViewAdapter unknownAdapter;

    @Override
    protected void onICreate() {
        mFloatingView = new UnknownCallFloatingView(UnknownCallFloatingService.this);
        mFloatingView.setOnClickListener(this);
        unknownAdapter = new UnknownCallFloatingViewAdapter();
        mFloatingView.setAdapter(unknownAdapter);
    }

    @Override
    protected void bindLiveData() {
        // The observer uses this service as its lifecycle owner, so LiveData delivers values only
        // while that lifecycle is active.
        LiveDataBus.get().with("window_unknown_call", CustomerCallBean.class)
                .observe(this, bean -> {
                    // The setting is read again for each posted value, so switching it off later
                    // still suppresses the window.
                    if(!CommonDataRepo.getShowCallOutPop()){
                        XLog.d(TAG,"------->不展示弹屏");
                        WindowCacheApp.clearWindowCache();
                        return;
                    }
                    this.bean = bean;

                    Log.d(TAG, "onIStartCommand: ---------->6");
                    if (this.bean.isShow()) {
                        Log.d(TAG, "onIStartCommand: ---------->7");
                        // onIDestroy sets mFloatingView to null, so view and adapter are rebuilt
                        // as a pair before any use here.
                        if (unknownAdapter == null || mFloatingView == null) {
                            Log.d(TAG, "onIStartCommand: ---------->8");
                            mFloatingView = new UnknownCallFloatingView(UnknownCallFloatingService.this);
                            mFloatingView.setOnClickListener(this);
                            unknownAdapter = new UnknownCallFloatingViewAdapter();
                            mFloatingView.setAdapter(unknownAdapter);
                        }
                        // The adapter is filled before show() so the window opens with the new
                        // call's data.
                        unknownAdapter.updateData(bean);
                        mFloatingView.show();
                    } else {
                        if (mFloatingView != null) {
                            mFloatingView.dismiss();
                        }
                    }
                });
    }

    @Override
    protected void onIStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "onIStartCommand: ---------->1");
        if(!CommonDataRepo.getShowCallOutPop()){
            XLog.d(TAG,"------->不展示弹屏");
            WindowCacheApp.clearWindowCache();
            return;
        }
        if (intent != null) {
            Log.d(TAG, "onIStartCommand: ---------->2");
            String windowUnknownCall = intent.getStringExtra("window_unknown_call");
            if (StringUtils.isNotEmpty(windowUnknownCall)) {
                Log.d(TAG, "onIStartCommand: ---------->3");
                bean = GsonUtils.fromJson(windowUnknownCall, CustomerCallBean.class);
                if (bean.isShow()) {
                    Log.d(TAG, "onIStartCommand: ---------->4");
                    // Unlike the bus path, nothing is rebuilt here, so when the view or adapter is
                    // null the call is not shown.
                    if (unknownAdapter != null && mFloatingView != null) {
                        Log.d(TAG, "onIStartCommand: ---------->5");
                        unknownAdapter.updateData(bean);
                        mFloatingView.show();
                    }
                } else {
                    if (mFloatingView != null) {
                        mFloatingView.dismiss();
                    }
                }
            } else {
                // A missing or empty extra only shows an error toast, and the current window is
                // left as it is.
                ToastUtils.showMessage("参数错误:6");
            }
        }

    }

    @Override
    protected void onIDestroy() {
        if (mFloatingView != null) {
            mFloatingView.dismiss();
            mFloatingView = null;
        }
    }

    @Override
    public void closeWindow() {

    }

    @Override
    public void createCustomer() {
        if (mFloatingView != null) {
            closeWindow();
        }
        Customer customer = new Customer();
        customer.setOwnerType(0);
        // parseLong throws NumberFormatException when the uid string is not a decimal number.
        customer.setOwnerId(Long.parseLong(AppContext.getUid()));
        ARouter.getInstance().build("/app/customer/AddCustomerActivity")
                .withSerializable("customer", customer)
                .navigation();

    }
}
