/*
 * Reacts to SIP call events on the app side. A SIP error is shown as a toast. A login-status
 * change is logged and posted on the LiveDataBus under "sip_login_status". The end of a call shows
 * a closing message and then opens a hung-up floating window chosen by the cached call type. Call
 * start does nothing here.
 */
package com.welrolor.lianlian.np.ifaceimpl;

import com.elvishew.xlog.XLog;
import com.welrolor.context.AppContext;
import com.welrolor.context.LiveDataBus;
import com.welrolor.context.bean.CallBeanType;
import com.welrolor.context.bean.SipResponse;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.context.component.WToast;
import com.welrolor.context.constant.SipState;
import com.welrolor.phone.cache.WindowCacheApp;
import com.welrolor.phone.manager.ServiceIntentManager;
import com.welrolor.sip.ifaceimpl.OnSipStatusChangedListener;
import com.welrolor.utils.ThreadUtils;

public class OnSipStatusChangedListenerImpl extends OnSipStatusChangedListener {

    private static final String TAG = "OnSipStatusListenerImpl";

    @Override
    public void onStartCall() {

    }

    @Override
    public void onSipResponseError(SipResponse sipResponse) {
        // Wrapped in runOnUiThread so the toast is shown on the main thread, whatever thread
        // delivers the error.
        ThreadUtils.runOnUiThread(() -> ToastUtils.showMessage(sipResponse.getMsg() ));
    }

    @Override
    public void onEndCall(SipResponse sipResponse) {
       // With no current activity context nothing happens at all: no toast and no floating window.
       if(AppContext.getActivityContext()!=null) {
           ThreadUtils.runOnUiThread(() -> {
               // Status STATUS_6 gets the fixed "call has ended" text, and any other code shows
               // the response's own message.
               if (sipResponse.getCode() == SipState.STATUS_6.getStatus()) {
                   WToast.showMessage("通话已结束");
               } else {
                   WToast.showMessage(sipResponse.getMsg());
               }
           });
           // The floating window starts 600 ms after the toast is queued. A call type outside the
           // four checked, or null, opens no window.
           ThreadUtils.runOnUiThreadDelayed(() -> {
               CallBeanType callBeanType = WindowCacheApp.getCallBeanType();
               if (callBeanType == CallBeanType.CUSTOMER) {
                   ServiceIntentManager.startCustomerHungUpFloatingService();
               } else if (callBeanType == CallBeanType.CLUE) {
                   ServiceIntentManager.startClueHungUpFloatingService();
               }else if(callBeanType == CallBeanType.UNKNOWN){
                   ServiceIntentManager.startUnknownHungUpFloatingService();
               } else if(callBeanType==CallBeanType.BATCH){
                   ServiceIntentManager.startBatchHungUpFloatingService();
               }
           }, 600L);
       }
    }

    @Override
    public void onSipLoginStatusChanged(int isOnline) {
        XLog.d("SIP当前登陆状态--->" + (isOnline == 1 ? "已登陆" : "已离线"));
        // The raw int is posted as it is, while the log line above treats only 1 as logged in.
        LiveDataBus.get().with("sip_login_status", Integer.class).postValue(isOnline);
    }
}
