/*
 * Shows the customer window after a call hangs up, as a foreground service. Requests arrive as a
 * CustomerCallBean on the "window_customer_hung_up" bus channel or as JSON in the start intent.
 * showHungUpWindow checks the stored on/off setting, keeps the bean, loads the field list, adds a
 * phone row and hands both to the adapter before showing the view. Button callbacks from the view
 * come back through the listener methods: saving posts the shown fields and the adapter's bean,
 * and call-next then dials the next entry of the call-out list kept in WindowCacheApp. The bean
 * and customField fields carry the shown window's state between these calls.
 */
package com.welrolor.phone.service;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elvishew.xlog.XLog;
import com.welrolor.context.BaseLifeCycleService;
import com.welrolor.context.LiveDataBus;
import com.welrolor.context.bean.Customer;
import com.welrolor.context.bean.CustomerCallBean;
import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.HttpResponse;
import com.welrolor.context.cache.AppCacheContext;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.context.component.WToast;
import com.welrolor.mmkv.datastore.CommonDataRepo;
import com.welrolor.phone.adapter.CustomerHungUpFloatingViewAdapter;
import com.welrolor.phone.bean.CallOutListBean;
import com.welrolor.phone.bean.PopWindowField;
import com.welrolor.phone.cache.WindowCacheApp;
import com.welrolor.phone.component.CustomerHungUpFloatingView;
import com.welrolor.phone.http.CustomerHungUpHttp;
import com.welrolor.phone.http.WindowHttp;
import com.welrolor.phone.iface.CustomerHungUpFloatingViewClickListener;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.StringUtils;
import com.welrolor.utils.ThreadUtils;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

/**
 * @desc： 客户的挂机弹屏
 */
public class CustomerHungUpFloatingService extends BaseLifeCycleService implements CustomerHungUpFloatingViewClickListener {

    private static final String TAG = "CustomerHungUpFloice";
    /**
     * Created in onICreate and set to null in onIDestroy; later callbacks check it for null before
     * use.
     */
    private CustomerHungUpFloatingView mFloatingView;
    private CustomerHungUpFloatingViewAdapter mAdapter;
    /**
     * Field list last handed to the adapter, phone row included; modifyCustomer and callNext
     * submit it, so it stays null until a window has been shown.
     */
    private List<PopWindowField.PopWindowFieldItem> customField;
    /**
     * Last non-null request; it supplies the phone, customer id and out-call type to the button
     * handlers and to temp.
     */
    private CustomerCallBean bean;

    @Override
    protected void onICreate() {
        mFloatingView = new CustomerHungUpFloatingView(this);
        // The service itself receives the view's button callbacks, so each listener method below
        // runs on a click in the window.
        mFloatingView.setOnClickListener(this);
        mAdapter = new CustomerHungUpFloatingViewAdapter();
        mFloatingView.setAdapter(mAdapter);
        startForeground("CHANNEL_ID_3");
    }

    @Override
    protected void bindLiveData() {
        // Observed with the service as lifecycle owner, so bus updates stop reaching
        // showHungUpWindow once the service is destroyed; type 0 selects the first field-loading
        // path.
        LiveDataBus.get().with("window_customer_hung_up", CustomerCallBean.class).observe(this, bean -> showHungUpWindow(bean, 0));
    }

