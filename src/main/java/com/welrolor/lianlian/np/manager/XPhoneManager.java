/*
 * Places calls and sends SMS through a virtual number that the server assigns. Each dial method
 * runs the inherited interceptors, then asks for call permission, then posts the phone number to
 * the dial service, along with a task id and, per overload, a task status, a customer id or extra
 * fields. On success it builds a masked number and stores the phone, customer, response and any
 * pending recording link in XPhoneCache. It then notifies the optional listener and dials the
 * virtual number. On failure it signals a task-list refresh and shows the server message.
 * recordType and recordId are instance state shared by all dial overloads: set by callPhoneByX and
 * consumed by the next successful response.
 */
package com.welrolor.lianlian.np.manager;

import android.util.Log;

import com.elvishew.xlog.XLog;
import com.welrolor.context.AppContext;
import com.welrolor.context.LiveDataBus;
import com.welrolor.context.base.IObserver;
import com.welrolor.context.bean.BindInfo;
import com.welrolor.context.bean.Customer;
import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.VirtualNumber;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.context.manager.PhoneManager;
import com.welrolor.context.view.dialog.IDialog;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.manager.base.BasePhoneManager;
import com.welrolor.lianlian.np.model.DialService;
import com.welrolor.lianlian.np.permission.RxPermissionUtils;
import com.welrolor.phone.bean.PhoneBean;
import com.welrolor.phone.cache.XPhoneCache;
import com.welrolor.phone.help.CustomerHelper;
import com.welrolor.utils.GsonUtils;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Map;

/**
 * X拨号方式
 */
public class XPhoneManager extends BasePhoneManager {

    private static final String TAG = "XPhoneManager";

    /**
     * Holder idiom: INSTANCE is built only when get() first touches the holder class, and JVM
     * class initialization ensures one construction even if several threads call get() at once.
     */
    private static class XPhoneManagerHolder {
        private static final XPhoneManager INSTANCE = new XPhoneManager();
    }

    public static XPhoneManager get() {
        return XPhoneManagerHolder.INSTANCE;
    }

    /**
     * Recording link for the next dial, set only by callPhoneByX. It is reset to "" once a
     * successful response carrying bindInfo has been handled. It keeps its value through a failed
     * response, a denied permission or a null bindInfo, and then goes with whichever dial succeeds
     * next.
     */
    private String recordType;
    private String recordId;

