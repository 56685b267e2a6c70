/*
 * Shows a floating window after an outgoing call ends. From it the user can create or modify a
 * customer, send an SMS, reload the window or open feature settings. A CustomerCallBean arrives as
 * JSON in the start intent or on the "window_unknown_hung_up" bus channel, and both sources call
 * showHungUpWindow with initiative 0, while the reload click passes 1. showHungUpWindow checks the
 * stored hang-up popup setting, stores the bean, fetches the popup field list, inserts a phone
 * field and hands list and bean to the adapter before showing the view. createCustomer later sends
 * that kept field list with the adapter's bean, and startForeground runs in onICreate and again on
 * every start command.
 */
package com.welrolor.phone.service;

import android.content.Intent;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elvishew.xlog.XLog;
import com.welrolor.context.BaseLifeCycleService;
import com.welrolor.context.LiveDataBus;
import com.welrolor.context.bean.CustomerCallBean;
import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.HttpResponse;
import com.welrolor.context.cache.AppCacheContext;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.context.component.WToast;
import com.welrolor.mmkv.datastore.CommonDataRepo;
import com.welrolor.phone.adapter.UnknownHungUpFloatingViewAdapter;
import com.welrolor.phone.bean.PopWindowField;
import com.welrolor.phone.cache.WindowCacheApp;
import com.welrolor.phone.component.UnknownHungUpFloatingView;
import com.welrolor.phone.http.WindowHttp;
import com.welrolor.phone.iface.UnknownHungUpFloatingViewClickListener;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.StringUtils;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

/**
 * @description SIM主动外呼service
 */
public class UnknownHungUpFloatingService extends BaseLifeCycleService implements UnknownHungUpFloatingViewClickListener {
    private static final String TAG = "UnknownHungUpFloat";

    private UnknownHungUpFloatingView mFloatingView;
    private CustomerCallBean bean;
    private UnknownHungUpFloatingViewAdapter mAdapter;
    /**
     * The field list last passed to the adapter, including the inserted phone item; it stays null
     * until a fetch callback runs, and createCustomer sends it as is.
     */
    private List<PopWindowField.PopWindowFieldItem> customField;

    @Override
    protected void onICreate() {
        Log.d(TAG, "showHungUpWindow: --------=1");
        mFloatingView = new UnknownHungUpFloatingView(UnknownHungUpFloatingService.this);
        mFloatingView.setOnClickListener(this);
        mAdapter = new UnknownHungUpFloatingViewAdapter();
        mFloatingView.setAdapter(mAdapter);
        startForeground("CHANNEL_ID_1");
    }

    @Override
    protected void bindLiveData() {
        Log.d(TAG, "showHungUpWindow: --------=2");
        LiveDataBus.get().with("window_unknown_hung_up", CustomerCallBean.class)
                .observe(this, bean -> {
                    // Values from the bus always take the initiative-0 fetch path.
                    showHungUpWindow(bean, 0);
                });
    }

