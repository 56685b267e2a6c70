/*
 * Shows a floating after-hang-up window for batch outbound calls and, in call task model 1, counts
 * down before dialing the next entry of the cached call-out list. Data arrives in two ways: as
 * JSON in the start intent, or through the "window_b_batch_hung_up" LiveDataBus channel. Both
 * routes lead to showHungUpWindow, which stores the bean, fetches popup fields over HTTP and fills
 * the adapter before showing the view. The view's click callbacks drive the rest: onNext pauses,
 * or saves the form through onManualNext and then calls callNext. callNext dismisses the window,
 * asks UnknowHungUpHttp to dial the head of the list, drops that head once the reply arrives, and
 * sends flagged numbers to riskCtrl. mTimer, interval and callStatus are shared between the timer
 * thread and the UI-thread callbacks.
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
import com.welrolor.context.bean.SysRecording;
import com.welrolor.context.bean.base.HttpResponse;
import com.welrolor.context.cache.AppCacheContext;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.context.component.WToast;
import com.welrolor.context.view.dialog.IDialog;
import com.welrolor.localcall.constant.UploadStatus;
import com.welrolor.localcall.manager.UploadManager;
import com.welrolor.mmkv.datastore.CommonDataRepo;
import com.welrolor.phone.adapter.BBatchHungUpFloatingViewAdapter;
import com.welrolor.phone.bean.BPopWindowField;
import com.welrolor.phone.bean.CallOutListBean;
import com.welrolor.phone.cache.WindowCacheApp;
import com.welrolor.phone.component.BBatchHungUpFloatingView;
import com.welrolor.phone.http.UnknowHungUpHttp;
import com.welrolor.phone.http.WindowHttp;
import com.welrolor.phone.iface.BatchHungUpFloatingViewClickListener;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.StringUtils;
import com.welrolor.utils.ThreadUtils;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Clicks on the floating view come back to this class, because it registers itself as the view's
 * listener whenever it builds the view.
 */
public class BBatchHungUpFloatingService extends BaseLifeCycleService implements BatchHungUpFloatingViewClickListener {
    private final static String TAG = "UnknownHungUpFloat";

    private BBatchHungUpFloatingView mFloatingView;
    private BBatchHungUpFloatingViewAdapter mAdapter;
    /**
     * Holds the last non-null bean passed to showHungUpWindow. sendSms reads its phone, callNext
     * falls back to it when the adapter has no call bean, and onReloadWindow shows it again.
     */
    private CustomerCallBean bean;
    /**
     * Holds the popup field list from the latest HTTP fetch, which is sent with the form by
     * BModifyOrCreateCustomer. It stays null until the first fetch reply arrives.
     */
    private List<BPopWindowField.PopWindowFieldItem> customField;
    @Override
    protected void onICreate() {
        Log.d(TAG, "showHungUpWindow: --------=1");

        // The view and adapter built here can be dropped by closeWindow, noShowWindow or
        // onIDestroy. showHungUpWindow builds them again before it next shows the window.
        mFloatingView = new BBatchHungUpFloatingView(this);
        mFloatingView.setOnClickListener(this);
        mAdapter = new BBatchHungUpFloatingViewAdapter();
        mFloatingView.setAdapter(mAdapter);

        // startForeground runs here and again on every start command, including start commands
        // with a null intent.
        startForeground("CHANNEL_ID_1");
    }

    @Override
    protected void bindLiveData() {
        Log.d(TAG, "showHungUpWindow: --------=2");
        LiveDataBus.get().with("window_b_batch_hung_up", CustomerCallBean.class).observe(this, bean -> {
            // Both incoming paths pass sort 0, while onReloadWindow passes 1.
            showHungUpWindow(bean, 0);
        });
    }