    /**
     * 请求虚号，成功后通过虚号发送短信
     */
    public void sendSmsByX(String phone) {
        // Unlike the dial methods, this request skips the interceptors and the permission check,
        // and it sends type 1 instead of a taskId.
        RequestMap requestMap = RequestMap.getRequestMap();
        requestMap.put("phone", phone);
        requestMap.put("type", 1);
        DialService.Companion.callPhone(requestMap, new HttpObserver<VirtualNumber>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                // The loading indicator starts at subscription and is dismissed first thing in
                // onNext, so each response path below runs with it already hidden.
                ToastUtils.showLoading();
            }

            @Override
            public void onNext(VirtualNumber result) {
                ToastUtils.dismiss();
                // Putting the constant first means a null httpStatus takes the failure branch
                // instead of throwing.
                if ("1".equals(result.getHttpStatus())) {
                    BindInfo bindInfo = result.getBindInfo();
                    // With no bindInfo nothing is sent and no message is shown.
                    if (bindInfo != null) {
                        //发送短信
                        PhoneManager.sendSms(bindInfo.getVirtualNumber());
                    }
                } else {
                    // Type 1 failures get a modal dialog with only a confirm button; any other
                    // type gets a transient toast.
                    if (result.getType() == 1) {
                        IDialog.getInstance().setMsg(result.getMsg()).setShowCancelBtn(false).show();
                    } else {
                        ToastUtils.showMessage(result.getMsg());
                    }
                }
            }
        });

    }

    /**
     * 请求虚号查询，如果有权限，开始拨打电话
     */
    public void callPhoneByX2(String phone) {
        // taskId 0L is sent as the string "0", and no listener is called back.
        callPhoneByX2(phone, 0L, null);
    }

    /**
     * 请求虚号查询，如果有权限，开始拨打电话
     */
    public void callPhoneByX2(String phone, String customerId) {
        // Reaches the customerId overload with taskId 0 and no listener, so the server also
        // receives the customerId field.
        callPhoneByX2(phone, 0L, null, customerId);
    }


    /**
     * 请求虚号查询，如果有权限，开始拨打电话
     */
    public void callPhoneByX2(String phone, Map<String, String> bMap) {
        // Entries of bMap are merged into the request after phone and taskId.
        callPhoneByX2(phone, 0L, null, bMap);
    }

    /**
     * 请求虚号查询，如果有权限，开始拨打电话
     */
    public void callPhoneByX(String phone, String recordType, String recordId) {
        // These are stored before the asynchronous permission check and request. A second
        // callPhoneByX issued before the first response arrives replaces them, and that response
        // then carries the newer link.
        this.recordType = recordType;
        this.recordId = recordId;
        callPhoneByX2(phone, 0L, null);
    }


    /**
     * 请求虚号查询，如果有权限，开始拨打电话
     */
    public void callPhoneByX2(String phone, Long taskId, OnQueryXPhoneListener listener) {
        // When the inherited interceptors return false, the method returns before any permission
        // prompt or network request.
        if (!executeInterceptors()) return;
        // RxPermissionUtils reports the permission result here: true starts the request, false
        // shows the failure toast.
        IObserver<Boolean> sObserver = new IObserver<Boolean>() {
            @Override
            public void onNext(Boolean result) {
                if (result) {
                    RequestMap requestMap = RequestMap.getRequestMap();
                    requestMap.put("phone", phone);
                    // String concatenation turns the Long into text, so 12L becomes "12" and a
                    // null taskId becomes "null".
                    requestMap.put("taskId", taskId + "");
                    DialService.Companion.callPhone(requestMap, new HttpObserver<VirtualNumber>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                            ToastUtils.showLoading();
                        }

                        @Override
                        public void onNext(VirtualNumber virtualNumber) {
                            ToastUtils.dismiss();
                            if ("1".equals(virtualNumber.getHttpStatus())) {
                                // The server's call id travels into the cached PhoneBean so the
                                // cached entry can be tied to this call.
                                String callId = virtualNumber.getCallId();
                                BindInfo bindInfo = virtualNumber.getBindInfo();
                                if (bindInfo != null) {
                                    String phoneX = bindInfo.getVirtualNumber();
                                    Customer customer = virtualNumber.getCustomers();
                                    Log.d("HttpObserver", "onNext: --------------->" + GsonUtils.toJson(customer));
                                    // A customer counts as unmatched when it is absent or its id
                                    // is null or 0. Replacing it with an empty Customer keeps the
                                    // getOwnerType/getOwnerId calls below from failing on null.
                                    if (customer == null || customer.getCustomerId() == null || customer.getCustomerId() == 0) {
                                        customer = new Customer();
                                    } else {
                                        // For a matched customer the display sex is derived from
                                        // the raw sex value. The recording link is cleared before
                                        // caching, so a link is cached only for an unmatched
                                        // number.
                                        customer.setMSex(CustomerHelper.getCustomerSex(customer.getSex()));
                                        //已匹配到客户，清空关联录音信息
                                        recordType = "";
                                        recordId = "";
                                    }
                                    // The masked number depends on the customer's owner fields.
                                    // For an unmatched number those come from a freshly
                                    // constructed Customer.
                                    String hideNumber = CustomerHelper.hideNumber(phone, customer.getOwnerType(), customer.getOwnerId());
                                    // The entry is cached before the listener runs and before the
                                    // dial starts, so the cache already holds this call when the
                                    // dialer is invoked.
                                    XPhoneCache.setCustomerByX2(new PhoneBean(phone, "", hideNumber, callId), customer, virtualNumber, recordType, recordId);
                                    // Clearing after caching keeps this link from being attached
                                    // to any later dial.
                                    recordType = "";
                                    recordId = "";
                                    if (listener != null) {
                                        listener.onResultCallback(virtualNumber);
                                    }
                                    // The call goes to the assigned virtual number; the original
                                    // phone is used only for the cached PhoneBean and the masked
                                    // number.
                                    PhoneManager.callPhoneByX(phoneX);
                                }
                            } else {
                                // Any non-"1" status pushes a null payload on the
                                // "refresh_call_task_info_list" channel so its subscribers reload,
                                // then reports the message below.
                                LiveDataBus.get().with("refresh_call_task_info_list", Object.class).postValue(null);
                                XLog.d("---result------>" + GsonUtils.toJson(virtualNumber));
                                if (virtualNumber.getType() == 1) {
                                    IDialog.getInstance()
                                            .setMsg(virtualNumber.getMsg()).setShowCancelBtn(false).show();
                                } else {
                                    ToastUtils.showMessage(virtualNumber.getMsg());
                                    XLog.e("HttpObserver->callPhoneByX：" + virtualNumber.getMsg());
                                }
                            }

                        }
                    });
                } else {
                    // Reached when the permission check reports false; no request is made and the
                    // recording fields are left as they are.
                    ToastUtils.showMessage("拨打失败，请检查电话和悬浮窗权限");
                }
            }
        };

        // Permission is checked against the current activity context, and the outcome arrives
        // asynchronously through sObserver.
        RxPermissionUtils.judgeHaveCallPermission(AppContext.getActivityContext(), sObserver);
    }

    /**
     * 请求虚号查询，如果有权限，开始拨打电话
     */
    public void callPhoneByX2(String phone, Long taskId, int taskStatus, OnQueryXPhoneListener listener) {
        if (!executeInterceptors()) return;
        IObserver<Boolean> sObserver = new IObserver<Boolean>() {
            @Override
            public void onNext(Boolean result) {
                if (result) {
                    RequestMap requestMap = RequestMap.getRequestMap();
                    requestMap.put("phone", phone);
                    requestMap.put("taskId", taskId + "");
                    // taskStatus goes into the request as an int, while taskId is sent as a
                    // string.
                    requestMap.put("taskStatus", taskStatus);
                    DialService.Companion.callPhone(requestMap, new HttpObserver<VirtualNumber>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                            ToastUtils.showLoading();
                        }

                        @Override
                        public void onNext(VirtualNumber virtualNumber) {
                            ToastUtils.dismiss();
                            // The response handling from here on matches the two-listener
                            // overload: the same customer matching, caching, field clearing,
                            // listener call and failure reporting.
                            if ("1".equals(virtualNumber.getHttpStatus())) {
                                String callId = virtualNumber.getCallId();
                                BindInfo bindInfo = virtualNumber.getBindInfo();
                                if (bindInfo != null) {
                                    String phoneX = bindInfo.getVirtualNumber();
                                    Customer customer = virtualNumber.getCustomers();
                                    Log.d("HttpObserver", "onNext: --------------->" + GsonUtils.toJson(customer));
                                    // Same unmatched rule as the other overloads: a null customer
                                    // or an id of null or 0 becomes an empty Customer.
                                    if (customer == null || customer.getCustomerId() == null || customer.getCustomerId() == 0) {
                                        customer = new Customer();
                                    } else {
                                        customer.setMSex(CustomerHelper.getCustomerSex(customer.getSex()));
                                        //已匹配到客户，清空关联录音信息
                                        recordType = "";
                                        recordId = "";
                                    }
                                    String hideNumber = CustomerHelper.hideNumber(phone, customer.getOwnerType(), customer.getOwnerId());
                                    XPhoneCache.setCustomerByX2(new PhoneBean(phone, "", hideNumber, callId), customer, virtualNumber, recordType, recordId);
                                    recordType = "";
                                    recordId = "";
                                    if (listener != null) {
                                        listener.onResultCallback(virtualNumber);
                                    }
                                    PhoneManager.callPhoneByX(phoneX);
                                }
                            } else {
                                // Failure handling matches the other overloads: refresh signal,
                                // log, then a dialog for type 1 or a toast otherwise.
                                LiveDataBus.get().with("refresh_call_task_info_list", Object.class).postValue(null);
                                XLog.d("---result------>" + GsonUtils.toJson(virtualNumber));
                                if (virtualNumber.getType() == 1) {
                                    IDialog.getInstance()
                                            .setMsg(virtualNumber.getMsg()).setShowCancelBtn(false).show();
                                } else {
                                    ToastUtils.showMessage(virtualNumber.getMsg());
                                    XLog.e("HttpObserver->callPhoneByX：" + virtualNumber.getMsg());
                                }
                            }

                        }
                    });
                } else {
                    ToastUtils.showMessage("拨打失败，请检查电话和悬浮窗权限");
                }
            }
        };

        RxPermissionUtils.judgeHaveCallPermission(AppContext.getActivityContext(), sObserver);
    }

    /**
     * 请求虚号查询，如果有权限，开始拨打电话
     */
    public void callPhoneByX2(String phone, Long taskId, OnQueryXPhoneListener listener, Map<String, String> bMap) {
        if (!executeInterceptors()) return;
        IObserver<Boolean> sObserver = new IObserver<Boolean>() {
            @Override
            public void onNext(Boolean result) {
                if (result) {
                    RequestMap requestMap = RequestMap.getRequestMap();
                    requestMap.put("phone", phone);
                    requestMap.put("taskId", taskId + "");
                    // Merged after the fixed fields, so with ordinary Map put behaviour a bMap key
                    // named "phone" or "taskId" replaces the value set above.
                    requestMap.putAll(bMap);
                    DialService.Companion.callPhone(requestMap, new HttpObserver<VirtualNumber>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                            ToastUtils.showLoading();
                        }

                        @Override
                        public void onNext(VirtualNumber virtualNumber) {
                            ToastUtils.dismiss();
                            // Success handling is identical to the other dial overloads; only the
                            // request fields differ.
                            if ("1".equals(virtualNumber.getHttpStatus())) {
                                String callId = virtualNumber.getCallId();
                                BindInfo bindInfo = virtualNumber.getBindInfo();
                                if (bindInfo != null) {
                                    String phoneX = bindInfo.getVirtualNumber();
                                    Customer customer = virtualNumber.getCustomers();
                                    Log.d("HttpObserver", "onNext: --------------->" + GsonUtils.toJson(customer));
                                    if (customer == null || customer.getCustomerId() == null || customer.getCustomerId() == 0) {
                                        customer = new Customer();
                                    } else {
                                        customer.setMSex(CustomerHelper.getCustomerSex(customer.getSex()));
                                        //已匹配到客户，清空关联录音信息
                                        recordType = "";
                                        recordId = "";
                                    }
                                    String hideNumber = CustomerHelper.hideNumber(phone, customer.getOwnerType(), customer.getOwnerId());
                                    // The recording link is still set here only if no customer was
                                    // matched and callPhoneByX stored one.
                                    XPhoneCache.setCustomerByX2(new PhoneBean(phone, "", hideNumber, callId), customer, virtualNumber, recordType, recordId);
                                    recordType = "";
                                    recordId = "";
                                    if (listener != null) {
                                        listener.onResultCallback(virtualNumber);
                                    }
                                    PhoneManager.callPhoneByX(phoneX);
                                }
                            } else {
                                // Failure handling is identical to the other dial overloads.
                                LiveDataBus.get().with("refresh_call_task_info_list", Object.class).postValue(null);
                                XLog.d("---result------>" + GsonUtils.toJson(virtualNumber));
                                if (virtualNumber.getType() == 1) {
                                    IDialog.getInstance()
                                            .setMsg(virtualNumber.getMsg()).setShowCancelBtn(false).show();
                                } else {
                                    ToastUtils.showMessage(virtualNumber.getMsg());
                                    XLog.e("HttpObserver->callPhoneByX：" + virtualNumber.getMsg());
                                }
                            }

                        }
                    });
                } else {
                    ToastUtils.showMessage("拨打失败，请检查电话和悬浮窗权限");
                }
            }
        };

        RxPermissionUtils.judgeHaveCallPermission(AppContext.getActivityContext(), sObserver);
    }


    /**
     * 请求虚号查询，如果有权限，开始拨打电话
     */
    public void callPhoneByX2(String phone, Long taskId, OnQueryXPhoneListener listener, String customerId) {
        if (!executeInterceptors()) return;
        IObserver<Boolean> sObserver = new IObserver<Boolean>() {
            @Override
            public void onNext(Boolean result) {
                if (result) {
                    RequestMap requestMap = RequestMap.getRequestMap();
                    requestMap.put("phone", phone);
                    requestMap.put("taskId", taskId + "");
                    // customerId is sent as given. The two-argument callPhoneByX2 reaches here
                    // with taskId 0 and no listener.
                    requestMap.put("customerId", customerId);

                    DialService.Companion.callPhone(requestMap, new HttpObserver<VirtualNumber>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                            ToastUtils.showLoading();
                        }

                        @Override
                        public void onNext(VirtualNumber virtualNumber) {
                            ToastUtils.dismiss();
                            // Success handling matches the other dial overloads, including
                            // clearing the recording link once the entry is cached.
                            if ("1".equals(virtualNumber.getHttpStatus())) {
                                String callId = virtualNumber.getCallId();
                                BindInfo bindInfo = virtualNumber.getBindInfo();
                                if (bindInfo != null) {
                                    String phoneX = bindInfo.getVirtualNumber();
                                    Customer customer = virtualNumber.getCustomers();
                                    Log.d("HttpObserver", "onNext: --------------->" + GsonUtils.toJson(customer));
                                    if (customer == null || customer.getCustomerId() == null || customer.getCustomerId() == 0) {
                                        customer = new Customer();
                                    } else {
                                        customer.setMSex(CustomerHelper.getCustomerSex(customer.getSex()));
                                        //已匹配到客户，清空关联录音信息
                                        recordType = "";
                                        recordId = "";
                                    }
                                    String hideNumber = CustomerHelper.hideNumber(phone, customer.getOwnerType(), customer.getOwnerId());
                                    // Cached before the listener and the dial, as in the other
                                    // overloads.
                                    XPhoneCache.setCustomerByX2(new PhoneBean(phone, "", hideNumber, callId), customer, virtualNumber, recordType, recordId);
                                    recordType = "";
                                    recordId = "";
                                    if (listener != null) {
                                        listener.onResultCallback(virtualNumber);
                                    }
                                    PhoneManager.callPhoneByX(phoneX);
                                }
                            } else {
                                // Failure handling matches the other overloads.
                                LiveDataBus.get().with("refresh_call_task_info_list", Object.class).postValue(null);
                                XLog.d("---result------>" + GsonUtils.toJson(virtualNumber));
                                if (virtualNumber.getType() == 1) {
                                    IDialog.getInstance()
                                            .setMsg(virtualNumber.getMsg()).setShowCancelBtn(false).show();
                                } else {
                                    ToastUtils.showMessage(virtualNumber.getMsg());
                                    XLog.e("HttpObserver->callPhoneByX：" + virtualNumber.getMsg());
                                }
                            }

                        }
                    });
                } else {
                    // Denied permission ends the attempt with a toast and no request.
                    ToastUtils.showMessage("拨打失败，请检查电话和悬浮窗权限");
                }
            }
        };

        RxPermissionUtils.judgeHaveCallPermission(AppContext.getActivityContext(), sObserver);
    }


    /**
     * Callback for dial callers. It runs only when the status is "1" and bindInfo is present,
     * after the cache is written and just before the virtual number is dialed; failures never
     * reach it.
     */
    public interface OnQueryXPhoneListener {
        void onResultCallback(VirtualNumber virtualNumber);
    }
}
