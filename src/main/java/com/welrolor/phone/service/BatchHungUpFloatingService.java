/*
 * Runs a foreground service that shows a floating window after a call ends, lets the user save or
 * edit the customer, and then dials the next number from a cached batch call-out list. Requests
 * arrive either as a JSON extra in the start intent or on the LiveDataBus "window_batch_hung_up"
 * channel, and both go to showHungUpWindow. That method loads the window fields over HTTP, fills
 * the adapter and shows the view. In automatic mode (call task model 1) a one-second Timer counts
 * down and then calls onManualNext, which saves a named customer and calls callNext; callNext
 * dials the head of WindowCacheApp's list itself, or asks the server for the task's next customer.
 * The view, adapter, timer, interval and callStatus are shared by the view callbacks, the timer
 * thread and the HTTP callbacks.
 */
package com.welrolor.phone.service;

import android.content.Intent;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elvishew.xlog.XLog;
import com.welrolor.context.AppContext;
import com.welrolor.context.BaseLifeCycleService;
import com.welrolor.context.LiveDataBus;
import com.welrolor.context.bean.CallTaskBean;
import com.welrolor.context.bean.CallTaskNextCustomer;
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
import com.welrolor.permission.RxPermissionUtils;
import com.welrolor.phone.adapter.BatchHungUpFloatingViewAdapter;
import com.welrolor.phone.bean.CallOutListBean;
import com.welrolor.phone.bean.PopWindowField;
import com.welrolor.phone.cache.WindowCacheApp;
import com.welrolor.phone.component.BatchHungUpFloatingView;
import com.welrolor.phone.http.UnknowHungUpHttp;
import com.welrolor.phone.http.WindowHttp;
import com.welrolor.phone.iface.BatchHungUpFloatingViewClickListener;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.StringUtils;
import com.welrolor.utils.ThreadUtils;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as its own click listener for the floating view, so each button on BatchHungUpFloatingView
 * lands on one of the overridden listener methods below.
 */
public class BatchHungUpFloatingService extends BaseLifeCycleService implements BatchHungUpFloatingViewClickListener {
    private static final String TAG = "UnknownHungUpFloat";

    private BatchHungUpFloatingView mFloatingView;
    private BatchHungUpFloatingViewAdapter mAdapter;
    /**
     * Field list from the last getPopWindowFieldsByHttp callback, with the phone row inserted;
     * reused as the form layout when saving the customer in createCustomer and onManualNext.
     */
    private List<PopWindowField.PopWindowFieldItem> customField;
    /**
     * Seconds left before an automatic next call; reloaded from CommonDataRepo on each auto-mode
     * show, with 0 replaced by 3, and decremented once a second by IntervalTimerDown.
     */
    private int interval = 3;
    /**
     * Written from the main thread and from the timer thread inside IntervalTimerDown, hence
     * volatile; set back to null whenever the countdown is cancelled so that the next show creates
     * a new Timer.
     */
    private volatile Timer mTimer;
    /**
     * In auto mode 0 means the countdown is running and 1 means the user paused it through onNext;
     * pressing onNext again while it is 1 resets it and dials the next number by hand.
     */
    private int callStatus = 0;
    /**
     * Last non-null bean passed to showHungUpWindow, reused by onReloadWindow and by sendSms for
     * the customer phone.
     */
    private CustomerCallBean bean;
    /**
     * Set true at the end of every showHungUpWindow call that passes the show-pop setting check,
     * including the null-bean and hidden cases; the close channel dismisses only while it is true,
     * and createCustomer calls onDismiss only while it is true.
     */
    private boolean showHungUpWindowStatus = false;

    @Override
    protected void onICreate() {
        Log.d(TAG, "showHungUpWindow: --------=1");
        mFloatingView = new BatchHungUpFloatingView(this);
        mFloatingView.setOnClickListener(this);
        mAdapter = new BatchHungUpFloatingViewAdapter();
        mFloatingView.setAdapter(mAdapter);
        // Promotes the service to foreground as soon as it is created; onIStartCommand repeats
        // this on every start.
        startForeground("CHANNEL_ID_1");
    }