    @Override
    protected void onIStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "showHungUpWindow: ---=======>7");
        if (intent != null) {
            Log.d(TAG, "showHungUpWindow: ---=======>8");
            String windowUnknownHungUp = intent.getStringExtra("window_unknown_hung_up");
            if (StringUtils.isNotEmpty(windowUnknownHungUp)) {
                Log.d(TAG, "showHungUpWindow: ---=======>9");
                CustomerCallBean bean = GsonUtils.fromJson(windowUnknownHungUp, CustomerCallBean.class);
                showHungUpWindow(bean, 0);
            } else {
                // A missing or empty extra changes no window, and execution still reaches
                // startForeground below.
                ToastUtils.showLoading("参数错误:5");
                XLog.e("UnknownHungUpFloatingService->onIStartCommand，参数错误:5");
            }
        }
        // Runs for every start command, including a null intent or an empty extra.
        startForeground("CHANNEL_ID_1");
    }

    /**
     * SIM卡外呼电话挂机展示弹窗
     */
    private void showHungUpWindow(CustomerCallBean bean, int initiative) {
        boolean showHungUpPop = CommonDataRepo.getShowHungUpPop();
        Log.d(TAG, "showHungUpWindow: ---=======>1");
        // When the setting is off the method returns before storing the bean, so the previous bean
        // stays in the field.
        if(!showHungUpPop){
            WindowCacheApp.clearWindowCache();
            return;
        }
        Log.d(TAG, "showHungUpWindow: ---=======>2");
        // The bean is stored only when not null, so a null bean keeps the earlier one.
        // sendSms and onReloadWindow read this field.
        if (bean != null) {
            this.bean = bean;
            Log.d(TAG, "showHungUpWindow: ---=======>3");
            if (bean.isShow()) {
                Log.d(TAG, "showHungUpWindow: ---=======>4");
                // Initiative 0, used for intent and bus deliveries, fetches fields with
                // getPopWindowFields, while any other value, such as the 1 from onReloadWindow,
                // uses getPopWindowFieldsByHttp.
                if (initiative == 0) {
                    WindowHttp.getPopWindowFields(list -> {
                        // Inserting at index 1 needs at least one existing item, so a list [a]
                        // becomes [a, cPhone] and [a, b] becomes [a, cPhone, b]. An empty or null
                        // list reaches the adapter without the phone item.
                        if (ArrayUtils.isNotEmpty(list)) {
                            PopWindowField.PopWindowFieldItem item = new PopWindowField.PopWindowFieldItem();
                            item.setContent(null);
                            item.setType(1);
                            item.setFieldType(1);
                            item.setFieldName("手机号");
                            item.setName("cPhone");
                            list.add(1, item);
                        }
                        // The fetch result arrives in a callback, and onIDestroy may have nulled
                        // the view by then, so view and adapter are rebuilt as a pair.
                        if (mAdapter == null || mFloatingView == null) {
                            mFloatingView = new UnknownHungUpFloatingView(UnknownHungUpFloatingService.this);
                            mFloatingView.setOnClickListener(this);
                            mAdapter = new UnknownHungUpFloatingViewAdapter();
                            mFloatingView.setAdapter(mAdapter);
                        }
                        if (mAdapter != null && mFloatingView != null) {
                            this.customField = list;
                            Log.d(TAG, "showHungUpWindow: ---=======>6");
                            // The adapter receives the bean passed into this call, captured by the
                            // lambda, together with the list that was just stored in customField.
                            mAdapter.updateData(list, bean);
                            mFloatingView.show();
                        }
                    });
                } else {
                    // Same handling as the initiative-0 branch, so the two callbacks must be kept
                    // in step when either one changes.
                    WindowHttp.getPopWindowFieldsByHttp(list -> {
                        if (ArrayUtils.isNotEmpty(list)) {
                            PopWindowField.PopWindowFieldItem item = new PopWindowField.PopWindowFieldItem();
                            item.setContent(null);
                            item.setType(1);
                            item.setFieldType(1);
                            item.setFieldName("手机号");
                            item.setName("cPhone");
                            list.add(1, item);
                        }
                        if (mAdapter == null || mFloatingView == null) {
                            mFloatingView = new UnknownHungUpFloatingView(UnknownHungUpFloatingService.this);
                            mFloatingView.setOnClickListener(this);
                            mAdapter = new UnknownHungUpFloatingViewAdapter();
                            mFloatingView.setAdapter(mAdapter);
                        }
                        if (mAdapter != null && mFloatingView != null) {
                            this.customField = list;
                            Log.d(TAG, "showHungUpWindow: ---=======>6");
                            mAdapter.updateData(list, bean);
                            mFloatingView.show();
                        }
                    });
                }
            } else {
                if (mFloatingView != null) {
                    mFloatingView.dismiss();
                }
            }
        } else {
            ToastUtils.showMessage("数据错误:1");
            XLog.e("UnknownHungUpFloatingService->showHungUpWindow，数据错误:1");
        }

    }

    @Override
    protected void onIDestroy() {
        if (mFloatingView != null) {
            mFloatingView.dismiss();
            mFloatingView = null;
        }
        Log.d(TAG, "showHungUpWindow: ----------->destroy");
    }

    @Override
    public void closeWindow() {
        // Only clears the window cache and leaves the floating view as it is.
        WindowCacheApp.clearWindowCache();
    }

    @Override
    public void createCustomer() {
        // The bean is read from the adapter, not from the bean field, so it is whatever the
        // adapter holds at click time.
        CustomerCallBean callbean = mAdapter.getCallBean();
        WindowHttp.modifyOrCreateCustomer(customField, callbean, new HttpObserver<HttpResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The loading toast shown at subscription is dismissed on the first response,
                // whatever its status.
                WToast.showLoading("正在加载");
            }

            @Override
            public void onNext(HttpResponse response) {
                String code = response.getHttpStatus();
                WToast.dismiss();
                // Status "1" counts as success: the window is dismissed, the cache cleared, the
                // SIM call-out id reset to 0 and a null value posted on "refresh_customer_list"
                // for its listeners. Any other status shows the response message and logs it.
                if ("1".equals(code)) {
                    if (mFloatingView != null) {
                        mFloatingView.dismiss();
                    }
                    WToast.showMessage("操作成功");
                    WindowCacheApp.clearWindowCache();
                    AppCacheContext.setSIMCallOutCallId(0L);
                    LiveDataBus.get().with("refresh_customer_list").postValue(null);
                } else {
                    WToast.showMessage(response.getMsg());
                    XLog.e("UnknownHungUpFloatingService->createCustomer，" + response.getMsg());
                }

            }
        });
    }

    @Override
    public void onNext() {

    }

    @Override
    public void sendSms() {
        // The cache is cleared and the window dismissed before navigation, and the phone number
        // comes from the last stored bean.
        WindowCacheApp.clearWindowCache();
        if (mFloatingView != null) {
            mFloatingView.dismiss();
        }
        ARouter.getInstance().build("/app/customer/SendSmsActivity")
                .withString("phone", bean.getCPhone())
                .navigation();
    }

    @Override
    public void onReloadWindow() {
        // Reloads with the stored bean and initiative 1, so the fields come from
        // getPopWindowFieldsByHttp.
        showHungUpWindow(bean, 1);
    }

    @Override
    public void noShowWindow() {
        // Opens the feature settings screen without dismissing the window or clearing the cache.
        ARouter.getInstance().build("/app/setting/FeatureSettingActivity").navigation();
    }


}
