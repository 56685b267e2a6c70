/*
 * Sends a number to the SIM risk-control service and turns the reply into one listener call. A
 * loading indicator covers the request. When the status is "1", types 1 and 2 show the server
 * message in a dialog, unless a call-out is already listed, and are passed on as-is. Any other
 * type is passed on as 0. Every listener call carries hasError false. A non-"1" status or a
 * transport failure only shows a toast, and the listener is not called.
 */
package com.welrolor.phone.http;

import android.util.Log;

import com.elvishew.xlog.XLog;
import com.welrolor.context.bean.Customer;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.context.view.dialog.IDialog;
import com.welrolor.http.RequestMap;
import com.welrolor.phone.bean.ISimRiskControlBean;
import com.welrolor.phone.cache.WindowCacheApp;
import com.welrolor.phone.http.module.SimService;
import com.welrolor.phone.iface.OnSimCallPhoneResultListener;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.ExceptionUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.StringUtils;
import com.welrolor.utils.ThreadUtils;

public class ISimHttp {
    private static final String TAG = "ISimHttp";

    public interface OnSimCallInfoListener {

        /**
         * `type` is 1 or 2 for the numbers the server flags, and 0 for all others.
         */
        void onSimCallInfo(int type, boolean hasError, Customer customer, String callTime);
    }

    public static void querySimRiskControlImpl(String phone, OnSimCallInfoListener listener) {
        RequestMap map = RequestMap.getRequestMap();
        map.put("phone", phone);
        // The loading indicator shown here is dismissed in onSucceed and onFailure.
        ToastUtils.showLoading();
        Log.d(TAG, "temp: -------333-" + phone);
        SimService.getInstance().simCallPhone(map, ISimRiskControlBean.class,
                new OnSimCallPhoneResultListener<ISimRiskControlBean>() {
                    @Override
                    public void onSucceed(ISimRiskControlBean data) {
                        ToastUtils.dismiss();
                        Log.d(TAG, "temp: -------333-" + GsonUtils.toJson(data));
                        String httpStatus = data.getHttpStatus();
                        if (StringUtils.equals("1", httpStatus)) {
                            int type = data.getType();
                            String msg = data.getMsg();
                            data.getIsClue();
                            Customer customer = data.getCustomer();
                            String callTime = data.getCallTime();
                            Log.d(TAG, "onSucceed: ----------type>" + type);
                            if (1 == type || 2 == type) {
                                // 没有正在外呼的号码时才弹出提示
                                if (ArrayUtils.isEmpty(WindowCacheApp.getCallOutList())) {
                                    // The dialog is built and shown through `runOnUiThread`.
                                    ThreadUtils.runOnUiThread(() ->
                                            IDialog.getInstance()
                                                    .setMsg(msg)
                                                    .show());
                                }
                                if (listener != null) {
                                    listener.onSimCallInfo(type, false, customer, callTime);
                                }
                            } else if (listener != null) {
                                // Any server type other than 1 or 2 is reported as 0. For example,
                                // type 3 arrives as 0, which the customer caller treats as
                                // dialable.
                                listener.onSimCallInfo(0, false, customer, callTime);
                            }
                        } else {
                            // On a non-"1" status only the server message is shown. The listener
                            // is not called, so the caller gets no answer.
                            String msg = data.getMsg();
                            ToastUtils.showMessage(msg);
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // On transport failure the indicator is closed, a retry toast is shown and
                        // the error is logged. The listener is not called.
                        ToastUtils.dismiss();
                        ToastUtils.showMessage("请求失败，请重试");
                        XLog.e(TAG + "->querySimRiskControlImpl，" + ExceptionUtils.getErrorInfo(throwable));
                    }
                });
    }

}