    @Override
    protected void bindLiveData() {
        Log.d(TAG, "showHungUpWindow: --------=2");
        // A close broadcast is ignored unless a window has been shown since the last close, and it
        // clears the flag, so repeated close broadcasts dismiss only once.
        LiveDataBus.get().with("close_window_batch_hung_up").observe(this, o -> {
            if (showHungUpWindowStatus) {
                showHungUpWindowStatus = false;
                if (mFloatingView != null) {
                    mFloatingView.dismiss();
                }
            }
        });
        LiveDataBus.get().with("window_batch_hung_up", CustomerCallBean.class).observe(this, bean -> {
            showHungUpWindowStatus = false;
            showHungUpWindow(bean, 0);
        });
    }

    @Override
    protected void onIStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "showHungUpWindow: ---=======>7");
        if (intent != null) {
            Log.d(TAG, "showHungUpWindow: ---=======>8");
            // The extra holds the customer as JSON under the same key as the LiveDataBus channel;
            // a null or empty value shows an error toast instead of a window.
            String data = intent.getStringExtra("window_batch_hung_up");
            if (StringUtils.isNotEmpty(data)) {
                Log.d(TAG, "showHungUpWindow: ---=======>9b" + data);
                Log.w(TAG, "弹屏字段bindLiveData2.2.2: " + GsonUtils.toJson(bean));
                CustomerCallBean bean = GsonUtils.fromJson(data, CustomerCallBean.class);
                showHungUpWindow(bean, 0);
            } else {
                ToastUtils.showMessage("参数错误:5");
                XLog.e("UnknownHungUpFloatingService->onIStartCommand，参数错误:5");
            }
        }
        // Runs after the intent is handled, including when the intent is null or its extra is
        // missing.
        startForeground("CHANNEL_ID_1");
    }


    private void showHungUpWindow(CustomerCallBean bean, int type) {
        // When the head of the cached call-out list belongs to a call task (taskId not null and
        // not 0), the task list is told to refresh first, even if the window then stays hidden.
        List<CallOutListBean> callOutList = WindowCacheApp.getCallOutList();
        if (ArrayUtils.isNotEmpty(callOutList)) {
            Long taskId = callOutList.get(0).getTaskId();
            if (taskId != null && taskId != 0) {
                LiveDataBus.get().with("refresh_call_task_list", Object.class).postValue(null);
            }
        }
        boolean showHungUpPop = CommonDataRepo.getShowHungUpPop();
        Log.d(TAG, "showHungUpWindow: ---=======>1");
        // With the hung-up pop turned off, the whole batch cache is cleared, so a later callNext
        // finds nothing to dial and the batch ends.
        if (!showHungUpPop) {
            WindowCacheApp.clearWindowCache();
            showHungUpWindowStatus = false;
            return;
        }
        Log.d(TAG, "showHungUpWindow: ---=======>2");

        if (bean != null) {
            this.bean = bean;
            if (bean.isShow()) {
                int callTaskModel = CommonDataRepo.getCallTaskModel();
                // The countdown starts only in automatic mode with at least one number queued;
                // e.g. with an interval setting of 5, the first tick after one second shows 4 and
                // the fifth tick reaches 0, which triggers onManualNext.
                if (callTaskModel == 1 && callOutList != null && callOutList.size() >= 1) {
                    interval = CommonDataRepo.getCallTaskInterval();
                    if (interval == 0) {
                        interval = 3;
                    }
                    // A new show always un-pauses: callStatus goes back to 0 and any older timer
                    // is cancelled, so two countdowns never run at once.
                    callStatus = 0;
                    if (mTimer != null) {
                        try {
                            mTimer.cancel();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        mTimer = null;
                    }
                    mTimer = new Timer();
                    mTimer.schedule(new IntervalTimerDown(), 1000, 1000);
                }

                // The fields arrive asynchronously and the window is shown only inside this
                // callback, so nothing appears until the field request answers.
                WindowHttp.getPopWindowFieldsByHttp(customField -> {
                    if (ArrayUtils.isNotEmpty(customField)) {
                        PopWindowField.PopWindowFieldItem phoneItem = new PopWindowField.PopWindowFieldItem();
                        phoneItem.setContent(null);
                        phoneItem.setType(1);
                        phoneItem.setFieldType(1);
                        phoneItem.setFieldName("手机号");
                        phoneItem.setName("cPhone");
                        // Inserts a phone row at index 1, after the first server field, which
                        // needs at least one entry; a null or empty list is passed on untouched.
                        customField.add(1, phoneItem);
                    }
                    Log.d(TAG, "showHungUpWindow: ---=======>5");
                    // closeWindow, noShowWindow and onIDestroy null the view, so the view and
                    // adapter are rebuilt here before reuse.
                    if (mAdapter == null || mFloatingView == null) {
                        mFloatingView = new BatchHungUpFloatingView(this);
                        mFloatingView.setOnClickListener(this);
                        mAdapter = new BatchHungUpFloatingViewAdapter();
                        mFloatingView.setAdapter(mAdapter);
                    }

                    if (mAdapter != null && mFloatingView != null) {
                        this.customField = customField;
                        Log.d(TAG, "showHungUpWindow: ---=======>6");
                        mAdapter.updateData(customField, bean);
                        mFloatingView.show();
                    }
                });
            } else {
                // A bean whose isShow is false hides the current window but keeps the view object
                // for the next show.
                if (mFloatingView != null) {
                    mFloatingView.dismiss();
                }
            }
        } else {
            ToastUtils.showMessage("数据错误:1");
            XLog.e("UnknownHungUpFloatingService->showHungUpWindow，数据错误:1");
        }
        showHungUpWindowStatus = true;
    }

    @Override
    protected void onIDestroy() {
        // The timer is cancelled only when a view still exists; the window cache is cleared in
        // every case.
        if (mFloatingView != null) {
            mFloatingView.dismiss();
            mFloatingView = null;
            if (mTimer != null) {
                mTimer.cancel();
                mTimer = null;
            }
        }
        Log.d(TAG, "showHungUpWindow: ----------->destroy");
        WindowCacheApp.clearWindowCache();
    }


    @Override
    public void closeWindow() {
        // Asks the customer, task and task-info lists to reload, then drops the batch cache so
        // that no further numbers are dialled.
        LiveDataBus.get().with("refresh_customer_list").postValue(null);
        LiveDataBus.get().with("refresh_call_task_list", Object.class).postValue(null);
        LiveDataBus.get().with("refresh_call_task_info_list", Object.class).postValue(null);
        WindowCacheApp.clearWindowCache();

        if (mFloatingView != null) {
            mFloatingView.dismiss();
            // Nulling the view makes showHungUpWindow build a fresh view and adapter on the next
            // show.
            mFloatingView = null;
            if (mTimer != null) {
                mTimer.cancel();
                mTimer = null;
            }
        }
    }

    @Override
    public void createCustomer() {
        // Sends the adapter's edited bean and the current field list to the server to create or
        // update the customer.
        CustomerCallBean callBean = mAdapter.getCallBean();
        WindowHttp.modifyOrCreateCustomer(customField, callBean, new HttpObserver<HttpResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                WToast.showLoading("正在加载");
            }

            @Override
            public void onNext(HttpResponse httpResponse) {
                String httpStatus = httpResponse.getHttpStatus();
                WToast.dismiss();
                // Status "1" is success: the window and countdown stop, the stored SIM call id is
                // reset to 0, and onDismiss refreshes the lists and clears the cache only if a
                // show has happened. Any other status shows the server message and leaves the
                // window open.
                if ("1".equals(httpStatus)) {
                    if (mFloatingView != null) {
                        mFloatingView.dismiss();
                    }
                    if (mTimer != null) {
                        mTimer.cancel();
                        mTimer = null;
                    }
                    WToast.showMessage("操作成功");
                    AppCacheContext.setSIMCallOutCallId(0L);
                    if (showHungUpWindowStatus) {
                        BatchHungUpFloatingService.this.onDismiss();
                    }
                } else {
                    WToast.showMessage(httpResponse.getMsg());
                    XLog.e("UnknownHungUpFloatingService->createCustomer，" + httpResponse.getMsg());
                }
            }
        });
    }

    @Override
    public void sendSms() {
        // Ends the batch before leaving: the cache is cleared and the countdown cancelled, then
        // the SMS screen opens with the phone of the last shown bean.
        WindowCacheApp.clearWindowCache();
        if (mFloatingView != null) {
            mFloatingView.dismiss();
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        ARouter.getInstance().build("/app/customer/SendSmsActivity")
                .withString("phone", bean.getCPhone())
                .navigation();
    }

    @Override
    public void onNext() {
        // In automatic mode this button toggles: a first press pauses the countdown and labels the
        // button as paused, and a press while paused saves and dials the next number. In manual
        // mode every press saves and dials.
        int callTaskModel = CommonDataRepo.getCallTaskModel();
        XLog.d(TAG + "外呼模式------------>" + (callTaskModel == 1 ? "智能外呼" : "手动外呼"));
        if (callTaskModel == 1) {
            if (callStatus == 1) {
                callStatus = 0;
                onManualNext();
            }else {
                ThreadUtils.runOnUiThread(() -> mAdapter.setNextText("已暂停"));
                // Setting interval to 0 and cancelling the timer keep the pause in place until the
                // next show.
                this.interval = 0;
                if (mTimer != null) {
                    mTimer.cancel();
                    mTimer = null;
                }
                callStatus = 1;
            }
        } else {
            onManualNext();
        }
    }

    private void onManualNext() {
        // Only a bean with a non-empty name is saved before dialling; otherwise the next number is
        // dialled at once.
        CustomerCallBean callBean = mAdapter.getCallBean();
        if (callBean != null && StringUtils.isNotEmpty(callBean.getName())) {
            WindowHttp.modifyOrCreateCustomer(customField, callBean, new HttpObserver<HttpResponse>() {
                @Override
                public void onSubscribe(Disposable d) {
                    WToast.showLoading("正在加载");
                }

                @Override
                public void onNext(HttpResponse httpResponse) {
                    String httpStatus = httpResponse.getHttpStatus();
                    WToast.dismiss();
                    if ("1".equals(httpStatus)) {
                        callNext();
                    } else {
                        XLog.e("UnknownHungUpFloatingService->createCustomer，" + httpResponse.getMsg());
                        // If saving fails, a dialog offers to go on anyway; confirming calls
                        // callNext without sending the edits again.
                        mFloatingView.showDialog(httpResponse.getMsg() + "\n" + "继续拨打下一个？", true, v -> callNext());
                    }
                }
            });
        } else {
            callNext();
        }
    }

    private void callNext() {
        XLog.d(TAG+"开始外呼下一个callNext: --------------->");
        // The head of the cached list is always the entry to dial, and the current adapter bean
        // supplies the out-call type.
        List<CallOutListBean> datas = WindowCacheApp.getCallOutList();
        if (ArrayUtils.isNotEmpty(datas)) {
            XLog.d(TAG+"开始外呼下一个callNext: --position------------->callOutList.size()" + datas.size());
            CallOutListBean info = datas.get(0);
            CustomerCallBean customerCallBean = mAdapter.getCallBean();
            // Only the first phone of the head entry is used.
            CallOutListBean.PhoneBean phone = info.getPhones().get(0);
            XLog.d(TAG+"开始外呼下一个callNext: --phone------------->" + GsonUtils.toJson(info));
            try {
                // The window is dismissed before dialling in both branches below.
                if (mFloatingView != null) {
                    mFloatingView.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            Long taskId = info.getTaskId();
            // Without a task id the number is dialled here and the cache is replaced by the list
            // minus its head; e.g. three entries leave two, and one entry leaves an empty list.
            if (taskId == null || taskId == 0) {
                XLog.d(TAG+"非外呼任务批量外呼------>" + GsonUtils.toJson(phone));
                temp(datas, customerCallBean, phone, 0L);

                XLog.d(TAG+"开始外呼下一个callNext: --------继续拨打下一个------->callOutList" + GsonUtils.toJson(datas));
                List<CallOutListBean> callOutList = datas.subList(1, datas.size());
                XLog.d(TAG+"开始外呼下一个callNext: --------继续拨打下一个------->删除callOutList下标为0的" + GsonUtils.toJson(callOutList));

                WindowCacheApp.setCallOutList2(callOutList);
            } else {
                XLog.d(TAG+"外呼任务批量外呼" + taskId + "(taskId)------>" + GsonUtils.toJson(phone));
                // With a task id the server picks the next customer. On status "1" that phone is
                // dialled and the cached CallTaskBean's task index goes up by one (4 becomes 5);
                // any other status drops both the list and the task bean, which ends the batch.
                WindowHttp.nextCustomerCallTask(taskId, new HttpObserver<CallTaskNextCustomer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        WToast.showLoading("正在加载");
                    }

                    @Override
                    public void onNext(CallTaskNextCustomer bean) {
                        String httpStatus = bean.getHttpStatus();
                        WToast.dismiss();

                        if ("1".equals(httpStatus)) {
                            CallOutListBean.PhoneBean phoneBean = new CallOutListBean.PhoneBean();
                            phoneBean.setPhone(bean.getPhone());
                            temp(datas, customerCallBean, phoneBean, taskId);
                            //更新进度
                            CallTaskBean callTaskBean = WindowCacheApp.getCallTaskBean();
                            int index = callTaskBean.getTaskIndex() + 1;
                            callTaskBean.setTaskIndex(index);
                        } else {
                            WindowCacheApp.setCallOutList2(null);
                            WindowCacheApp.setCallTaskBean(null);
                        }
                    }
                });
            }
        } else {
            // An empty list ends the batch: the window closes, the cache is cleared and the SIM
            // call id is reset to 0.
            XLog.d(TAG+"开始外呼下一个callNext: --没有更多数据了1------------->");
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

    /**
     * Dials one number through UnknowHungUpHttp behind a loading spinner, then refreshes the three
     * lists. Result type 0 stops there, type 3 goes straight on to callNext, and any other type is
     * handled as a risk-controlled number in riskCtrl.
     */
    private void temp(List<CallOutListBean> datas, CustomerCallBean customerCallBean, CallOutListBean.PhoneBean phoneBean, Long taskId) {
        ThreadUtils.runOnUiThread(WToast::showLoading);
        UnknowHungUpHttp.callNext(phoneBean.getPhone(), phoneBean.gethPhone(), taskId, customerCallBean.getOutCallType(), (type, extra) -> {
            ThreadUtils.runOnUiThread(WToast::dismiss);
            LiveDataBus.get().with("refresh_customer_list").postValue(null);
            LiveDataBus.get().with("refresh_call_task_list", Object.class).postValue(null);
            LiveDataBus.get().with("refresh_call_task_info_list", Object.class).postValue(null);

            if (type == 0 || type == 3) {
                XLog.d(TAG+"开始外呼下一个callNext: --风控----->NO");
                if (type == 3) {
                    callNext();
                }
            } else {
                XLog.d(TAG+"开始外呼下一个callNext: --风控----->YES");
                riskCtrl(phoneBean.getPhone());
            }
        });
    }

    /**
     * Records the blocked number and lets the user skip it; an empty cache only shows a "no more
     * data" message after 1200 ms.
     */
    private void riskCtrl(String phoneNumber) {
        List<CallOutListBean> callOutList2 = WindowCacheApp.getCallOutList();
        if (callOutList2 == null || callOutList2.size() == 0) {
            ThreadUtils.runOnUiThreadDelayed(() -> WToast.showMessage("没有更多数据了"), 1200);
            return;
        }
        List<CallOutListBean> callOutList = callOutList2;
        // The task id of the current head decides how skipping works once the dialog is confirmed.
        Long taskId = callOutList.get(0).getTaskId();
        // A zero-length outgoing record with no file is queued for upload, so the blocked attempt
        // is still sent as a call record; the current time serves as both its id and its call id.
        SysRecording sysRecording = new SysRecording();
        sysRecording.setId(System.currentTimeMillis());
        sysRecording.setDuration(0);
        sysRecording.setCallTime(System.currentTimeMillis());
        sysRecording.setReleaseTime(System.currentTimeMillis());
        sysRecording.setPhoneName("");
        sysRecording.setPhoneNumber(phoneNumber);
        sysRecording.setCaller(CommonDataRepo.getLineAutoNumber());
        sysRecording.setCallType(2);
        sysRecording.setCallResult(2);
        sysRecording.setCallId(System.currentTimeMillis());
        sysRecording.setUploadStatus(UploadStatus.WAIT_UPLOAD.getStatus());

        sysRecording.setAbsolutePath("");
        sysRecording.setFileName("");
        sysRecording.setFileSize(0L);

        UploadManager.getInstance().addRecording2Task(sysRecording);
        IDialog.getInstance().setMsg(phoneNumber + " 是风控号码，无法外呼")
                .setConfirmText("跳过 拨打下一个")
                .setShowCancelBtn(true)
                .setMyCancelable(false)
                .setOnConfirmClickListener(() -> {
                    XLog.d(TAG+"2025/3/12 8.03.05开始外呼下一个callNext: --提示是风险号码------继续拨打下一个------->callOutList" +GsonUtils.toJson(callOutList2));
                    // Outside a task, the first phone of the head entry is dialled directly and
                    // that entry is removed from the cache; e.g. with A, B, C queued, A is dialled
                    // and B, C remain.
                    if (taskId == null || taskId == 0) {
                        XLog.d(TAG+"开始外呼下一个callNext: --提示是风险号码------继续拨打下一个------->callOutList.size()" + callOutList.size());
                        List<CallOutListBean> callOutList1 = callOutList.subList(0, callOutList.size());
                        String nextPhone = callOutList1.get(0).getPhones().get(0).getPhone();

                        XLog.d(TAG+"开始外呼下一个callNext: --提示是风险号码------继续拨打下一个------->callOutList" + GsonUtils.toJson(callOutList));
                        callOutList1 = callOutList.subList(1, callOutList.size());
                        XLog.d(TAG+"开始外呼下一个callNext: --提示是风险号码------继续拨打下一个------->删除callOutList下标为0的" + GsonUtils.toJson(callOutList1));

                        WindowCacheApp.setCallOutList2(callOutList1);
                        XLog.d(TAG+"开始外呼下一个callNext: --提示是风险号码------继续拨打下一个------->nextPhone--->" + nextPhone);

                        // The result is handled the same way as in temp: type 3 moves on, type 0
                        // stops, and any other type opens this dialog again for the new number.
                        ThreadUtils.runOnUiThread(() -> UnknowHungUpHttp.callNext(nextPhone, "", taskId, mAdapter.getCallBean().getOutCallType(), (type, extra) -> {
                            ThreadUtils.runOnUiThread(() -> mFloatingView.dismiss());
                            if (type == 0 || type == 3) {
                                if (type == 3) {
                                    callNext();
                                }
                            } else {
                                riskCtrl(nextPhone);
                            }
                        }));
                    } else {
                        // Inside a task the server supplies the next customer, so the skip goes
                        // through callNext.
                        callNext();
                    }
                }).show();
    }

    @Override
    public void onReloadWindow() {
        Log.w(TAG, "弹屏字段bindLiveData3.3.3: " + GsonUtils.toJson(bean));
        showHungUpWindow(bean, 1);
    }

    @Override
    public void noShowWindow() {
        // Ends the batch and closes the window, then opens the feature settings screen.
        WindowCacheApp.clearWindowCache();
        if (mFloatingView != null) {
            mFloatingView.dismiss();
            mFloatingView = null;
            if (mTimer != null) {
                mTimer.cancel();
                mTimer = null;
            }
        }
        ARouter.getInstance().build("/app/setting/FeatureSettingActivity").navigation();
    }


    @Override
    public void blackList() {
        // Sends the edited customer's phone to the blacklist only when that phone is non-empty;
        // the window stays open.
        CustomerCallBean callBean = mAdapter.getCallBean();
        Log.d(TAG, "blackList: .--------->" + GsonUtils.toJson(callBean));
        if (callBean != null) {
            String cPhone = callBean.getCPhone();
            if (StringUtils.isNotEmpty(cPhone)) {
                WindowHttp.updateBlackList(cPhone, null);
            }
        }
    }

    /**
     * The show-more button triggers no action here.
     */
    @Override
    public void onShowMore() {

    }

    @Override
    public void onDismiss() {
        // Refreshes all three lists and clears the batch cache, but does not close the view
        // itself.
        Log.d(TAG, "onDismiss: dddd");
        LiveDataBus.get().with("refresh_customer_list").postValue(null);
        LiveDataBus.get().with("refresh_call_task_info_list", Object.class).postValue(null);
        LiveDataBus.get().with("refresh_call_task_list", Object.class).postValue(null);
        WindowCacheApp.clearWindowCache();
    }

    /**
     * Runs on the Timer's background thread, so every UI update is posted to the main thread.
     */
    private class IntervalTimerDown extends TimerTask {

        @Override
        public void run() {
            interval--;
            Log.d(TAG, "run:interval ----------->" + interval);
            // While the count is positive, the remaining seconds are shown on the next button. At
            // zero the timer cancels itself and dials the next number only if the overlay
            // permission is still granted; without it, the batch waits for the user.
            if (interval > 0) {
                ThreadUtils.runOnUiThread(() -> mAdapter.setNextText(interval));
            } else {
                interval = 0;
                if (mTimer != null) {
                    mTimer.cancel();
                    mTimer = null;
                }
                try {
                    // An exception from the permission check is caught and printed, and in that
                    // case nothing is dialled.
                    boolean hasPermissions = RxPermissionUtils.hasOverLayPermission(AppContext.getActivityContext());
                    if (hasPermissions) {
                        ThreadUtils.runOnUiThread(() -> onManualNext());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }
}