    @Override
    protected void onIStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "showHungUpWindow: ---=======>7");
        if (intent != null) {
            Log.d(TAG, "showHungUpWindow: ---=======>8");
            String param = intent.getStringExtra("window_b_batch_hung_up");
            if (StringUtils.isNotEmpty(param)) {
                Log.d(TAG, "showHungUpWindow: ---=======>9bb" + param);
                // If parsing gives null, the data-error branch of showHungUpWindow handles it.
                showHungUpWindow(GsonUtils.fromJson(param, CustomerCallBean.class), 0);
                Log.d(TAG, "showHungUpWindow: ---=======>9bb" + param);
            } else {
                ToastUtils.showMessage("参数错误:5");
                XLog.e("UnknownHungUpFloatingService->onIStartCommand，参数错误:5");
            }
        }

        startForeground("CHANNEL_ID_1");
    }

    /**
     * Declared volatile because IntervalTimerDown reads and clears it on the Timer thread, while
     * UI callbacks cancel and replace it.
     */
    private volatile Timer mTimer;
    /**
     * Holds the seconds left in the countdown. It is reloaded from settings each time a window is
     * shown, and a stored 0 falls back to 3.
     */
    private int interval = 3;

    /**
     * 外呼模式的状态（0:正常外呼，1：已暂停）
     */
    private int callStatus = 0;

    /**
     * When the hang-up popup setting is off, the window cache is cleared and nothing is shown. The
     * bean is stored only when not null, and onReloadWindow reuses it.
     */
    private void showHungUpWindow(CustomerCallBean bean, int sort) {
        // The setting is checked before the bean, so with the popup turned off even a null bean
        // gives no error toast; the cache is just cleared.
        boolean showHungUpPop = CommonDataRepo.getShowHungUpPop();
        Log.d(TAG, "showHungUpWindow: ---=======>1");
        if (!showHungUpPop) {
            WindowCacheApp.clearWindowCache();
            return;
        }
        Log.d(TAG, "showHungUpWindow: ---=======>2");
        if (bean != null) {
            this.bean = bean;
            if (bean.isShow()) {
                final int outBoundModel = CommonDataRepo.getCallTaskModel();
                List<CallOutListBean> callOutList = WindowCacheApp.getCallOutList();
                // The countdown runs only in model 1 with a non-empty call-out list. For example,
                // with interval 5 the first tick comes after 1000 ms and sets 4, and later ticks
                // show 3, 2 and 1. The fifth tick reaches 0 and calls onManualNext, about five
                // seconds after the window opened.
                if (outBoundModel == 1 && callOutList != null && callOutList.size() >= 1) {
                    interval = CommonDataRepo.getCallTaskInterval();
                    if (interval == 0) {
                        interval = 3;
                    }
                    // Clears any pause left over from the previous window, so that the next button
                    // press pauses again.
                    callStatus = 0;
                    // The old timer is cancelled before it is replaced, so only one countdown
                    // decrements interval at a time.
                    if (mTimer != null) {
                        mTimer.cancel();
                    }
                    mTimer = new Timer();
                    mTimer.schedule(new IntervalTimerDown(), 1000, 1000);
                }
                // The lambda parameter shadows the customField field, and the field is only
                // assigned once the reply arrives.
                WindowHttp.getBPopWindowFieldsByHttp(customField -> {
                    Log.d(TAG, "showHungUpWindow: ---=======>5");
                    // Builds the view again after closeWindow, noShowWindow or onIDestroy has
                    // nulled it.
                    if (mAdapter == null || mFloatingView == null) {
                        mFloatingView = new BBatchHungUpFloatingView(this);
                        mFloatingView.setOnClickListener(this);
                        mAdapter = new BBatchHungUpFloatingViewAdapter();
                        mFloatingView.setAdapter(mAdapter);
                    }
                    if (mAdapter != null && mFloatingView != null) {
                        this.customField = customField;
                        Log.d(TAG, "showHungUpWindow: ---=======>6");
                        mAdapter.updateData(customField, bean);
                        mFloatingView.show();
                    }
                });
            } else if (mFloatingView != null) {
                mFloatingView.dismiss();
            }
        } else {
            // A null bean leaves the stored bean unchanged, so onReloadWindow still shows the
            // previous one.
            ToastUtils.showMessage("数据错误:1");
            XLog.e("UnknownHungUpFloatingService->showHungUpWindow，数据错误:1");
        }
    }

    @Override
    protected void onIDestroy() {
        if (mFloatingView != null) {
            mFloatingView.dismiss();
            mFloatingView = null;
            // The timer is cancelled only inside the branch where a view still exists.
            if (mTimer != null){
                mTimer.cancel();
                mTimer = null;
            }
        }
        Log.d(TAG, "showHungUpWindow: ----------->destroy");
        // The window cache is cleared on every destroy, whether or not a view existed.
        WindowCacheApp.clearWindowCache();
    }

    @Override
    public void onShowMore() {

    }

    @Override
    public void closeWindow() {
        // Observers of the customer list are told to refresh before the window cache is cleared.
        LiveDataBus.get().with("refresh_customer_list").postValue(null);
        WindowCacheApp.clearWindowCache();
        if (mFloatingView != null) {
            mFloatingView.dismiss();
            // The view is set to null so that the next showHungUpWindow builds a fresh one.
            mFloatingView = null;
            if (mTimer != null){
                mTimer.cancel();
                mTimer = null;
            }
        }
    }

    /**信息录入*/
    @Override
    public void createCustomer() {
        CustomerCallBean callBean = mAdapter.getCallBean();
        Map<String, String> extendsInfoMap = mAdapter.getExtendsInfoMap();
        Map<String, String> bCallPopupCustomerInfo = CommonDataRepo.getBCallPopupCustomerInfo();
        // When stored popup customer info has the same phone, its "customerbId" becomes the
        // customer id. The stored info is then replaced by a map with an empty phone, so the match
        // is used only once.
        if (bCallPopupCustomerInfo != null && callBean.getCPhone().equals(bCallPopupCustomerInfo.get("phone"))) {
            callBean.setCustomerId(Long.parseLong(bCallPopupCustomerInfo.get("customerbId")));
            //清空用户信息
            Map<String, String> map = new HashMap<>();
            map.put("phone", "");
            CommonDataRepo.setBCallCustomerInfo(map);
        }
        // A separately stored popup customer id, when non-empty, overrides any id set just above.
        // It is then cleared.
        if (StringUtils.isNotEmpty(CommonDataRepo.getBCallPopupCustomerId())) {
            callBean.setCustomerId(Long.parseLong(CommonDataRepo.getBCallPopupCustomerId()));
            CommonDataRepo.setBCallPopupCustomerId(null);
        }

        WindowHttp.BModifyOrCreateCustomer(customField, callBean, extendsInfoMap, new HttpObserver<HttpResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                WToast.showLoading("正在加载");
            }

            @Override
            public void onNext(HttpResponse response) {
                String httpStatus = response.getHttpStatus();
                WToast.dismiss();
                // A status of "1" means success. The view is dismissed but not nulled, the timer
                // is stopped, the SIM call-out id is reset to 0, and onDismiss posts the refresh
                // and clears the cache. On any other status the message is shown and the window
                // stays open.
                if ("1".equals(httpStatus)) {
                    if (mFloatingView != null) {
                        mFloatingView.dismiss();
                    }
                    if (mTimer != null) {
                        mTimer.cancel();
                        mTimer = null;
                    }
                    WToast.showMessage("操作成功");
                    LiveDataBus.get().with("refresh_customer_info").postValue(null);
                    AppCacheContext.setSIMCallOutCallId(0L);
                    BBatchHungUpFloatingService.this.onDismiss();
                } else {
                    WToast.showMessage(response.getMsg());
                    XLog.e("UnknownHungUpFloatingService->createCustomer，" + response.getMsg());
                }
            }
        });
    }

    @Override
    public void sendSms() {
        // The cache is cleared and the view dismissed, but the view is kept. The SMS screen then
        // gets the stored bean's phone, not the adapter's.
        WindowCacheApp.clearWindowCache();
        if (mFloatingView != null) {
            mFloatingView.dismiss();
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        ARouter
                .getInstance()
                .build("/app/customer/SendSmsActivity")
                .withString("phone", bean.getCPhone())
                .navigation();
    }

    @Override
    public void blackList() {
        // No request is sent when the adapter has no bean or the phone is empty. The second
        // argument to updateBlackList is null.
        CustomerCallBean callBean = mAdapter.getCallBean();
        Log.d(TAG, "blackList: .--------->" + GsonUtils.toJson(callBean));
        if (callBean != null) {
            String cPhone = callBean.getCPhone();
            if (StringUtils.isNotEmpty(cPhone)) {
                WindowHttp.updateBlackList(cPhone, null);
            }
        }

    }

    /**重新加载窗口*/
    @Override
    public void onReloadWindow() {
        // Reloads with the last non-null bean that was received.
        showHungUpWindow(bean, 1);
    }

    @Override
    public void onDismiss() {
        // The view is not dismissed here; createCustomer dismisses it before calling this.
        Log.d(TAG, "onDismiss: dddd");
        LiveDataBus.get().with("refresh_customer_list").postValue(null);
        WindowCacheApp.clearWindowCache();
    }

    @Override
    public void noShowWindow() {
        WindowCacheApp.clearWindowCache();
        if (mFloatingView != null) {
            mFloatingView.dismiss();
            mFloatingView = null;
            if (mTimer != null){
                mTimer.cancel();
                mTimer = null;
            }
        }
        // Opens the feature settings screen after the window and timer are torn down.
        ARouter.getInstance().build("/app/setting/FeatureSettingActivity").navigation();
    }

    /**
     * 间隔倒计时
     */
    private class IntervalTimerDown extends TimerTask {
        /**
         * Runs once per second on the Timer's thread, so adapter changes are posted to the UI
         * thread.
         */
        @Override
        public void run() {
            interval -= 1;
            Log.d(TAG, "run:interval ----------->" + interval);
            // The adapter's label shows only counts above 0. The tick that reaches 0 moves on to
            // the next call instead.
            if (interval > 0) {
                ThreadUtils.runOnUiThread(() -> mAdapter.setNextText(interval));
            } else {
                // The timer is cancelled before onManualNext is posted, so the next call is
                // started once per countdown.
                interval = 0;
                if (mTimer != null) {
                    mTimer.cancel();
                    mTimer = null;
                }
                ThreadUtils.runOnUiThread(() -> onManualNext());
            }
        }
    }

    @Override
    public void onNext() {
        // In model 1 the button toggles. The first press cancels the countdown, shows "已暂停" and
        // sets callStatus to 1. The second press resets callStatus to 0, then saves and dials at
        // once without restarting the countdown. In any other model every press saves and dials.
        final int model = CommonDataRepo.getCallTaskModel();
        XLog.d("UnknownHungUpFloat外呼模式------------>" + (model == 1 ? "智能外呼" : "手动外呼"));
        if (model == 1) {
            if (callStatus == 1) {
                callStatus = 0;
                onManualNext();
            } else {
                ThreadUtils.runOnUiThread(() -> mAdapter.setNextText("已暂停"));
                interval = 0;
                if (mTimer != null){
                    mTimer.cancel();
                    mTimer = null;
                }
                callStatus = 1;
            }
        } else {
            /**手动外呼*/
            onManualNext();
        }
    }

    private void onManualNext() {
        CustomerCallBean callBean = mAdapter.getCallBean();
        Map<String, String> extendsInfoMap = mAdapter.getExtendsInfoMap();
        // Uses the same phone match on stored popup customer info as createCustomer, but not the
        // separate popup customer id.
        Map<String, String> bCallPopupCustomerInfo = CommonDataRepo.getBCallPopupCustomerInfo();
        if (bCallPopupCustomerInfo != null && callBean != null && callBean.getCPhone().equals(bCallPopupCustomerInfo.get("phone"))) {
            callBean.setCustomerId(Long.parseLong(bCallPopupCustomerInfo.get("customerbId")));
            //清空用户信息
            Map<String, String> map = new HashMap<>();
            map.put("phone", "");
            CommonDataRepo.setBCallCustomerInfo(map);
        }
        // With no bean or an empty name nothing is saved, and the next number is dialed directly.
        if (callBean == null || !StringUtils.isNotEmpty(callBean.getName())) {
            callNext();
            return;
        }
        WindowHttp.BModifyOrCreateCustomer(customField, callBean, extendsInfoMap, new HttpObserver<HttpResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                WToast.showLoading("正在加载");
            }

            @Override
            public void onNext(HttpResponse response) {
                Log.d("HttpObserver", "onNext: ------->555" + GsonUtils.toJson(response));
                String httpStatus = response.getHttpStatus();
                WToast.dismiss();
                // Success dials the next number. Failure shows the server message in a dialog, and
                // its confirm action also calls callNext.
                if ("1".equals(httpStatus)) {
                    callNext();
                } else {
                    XLog.e("UnknownHungUpFloatingService->createCustomer，" + response.getMsg());
                    mFloatingView.showDialog(response.getMsg() + "\n继续拨打下一个？", true, v -> {
                        callNext();
                    });
                }
            }
        });

    }

    private void callNext() {
        XLog.d("UnknownHungUpFloat开始外呼下一个callNext: --------------->");
        // The head of the cached list is always the next entry, and only its first phone is
        // dialed.
        final List<CallOutListBean> callOutList = WindowCacheApp.getCallOutList();
        if (ArrayUtils.isNotEmpty(callOutList)) {
            XLog.d("UnknownHungUpFloat开始外呼下一个callNext: --position------------->callOutList.size()" + callOutList.size());
            CallOutListBean callOutBean = callOutList.get(0);
            CustomerCallBean callBean = mAdapter.getCallBean();
            // The adapter's bean is preferred. The stored bean is used when the adapter has none,
            // and its outCallType goes into the dial request.
            if (callBean == null) {
                callBean = bean;
            }
            CallOutListBean.PhoneBean phoneBean = callOutBean.getPhones().get(0);
            XLog.d("UnknownHungUpFloat开始外呼下一个callNext: --phone------------->" + GsonUtils.toJson(callOutBean));
            // Dismissal is wrapped so that an exception from the view does not stop the dial from
            // going out.
            try {
                if (mFloatingView != null) {
                    mFloatingView.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            temp(callOutList, callBean, phoneBean, callOutBean.getTaskId());
        } else {
            // With an empty list the batch ends: the window is dismissed, the cache is cleared and
            // the SIM call-out id is reset to 0.
            XLog.d("UnknownHungUpFloat开始外呼下一个callNext: --没有更多数据了1------------->");
            try {
                if (mFloatingView != null) {
                    mFloatingView.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            WindowCacheApp.clearWindowCache();
            AppCacheContext.setSIMCallOutCallId(0L);
        }
    }

    private void temp(List<CallOutListBean> callOutList, CustomerCallBean callBean, CallOutListBean.PhoneBean phoneBean, Long taskId) {
        // The loading toast is shown on the UI thread before the request and dismissed in the
        // reply.
        ThreadUtils.runOnUiThread(WToast::showLoading);
        UnknowHungUpHttp.callNext(phoneBean.getPhone(), phoneBean.gethPhone(), taskId, callBean.getOutCallType(), (status, responseMsg) -> {
            ThreadUtils.runOnUiThread(WToast::dismiss);
            // The head is dropped on every reply, whatever the status. For example, a list of [A,
            // B, C] leaves [B, C].
            WindowCacheApp.setCallOutList3(callOutList.subList(1, callOutList.size()));
            // Status 0 stops here. Status 3 calls callNext again for the new head. Any other
            // status counts as a risk-controlled number and goes to riskCtrl.
            if (status == 0 || status == 3) {
                XLog.d("UnknownHungUpFloat开始外呼下一个callNext: --风控----->NO");
                if (status == 3) {
                    callNext();
                }
                return;
            }
            /**风险号码处理流程*/
            XLog.d("UnknownHungUpFloat开始外呼下一个callNext: --风控----->YES");
            riskCtrl(phoneBean.getPhone());
        });
    }

    private void riskCtrl(String phone) {
        // Reads the list after the caller has already dropped the flagged entry. An empty list
        // only shows a toast after 1200 ms.
        List<CallOutListBean> callOutList = WindowCacheApp.getCallOutList();
        if (callOutList == null || callOutList.size() == 0) {
            ThreadUtils.runOnUiThreadDelayed(() -> WToast.showMessage("没有更多数据了"), 1200);
            return;
        }
        // The task id comes from the new head, and that head is what the dialog's confirm action
        // dials.
        Long taskId = callOutList.get(0).getTaskId();
        /**风险号码加入待上传录音列表*/
        SysRecording recording = new SysRecording();
        // Queues a recording with zero duration, zero size and empty file fields, so the flagged
        // number still reaches the upload task. Its id, call id and time fields each come from
        // currentTimeMillis.
        recording.setId(System.currentTimeMillis());
        recording.setDuration(0);//通话时长
        recording.setCallTime(System.currentTimeMillis());//通话时间
        recording.setReleaseTime(System.currentTimeMillis());//挂机时间
        recording.setPhoneName("");//手机号对应的姓名
        recording.setPhoneNumber(phone);//手机号
        recording.setCaller(CommonDataRepo.getLineAutoNumber());
        recording.setCallType(2);//通话类型
        recording.setCallResult(2);//转化结果
        recording.setCallId(System.currentTimeMillis());//唯一标识符
        recording.setUploadStatus(UploadStatus.WAIT_UPLOAD.getStatus());//状态
        recording.setAbsolutePath("");//录音文件绝对路径
        recording.setFileName("");//录音文件名
        recording.setFileSize(0L);//录音文件大小
        UploadManager.getInstance().addRecording2Task(recording);
        // The dialog cannot be dismissed by cancelling outside it. Confirming dials the head's
        // first phone with an empty second phone, then handles statuses the same way as temp. If
        // flagged A leaves [B, C], confirming dials B, leaves [C], and a flagged B calls riskCtrl
        // again.
        IDialog.getInstance()
                .setMsg(phone + " 是风控号码，无法外呼")
                .setConfirmText("跳过 拨打下一个")
                .setShowCancelBtn(true)
                .setMyCancelable(false)
                .setOnConfirmClickListener(() -> {
                    XLog.d("UnknownHungUpFloat开始外呼下一个callNext: --提示是风险号码------继续拨打下一个------->callOutList.size()" + callOutList.size());
                    final String nextPhone = callOutList.get(0).getPhones().get(0).getPhone();
                    XLog.d("UnknownHungUpFloat开始外呼下一个callNext: --提示是风险号码------继续拨打下一个------->nextPhone--->" + nextPhone);
                    ThreadUtils.runOnUiThread(() -> {
                        UnknowHungUpHttp.callNext(nextPhone, "", taskId, mAdapter.getCallBean().getOutCallType(), (status, responseMsg) -> {
                            ThreadUtils.runOnUiThread(() -> mFloatingView.dismiss());
                            WindowCacheApp.setCallOutList3(callOutList.subList(1, callOutList.size()));
                            if (status == 0 || status == 3) {
                                if (status == 3) {
                                    callNext();
                                }
                                return;
                            }
                            riskCtrl(nextPhone);
                        });
                    });
                }).show();
    }
}
