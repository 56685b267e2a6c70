/*
 * Static helpers that build a RequestMap, pass it to WindowService.Companion and report results
 * through the nested listener interfaces. queryXPhone forwards a VirtualNumber to its listener
 * only when the status is "1" and bind info is present; otherwise it shows a toast or a one-button
 * dialog. queryXPhone2 adds a taskId and forwards every response that reaches onNext as it is.
 * queryCustomerById relays success and failure unchanged. A null listener is allowed in every
 * method.
 */
package com.welrolor.phone.http;

import com.welrolor.context.bean.Customer;
import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.VirtualNumber;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.context.view.dialog.IDialog;
import com.welrolor.http.RequestMap;
import com.welrolor.phone.http.module.WindowService;

import io.reactivex.rxjava3.disposables.Disposable;

public class XHttp {

    /**
     * 查询一个号码的x号以及相关信息
     * @param phone 需要查询的号码
     * @param type 为1时请求中附带type参数
     */
    public static void queryXPhone(String phone, int type, OnQueryXPhoneListener listener) {
        RequestMap requestMap = RequestMap.getRequestMap();
        requestMap.put(("phone"),phone);
        // type goes into the request only when it equals 1, so with 0 or 2 the key is left out.
        if (type == 1) requestMap.put(("type"),type);
        WindowService.Companion.callPhone(requestMap, new HttpObserver<VirtualNumber>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                // The loading indicator appears as soon as the request is subscribed, before any
                // response arrives.
                ToastUtils.showLoading();
            }
            @Override
            public void onNext(VirtualNumber number) {
                ToastUtils.dismiss();
                // Success needs the status string to equal "1", and calling equals on the literal
                // also treats a null status as failure.
                if ("1".equals(number.getHttpStatus())) {
                    if (number.getBindInfo() != null) {
                        if (listener != null) listener.onQueryXPhoneListener(number);
                    }else {
                        ToastUtils.showMessage("绑定信息为空");
                    }
                }else {
                    // On failure the response's own type chooses the display: type 1 shows the
                    // message in a dialog with only a confirm button, and any other type shows it
                    // as a toast.
                    if (number.getType() == 1) {
                        IDialog.getInstance().setMsg(number.getMsg()).setConfirmText("好的").setShowCancelBtn(false).show();
                    }else {
                        ToastUtils.showMessage(number.getMsg());
                    }
                }
            }
        });
    }

    public interface OnQueryXPhoneListener{
        void onQueryXPhoneListener(VirtualNumber number);
    }

    public static void queryXPhone2(String phone, String taskId,int type, OnQueryXPhoneListener listener) {
        RequestMap requestMap = RequestMap.getRequestMap();
        requestMap.put(("phone"),phone);
        requestMap.put(("taskId"), taskId);
        if (type == 1) requestMap.put(("type"),type);
        WindowService.Companion.callPhone(requestMap, new HttpObserver<VirtualNumber>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                ToastUtils.showLoading();
            }
            @Override
            public void onNext(VirtualNumber number) {
                ToastUtils.dismiss();
                // There is no status check here, so the listener must inspect the VirtualNumber
                // itself.
                if (listener != null) listener.onQueryXPhoneListener(number);
            }
        });
    }

    public static void queryCustomerById(RequestMap map, OnCustomerRequestListener listener){
        WindowService.Companion.queryCustomerById(map, new OnCustomerRequestListener() {
            @Override
            public void onResponse(Customer customer) {
                if (listener != null) listener.onResponse(customer);
            }

            @Override
            public void onFailure(Throwable t) {
                if (listener != null) listener.onFailure(t);
            }
        });
    }

    public interface OnCustomerRequestListener{
        void onResponse(Customer customer);
        void onFailure(Throwable t);
    }

}