    @Override
    protected void onIStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String dataStr = intent.getStringExtra("window_customer_hung_up");
            if (StringUtils.isNotEmpty(dataStr)) {
                // The extra holds the bean as JSON; it is parsed and shown the same way as a bus
                // update.
                CustomerCallBean bean = GsonUtils.fromJson(dataStr, CustomerCallBean.class);
                showHungUpWindow(bean, 0);
            } else {
                ToastUtils.showMessage("参数错误:3");
                XLog.e("CustomerHungUpFloatingService，参数错误:3");
            }
        } else {
            XLog.e("CustomerHungUpFloatingService，参数错误:4");
        }
        // Runs after both branches, so the service goes to the foreground on every start command,
        // even when the extra is missing or empty.
        startForeground("CHANNEL_ID_3");
    }

    /**
     * type 0 loads fields through getPopWindowFields and any other value through
     * getPopWindowFieldsByHttp; onReloadWindow passes 1.
     */
    private void showHungUpWindow(CustomerCallBean bean, int type) {
        boolean showHungUpPop = CommonDataRepo.getShowHungUpPop();
        // With the setting off, no window appears and the same cleanup as closeWindow runs: the
        // window cache is cleared and the customer list is told to refresh.
        if (!showHungUpPop) {
            XLog.d(TAG, "------->不展示挂机弹屏");
            WindowCacheApp.clearWindowCache();
            //通知刷新客户列表
            LiveDataBus.get().with("refresh_customer_list").postValue(null);
            return;
        }
        // Stored only when not null, so the field matches the window still shown. sendSms,
        // showCustomerDetails, temp and onReloadWindow all read this field.
        if (bean != null) {
            this.bean = bean;
            if (bean.isShow()) {
                XLog.d("CustomerHungUpFloatingService，展示挂机弹屏，name=" + bean.getName() + "，phone=" + bean.getCPhone());
                // Both branches build the same phone row and differ only in how the field list is
                // fetched.
                if (type == 0) {
                    WindowHttp.getPopWindowFields(customField -> {
                        PopWindowField.PopWindowFieldItem item = new PopWindowField.PopWindowFieldItem();
                        item.setContent(null);
                        item.setType(1);
                        item.setFieldType(1);
                        item.setFieldName("手机号");
                        item.setName("cPhone");
                        // Inserts the phone row as the second field. The list is changed in place,
                        // so it must be mutable; an empty list gets no phone row, as in the batch
                        // window.
                        if (ArrayUtils.isNotEmpty(customField)) {
                            customField.add(1, item);
                        }
                        // The fields may arrive after onIDestroy has released the view; the check
                        // then drops the result without touching customField.
                        if (mAdapter != null && mFloatingView != null) {
                            this.customField = customField;
                            mAdapter.updateData(customField, bean);
                            mFloatingView.show();
                        }
                    });
                } else {
                    WindowHttp.getPopWindowFieldsByHttp(customField -> {
                        PopWindowField.PopWindowFieldItem item = new PopWindowField.PopWindowFieldItem();
                        item.setContent(null);
                        item.setType(1);
                        item.setFieldType(1);
                        item.setFieldName("手机号");
                        item.setName("cPhone");
                        if (ArrayUtils.isNotEmpty(customField)) {
                            customField.add(1, item);
                        }
                        if (mAdapter != null && mFloatingView != null) {
                            this.customField = customField;
                            mAdapter.updateData(customField, bean);
                            mFloatingView.show();
                        }
                    });
                }


            } else {
                // A bean with isShow false hides the current window instead; the bean is still
                // kept in the field.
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
        // The view is dismissed before the reference is dropped, so the window does not stay on
        // screen after the service stops.
        if (mFloatingView != null) {
            mFloatingView.dismiss();
            mFloatingView = null;
        }
    }

    @Override
    public void closeWindow() {
        // Closing only clears the cached window state and asks the customer list to refresh; this
        // method does not dismiss the view itself.
        WindowCacheApp.clearWindowCache();
        LiveDataBus.get().with("refresh_customer_list").postValue(null);
    }

    @Override
    public void modifyCustomer() {
        // The bean is read back from the adapter, not from the bean field, and is submitted
        // together with customField.
        CustomerCallBean callBean = mAdapter.getCallBean();
        //提交信息
        WindowHttp.modifyOrCreateCustomer(customField, callBean, new HttpObserver<HttpResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                WToast.showLoading("正在加载");
            }

            @Override
            public void onNext(HttpResponse response) {
                super.onNext(response);
                String httpStatus = response.getHttpStatus();
                WToast.dismiss();
                // Only the status string "1" counts as success; any other value shows the server's
                // message and leaves the window open.
                if ("1".equals(httpStatus)) {
                    if (mFloatingView != null) {
                        mFloatingView.dismiss();
                    }
                    WToast.showMessage("操作成功");
                    WindowCacheApp.clearWindowCache();
                    AppCacheContext.setSIMCallOutCallId(0L);
                    AppCacheContext.setSIPCallOutId("");
                    LiveDataBus.get().with("refresh_customer_list").postValue(null);
                } else {
                    WToast.showMessage(response.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                WToast.showMessage("网络连接异常，请稍后重试");
            }
        });
    }

    @Override
    public void sendSms() {
        // The cache is cleared and the window hidden before the SMS screen opens; the phone number
        // comes from the last stored bean.
        WindowCacheApp.clearWindowCache();
        if (mFloatingView != null) {
            mFloatingView.dismiss();
        }
        ARouter.getInstance()
                .build("/app/customer/SendSmsActivity")
                .withString("phone", bean.getCPhone())
                .navigation();
    }

    @Override
    public void showCustomerDetails() {
        // Opens the detail screen for the stored bean's customer id and leaves the window showing.
        ARouter.getInstance()
                .build("/app/customer/CustomerDetailActivity")
                .withLong("customerId", bean.getCustomerId())
                .navigation();
    }

    @Override
    public void callNext() {
        CustomerCallBean customerCallBean = mAdapter.getCallBean();
        //提交信息
        WindowHttp.modifyOrCreateCustomer(customField, customerCallBean, new HttpObserver<HttpResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                WToast.showLoading("正在加载");
            }

            @Override
            public void onNext(HttpResponse response) {
                // This handler calls no super.onNext and overrides no onError, so network errors
                // go only to HttpObserver's own handling.
                String httpStatus = response.getHttpStatus();
                WToast.dismiss();
                if ("1".equals(httpStatus)) {
                    if (mFloatingView != null) {
                        mFloatingView.dismiss();
                    }
                    //刷新数据、呼叫下一位
                    LiveDataBus.get().with("refresh_customer_list").postValue(null);
                    // The next customer is taken at index callTotal + 1. For example, callTotal 2
                    // with a list of 4 dials entry 3 and stores 3; with a list of 3 the size check
                    // fails and "no more data" is shown.
                    int callTotal = WindowCacheApp.getCallTotal();
                    List<CallOutListBean> callOutList = WindowCacheApp.getCallOutList();
                    if (callOutList != null && callOutList.size() > callTotal + 1) {
                        List<CallOutListBean.PhoneBean> phones = callOutList.get(callTotal + 1).getPhones();
                        // Only the first phone of the entry is dialled; an entry without phones
                        // stops here and callTotal is left unchanged.
                        if (ArrayUtils.isNotEmpty(phones)) {
                            CallOutListBean.PhoneBean phoneBean = phones.get(0);
                            // The position is advanced before dialling, so temp continues from the
                            // entry just tried.
                            WindowCacheApp.setCallTotal(callTotal + 1);
                            CustomerHungUpHttp.callNext(phoneBean.getPhone(), phoneBean.gethPhone(), customerCallBean.getOutCallType(), new CustomerHungUpHttp.OnQuerySIMPhoneListener() {
                                @Override
                                public void onResultCallback(int code, boolean isSuccess, Customer customer, String message) {
                                    // Any non-zero result code goes to temp, which reports the
                                    // number as skipped and tries the following entry; code 0 ends
                                    // the chain.
                                    if (0 != code) {
                                        temp(phoneBean.getPhone());
                                    }
                                }
                            });

                        } else {
                            ToastUtils.showMessage("号码为空");
                        }
                    } else {
                        ToastUtils.showMessage("当前列表没有更多数据");
                    }
                } else {
                    WToast.showMessage(response.getMsg());
                }
            }
        });
    }

    @Override
    public void noShowWindow() {

    }

    /**
     * 跳过风险号码，延时呼叫列表中的下一个号码
     */
    final void temp(String phoneNumber) {
        // Toasts and view work are posted through ThreadUtils to the UI thread, so temp can run
        // from the callNext result callback.
        ThreadUtils.runOnUiThread(() -> ToastUtils.showMessage(phoneNumber + "是风险号码，已跳过"));
        List<CallOutListBean> callOutList = WindowCacheApp.getCallOutList();
        List<CallOutListBean.PhoneBean> phones;
        // An empty or missing list ends the chain with a delayed toast and, unlike the other end
        // cases, leaves the window and cache as they are.
        if (ArrayUtils.isEmpty(callOutList)) {
            ThreadUtils.runOnUiThreadDelayed(() -> ToastUtils.showMessage("没有更多数据了～"), 1200);
            return;
        }
        int callTotal = WindowCacheApp.getCallTotal();
        // Same index rule as callNext: with callTotal 2 and 4 entries, entry 3 is dialled after a
        // 1200 ms delay and callTotal becomes 3.
        if (callOutList.size() > callTotal + 1) {
            phones = callOutList.get(callTotal + 1).getPhones();
            if (ArrayUtils.isNotEmpty(phones)) {
                CallOutListBean.PhoneBean bean = phones.get(0);
                WindowCacheApp.setCallTotal(callTotal + 1);
                // The out-call type here comes from the bean field, while callNext takes it from
                // the adapter's bean. A non-zero code calls temp again, so a run of skipped
                // numbers is walked one entry every 1.2 seconds until a call succeeds or the list
                // ends.
                ThreadUtils.runOnUiThreadDelayed(() -> CustomerHungUpHttp.callNext(bean.getPhone(), bean.gethPhone(), this.bean.getOutCallType(), new CustomerHungUpHttp.OnQuerySIMPhoneListener() {
                    @Override
                    public void onResultCallback(int code, boolean isSuccess, Customer customer, String message) {
                        if (0 != code) {
                            temp(bean.getPhone());
                        }
                    }
                }), 1200);
            } else {
                // An entry with no phones ends the chain: the cache is cleared and the window
                // hidden.
                ThreadUtils.runOnUiThread(() -> {
                    ToastUtils.showMessage("号码为空");
                    WindowCacheApp.clearWindowCache();
                    if (mFloatingView != null) {
                        mFloatingView.dismiss();
                    }
                });
            }
        } else {
            ThreadUtils.runOnUiThread(() -> {
                ToastUtils.showMessage("没有更多数据了～");
                WindowCacheApp.clearWindowCache();
                if (mFloatingView != null) {
                    mFloatingView.dismiss();
                }
            });
        }
    }

    @Override
    public void onReloadWindow() {
        // Reloads the last stored bean through the HTTP field path; with no stored bean this
        // reaches the data-error toast.
        showHungUpWindow(bean, 1);
    }
}
