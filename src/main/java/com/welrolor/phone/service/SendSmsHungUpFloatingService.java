/*
 * Shows a send-SMS window after a call hangs up, as a foreground service. Requests come as a
 * SendSmsBean on the "window_send_sms" bus channel or as JSON in the start intent.
 * showHungUpWindow checks the stored on/off setting, loads the SMS template list into the bean and
 * hands it to the adapter before showing the view. The adapter reports send and close clicks back
 * here: a send is checked locally and posted to the server, and on success the window closes; for
 * send type 1 the device then sends the text the server returned.
 */
package com.welrolor.phone.service;

import android.content.Intent;
import android.util.Log;

import com.elvishew.xlog.XLog;
import com.welrolor.context.BaseLifeCycleService;
import com.welrolor.context.LiveDataBus;
import com.welrolor.context.bean.SendSmsBean;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.context.component.WToast;
import com.welrolor.context.manager.PhoneManager;
import com.welrolor.mmkv.datastore.CommonDataRepo;
import com.welrolor.phone.adapter.SendSmsHungUpFloatingViewAdapter;
import com.welrolor.phone.cache.WindowCacheApp;
import com.welrolor.phone.component.SendSmsHungUpFloatingView;
import com.welrolor.phone.http.WindowHttp;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.StringUtils;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 系统悬浮窗口
 */
public class SendSmsHungUpFloatingService extends BaseLifeCycleService implements SendSmsHungUpFloatingViewAdapter.OnSendSmsClickListener, SendSmsHungUpFloatingViewAdapter.OnCloseClickListener {

    private static final String TAG = "SendSmsHungUpFloatingSe";
    private SendSmsHungUpFloatingView mFloatingView;
    private SendSmsHungUpFloatingViewAdapter mAdapter;
    private SendSmsBean bean;

    @Override
    protected void onICreate() {
        mFloatingView = new SendSmsHungUpFloatingView(this);
        mAdapter = new SendSmsHungUpFloatingViewAdapter();
        mAdapter.setOnSendSmsClickListener(this);
        mAdapter.setOnCloseClickListener(this);
        mFloatingView.setAdapter(mAdapter);
        startForeground("CHANNEL_ID_3");
    }

    @Override
    protected void bindLiveData() {
        // Bus updates go straight to showHungUpWindow while the service is alive.
        LiveDataBus.get().with("window_send_sms", SendSmsBean.class).observe(this, bean -> showHungUpWindow(bean));
    }

    @Override
    protected void onIStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String dataStr = intent.getStringExtra("window_send_sms");
            if (StringUtils.isNotEmpty(dataStr)) {
                showHungUpWindow(GsonUtils.fromJson(dataStr, SendSmsBean.class));
            } else {
                ToastUtils.showMessage("参数错误:3");
                XLog.e("SendSmsHungUpFloatingService，参数错误:3");
            }
        } else {
            XLog.e("SendSmsHungUpFloatingService，参数错误:4");
        }
        // Runs after both branches, so every start command brings the service to the foreground,
        // whether the extra is valid or not.
        startForeground("CHANNEL_ID_3");
    }

    private void showHungUpWindow(SendSmsBean bean) {
        boolean showHungUpPop = CommonDataRepo.getShowHungUpPop();
        // With the setting off, only the window cache is cleared and nothing is shown.
        if (!showHungUpPop) {
            XLog.d(TAG + "------->不展示挂机弹屏");
            WindowCacheApp.clearWindowCache();
            return;
        }
        this.bean = bean;
        if (bean != null) {
            if (bean.isShow()) {
                // Templates are only requested while the view exists; the callback checks again
                // because onIDestroy may release the view before the list arrives.
                if (mFloatingView != null) {
                    WindowHttp.getSmsTplList(list -> {
                        if (mAdapter != null && mFloatingView != null) {
                            // The template list is stored on the bean itself, so the adapter gets
                            // the request and its templates in one object.
                            bean.setModels(list);
                            mAdapter.updateData(bean);
                            mFloatingView.show();
                        }
                    });

                }
            } else {
                if (mFloatingView != null) {
                    XLog.d("SendSmsHungUpFloatingService，隐藏挂机弹屏");
                    mFloatingView.dismiss();
                }
            }
        } else {
            XLog.e("SendSmsHungUpFloatingService，数据错误:1");
            ToastUtils.showMessage("数据错误:1");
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
    public void onSendSmsClickListener(SendSmsBean sendSmsBean) {
        Log.d(TAG, "onSendSmsClickListener: .---------->");
        if (sendSmsBean == null) {
            WToast.showMessage("发送失败，未知错误");
            return;
        }
        if (StringUtils.isEmpty(sendSmsBean.getPhone())) {
            WToast.showMessage("发送失败，号码为空");
            return;
        }
        // Send type 2 needs a template id other than null and 0; type 1 needs content. Other send
        // types pass both checks.
        if (sendSmsBean.getSendType() == 2 && (sendSmsBean.getModelId() == null || sendSmsBean.getModelId() == 0)) {
            WToast.showMessage("发送失败，请选择模板");
            return;
        }
        if (sendSmsBean.getSendType() == 1 && StringUtils.isEmpty(sendSmsBean.getContent())) {
            WToast.showMessage("发送失败，内容为空");
            return;
        }
        WToast.showLoading();
        WindowHttp.sendSms(sendSmsBean.getPhone(), sendSmsBean.getContent(), sendSmsBean.getSendType(), sendSmsBean.getModelId(), new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object object) {
                Log.d(TAG, "onNext: .------------>" + GsonUtils.toJson(object));
                WToast.dismiss();
                try {
                    // The response is turned back into JSON text so fields can be read by name.
                    // status and msg are required: if either is missing, the JSONException is
                    // caught after the loading toast is gone and nothing else is shown. content is
                    // optional and stays empty when absent.
                    JSONObject jsonObject = new JSONObject(GsonUtils.toJson(object));
                    String status = (String) jsonObject.get("status");
                    String msg = (String) jsonObject.get("msg");
                    String content = "";
                    try {
                        content = (String) jsonObject.get("content");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Status "1" is success; the cache is cleared and the window hidden before the
                    // follow-up step.
                    if (StringUtils.equals("1", status)) {
                        WindowCacheApp.clearWindowCache();
                        if (mFloatingView != null) {
                            mFloatingView.dismiss();
                        }
                        // For type 1 the device sends the text the server returned in content, not
                        // the text typed in the window; template sends finish with a toast only.
                        if (sendSmsBean.getSendType() == 1) {
                            PhoneManager.sendSms(sendSmsBean.getPhone(), content);
                        } else {
                            WToast.showMessage("发送成功");
                        }
                    } else {
                        WToast.showMessage(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                // The loading toast shown before the request is closed on failure as well.
                WToast.dismiss();
                WToast.showMessage("发送失败，未知错误");
            }

            @Override
            public void onComplete() {

            }
        });

    }

    @Override
    public void onCloseClickListener() {
        // Closing clears the cached window state before hiding the view, as a successful send
        // does.
        WindowCacheApp.clearWindowCache();
        mFloatingView.dismiss();
    }
}
