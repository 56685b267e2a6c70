/*
 * Places two-way ("dual") outbound calls through DialService and reacts to the server's reply.
 * Each callPhoneByTYC variant builds a RequestMap from the phone number, a task id and optional
 * extras, then sends it. While the request runs it shows a loading indicator, and it passes the
 * returned VirtualNumber to an optional listener. On status "1" with binding info, it caches the
 * customer and call id in TYCPhoneCache and shows a dialog that closes itself; other replies show
 * a risk warning or the server's message. The recordType and recordId fields are shared state on
 * the singleton: one overload sets them, its callback copies them into WindowCacheApp's call bean,
 * and every successful bound call clears them.
 */
package com.welrolor.lianlian.np.manager;

import com.elvishew.xlog.XLog;
import com.welrolor.context.bean.Customer;
import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.SeatInfo;
import com.welrolor.context.bean.VirtualNumber;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.context.view.dialog.IDialog;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.manager.base.BasePhoneManager;
import com.welrolor.lianlian.np.model.DialService;
import com.welrolor.mmkv.datastore.CommonDataRepo;
import com.welrolor.phone.bean.PhoneBean;
import com.welrolor.phone.cache.TYCPhoneCache;
import com.welrolor.phone.cache.WindowCacheApp;
import com.welrolor.phone.help.CustomerHelper;
import com.welrolor.utils.GsonUtils;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * <p>
 * 描述说明	双呼外呼管理类
 * </p>
 */

public class TYCPhoneManager extends BasePhoneManager {
    private static final String TAG = "TYCPhoneManager";
    /**
     * Pending values for the next call only: the three-string overload sets them, and each
     * overload's success path resets them to "" once binding info is handled.
     */
    private String recordType;
    private String recordId;

    /**
     * Lazy holder singleton: the JVM creates INSTANCE once, when TYCPhoneManagerHolder is first
     * loaded on the first get() call, so all callers share one manager and its record fields.
     */
    public static TYCPhoneManager get() {
        return TYCPhoneManagerHolder.INSTANCE;
    }

    private static class TYCPhoneManagerHolder {
        private static final TYCPhoneManager INSTANCE = new TYCPhoneManager();
    }

    /**
     * Shortcut with taskId 0 and no listener, so the request carries taskId "0".
     */
    public void callPhoneByTYC(String phoneNumber) {
        callPhoneByTYC(phoneNumber, 0L, null);
    }

    /**
     * Same as the plain shortcut, but routes to the overload that also sends customerId.
     */
    public void callPhoneByTYC(String phoneNumber, String customerId) {
        callPhoneByTYC(phoneNumber, 0L, null, customerId);
    }

    /**
     * Same as the plain shortcut, but merges params into the request through the map overload.
     */
    public void callPhoneByTYC(String phoneNumber, Map<String, String> params) {
        callPhoneByTYC(phoneNumber, 0L, null, params);
    }

    /**
     * 双呼外呼
     *
     * @param phoneNumber 外呼号码
     * @param recordType  跳转时携带信息
     * @param recordId    跳转时携带信息
     */
    public void callPhoneByTYC(String phoneNumber, String recordType, String recordId) {
        // Stored before delegating because the request callback reads these fields later, when the
        // response arrives, not at call time.
        this.recordType = recordType;
        this.recordId = recordId;
        callPhoneByTYC(phoneNumber, 0L, null);
    }

    /**
     * 双呼外呼
     *
     * @param phoneNumber 外呼号码
     * @param taskId      任务Id
     */
    public void callPhoneByTYC(String phoneNumber, Long taskId, OnQueryTYCPhoneListener callback) {
        RequestMap requestMap = RequestMap.getRequestMap();
        requestMap.put("phone", phoneNumber);
        // taskId is sent as text, so the 0L passed by the shortcut overloads becomes "0".
        requestMap.put("taskId", taskId + "");
        SeatInfo.SubType localCallSubType = CommonDataRepo.getLocalCallSubType();
        // typeId is added only when a local call subtype is stored, so the server gets no typeId
        // key otherwise.
        if (localCallSubType != null) {
            requestMap.put("typeId", localCallSubType.getId());
        }
        XLog.d("双呼外呼开始------->" + GsonUtils.toJson(requestMap));
        // Asynchronous: this method returns at once, and the observer below runs when DialService
        // emits the result.
        DialService.Companion.callPhone(requestMap, new HttpObserver<VirtualNumber>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The loading indicator stays up until onNext dismisses it.
                ToastUtils.showLoading();
            }

            @Override
            public void onNext(VirtualNumber number) {
                ToastUtils.dismiss();
                // The listener runs before any status check, so callers also see risk and failure
                // replies, not only successful ones.
                if (callback != null) {
                    callback.onResultCallback(number);
                }
                //利用呼叫信息存储客户信息
                String status = number.getHttpStatus();
                // The constant is written first so a null http status falls through to the other
                // branches instead of throwing.
                if ("1".equals(status)) {
                    String callId = number.getCallId();
                    // A successful reply without binding info ends here, with no caching and no
                    // dialog.
                    if (number.getBindInfo() != null) {
                        Customer customers = number.getCustomers();
                        // A missing customer, or an id of null or 0, is replaced by an empty
                        // Customer, so hideNumber and the cache below always receive an object.
                        if (customers == null || customers.getCustomerId() == null || customers.getCustomerId() == 0) {
                            customers = new Customer();
                        } else {
                            customers.setMSex(CustomerHelper.getCustomerSex(customers.getSex()));
                            recordType = "";
                            recordId = "";
                        }
                        // The displayed number depends on the customer's owner type and owner id;
                        // the empty fallback Customer supplies whatever defaults that class has.
                        String hideNumber = CustomerHelper.hideNumber(phoneNumber, customers.getOwnerType(), customers.getOwnerId());
                        //缓存自定义拨号双呼客户信息
                        TYCPhoneCache.setCustomerByTYC2(new PhoneBean(phoneNumber, "", hideNumber, callId), customers);
                        // The hung-up window's save sends these as updateType / updateId.
                        WindowCacheApp.getCustomerCallBean().setNRecordType(recordType);
                        WindowCacheApp.getCustomerCallBean().setRecordId(recordId);
                        recordType = "";
                        recordId = "";
                        // A one-thread scheduler closes the dialog after 3 seconds. Calling
                        // shutdown right after scheduling still lets the already scheduled delayed
                        // task run under the executor's default policy, and then the thread is
                        // released.
                        ScheduledExecutorService service = Executors.newScheduledThreadPool(1);
                        IDialog dialog = IDialog.getInstance();
                        dialog.setMsg("手机来电，请注意接听").setShowCancelBtn(false).show();
                        service.schedule(() -> {
                            if (dialog != null) {
                                dialog.dismissAllowingStateLoss();
                            }
                        }, 3L, TimeUnit.SECONDS);
                        service.shutdown();
                    }
                } else if (number.getType() == 1) {
                    IDialog.getInstance().setMsg(phoneNumber + "存在风险！").setShowCancelBtn(false).show();
                } else {
                    // Any other reply shows the server's own message text.
                    IDialog.getInstance().setMsg(number.getMsg()).setShowCancelBtn(false).show();
                }
            }
        });
    }

    /**
     * 双呼外呼
     *
     * @param phoneNumber 外呼号码
     * @param taskId      任务Id
     */
    public void callPhoneByTYC(String phoneNumber, Long taskId, int taskStatus, OnQueryTYCPhoneListener callback) {
        RequestMap requestMap = RequestMap.getRequestMap();
        requestMap.put("phone", phoneNumber);
        requestMap.put("taskId", taskId + "");
        // Adds the integer taskStatus on top of the phone and taskId fields; the rest of the flow
        // matches the first full overload.
        requestMap.put("taskStatus", taskStatus);
        SeatInfo.SubType localCallSubType = CommonDataRepo.getLocalCallSubType();
        if (localCallSubType != null) {
            requestMap.put("typeId", localCallSubType.getId());
        }
        XLog.d("双呼外呼开始------->" + GsonUtils.toJson(requestMap));
        DialService.Companion.callPhone(requestMap, new HttpObserver<VirtualNumber>() {
            @Override
            public void onSubscribe(Disposable d) {
                ToastUtils.showLoading();
            }

            @Override
            public void onNext(VirtualNumber number) {
                ToastUtils.dismiss();
                if (callback != null) {
                    callback.onResultCallback(number);
                }
                //利用呼叫信息存储客户信息
                String status = number.getHttpStatus();
                if ("1".equals(status)) {
                    String callId = number.getCallId();
                    if (number.getBindInfo() != null) {
                        Customer customers = number.getCustomers();
                        if (customers == null || customers.getCustomerId() == null || customers.getCustomerId() == 0) {
                            customers = new Customer();
                        } else {
                            customers.setMSex(CustomerHelper.getCustomerSex(customers.getSex()));
                            recordType = "";
                            recordId = "";
                        }
                        String hideNumber = CustomerHelper.hideNumber(phoneNumber, customers.getOwnerType(), customers.getOwnerId());
                        //缓存自定义拨号双呼客户信息
                        TYCPhoneCache.setCustomerByTYC2(new PhoneBean(phoneNumber, "", hideNumber, callId), customers);
                        // This overload never copies recordType or recordId into the call bean,
                        // but it still clears them, so any values left by the three-string
                        // overload are discarded here.
                        recordType = "";
                        recordId = "";
                        ScheduledExecutorService service = Executors.newScheduledThreadPool(1);
                        IDialog dialog = IDialog.getInstance();
                        dialog.setMsg("手机来电，请注意接听").setShowCancelBtn(false).show();
                        service.schedule(() -> {
                            if (dialog != null) {
                                dialog.dismissAllowingStateLoss();
                            }
                        }, 3L, TimeUnit.SECONDS);
                        service.shutdown();
                    }
                } else if (number.getType() == 1) {
                    IDialog.getInstance().setMsg(phoneNumber + "存在风险！").setShowCancelBtn(false).show();
                } else {
                    IDialog.getInstance().setMsg(number.getMsg()).setShowCancelBtn(false).show();
                }
            }
        });
    }

    /**
     * 双呼外呼
     *
     * @param phoneNumber 外呼号码
     * @param taskId      任务Id
     */
    public void callPhoneByTYC(String phoneNumber, Long taskId, OnQueryTYCPhoneListener callback, String customerId) {
        RequestMap requestMap = RequestMap.getRequestMap();
        requestMap.put("phone", phoneNumber);
        requestMap.put("taskId", taskId + "");
        // customerId is put even when it is null; how RequestMap treats a null value is left to
        // that class.
        requestMap.put("customerId", customerId);
        SeatInfo.SubType localCallSubType = CommonDataRepo.getLocalCallSubType();
        if (localCallSubType != null) {
            requestMap.put("typeId", localCallSubType.getId());
        }
        XLog.d("双呼外呼开始------->" + GsonUtils.toJson(requestMap));
        DialService.Companion.callPhone(requestMap, new HttpObserver<VirtualNumber>() {
            @Override
            public void onSubscribe(Disposable d) {
                ToastUtils.showLoading();
            }

            @Override
            public void onNext(VirtualNumber number) {
                ToastUtils.dismiss();
                if (callback != null) {
                    callback.onResultCallback(number);
                }
                //利用呼叫信息存储客户信息
                String status = number.getHttpStatus();
                if ("1".equals(status)) {
                    String callId = number.getCallId();
                    if (number.getBindInfo() != null) {
                        Customer customers = number.getCustomers();
                        if (customers == null || customers.getCustomerId() == null || customers.getCustomerId() == 0) {
                            customers = new Customer();
                        } else {
                            customers.setMSex(CustomerHelper.getCustomerSex(customers.getSex()));
                            recordType = "";
                            recordId = "";
                        }
                        String hideNumber = CustomerHelper.hideNumber(phoneNumber, customers.getOwnerType(), customers.getOwnerId());
                        //缓存自定义拨号双呼客户信息
                        TYCPhoneCache.setCustomerByTYC2(new PhoneBean(phoneNumber, "", hideNumber, callId), customers);
                        // As in the taskStatus overload, the record fields are cleared without
                        // being written to the call bean.
                        recordType = "";
                        recordId = "";
                        ScheduledExecutorService service = Executors.newScheduledThreadPool(1);
                        IDialog dialog = IDialog.getInstance();
                        dialog.setMsg("手机来电，请注意接听").setShowCancelBtn(false).show();
                        service.schedule(() -> {
                            if (dialog != null) {
                                dialog.dismissAllowingStateLoss();
                            }
                        }, 3L, TimeUnit.SECONDS);
                        service.shutdown();
                    }
                } else if (number.getType() == 1) {
                    IDialog.getInstance().setMsg(phoneNumber + "存在风险！").setShowCancelBtn(false).show();
                } else {
                    IDialog.getInstance().setMsg(number.getMsg()).setShowCancelBtn(false).show();
                }
            }
        });
    }

    /**
     * 双呼外呼
     *
     * @param phoneNumber 外呼号码
     * @param taskId      任务Id
     */
    public void callPhoneByTYC(String phoneNumber, Long taskId, OnQueryTYCPhoneListener callback, Map<String, String> params) {
        RequestMap requestMap = RequestMap.getRequestMap();
        requestMap.put("phone", phoneNumber);
        requestMap.put("taskId", taskId + "");
        // The caller's params are merged after phone and taskId, so the same keys in params
        // replace them. Example: params {"taskId":"7"} sends taskId "7" instead of "0".
        requestMap.putAll(params);
        SeatInfo.SubType localCallSubType = CommonDataRepo.getLocalCallSubType();
        if (localCallSubType != null) {
            // typeId is put after the merge, so a stored call subtype overrides any typeId that
            // came in params.
            requestMap.put("typeId", localCallSubType.getId());
        }
        XLog.d("双呼外呼开始------->" + GsonUtils.toJson(requestMap));
        DialService.Companion.callPhone(requestMap, new HttpObserver<VirtualNumber>() {
            @Override
            public void onSubscribe(Disposable d) {
                ToastUtils.showLoading();
            }

            @Override
            public void onNext(VirtualNumber number) {
                ToastUtils.dismiss();
                if (callback != null) {
                    callback.onResultCallback(number);
                }
                //利用呼叫信息存储客户信息
                String status = number.getHttpStatus();
                if ("1".equals(status)) {
                    String callId = number.getCallId();
                    if (number.getBindInfo() != null) {
                        Customer customers = number.getCustomers();
                        if (customers == null || customers.getCustomerId() == null || customers.getCustomerId() == 0) {
                            customers = new Customer();
                        } else {
                            customers.setMSex(CustomerHelper.getCustomerSex(customers.getSex()));
                            recordType = "";
                            recordId = "";
                        }
                        String hideNumber = CustomerHelper.hideNumber(phoneNumber, customers.getOwnerType(), customers.getOwnerId());
                        //缓存自定义拨号双呼客户信息
                        TYCPhoneCache.setCustomerByTYC2(new PhoneBean(phoneNumber, "", hideNumber, callId), customers);
                        recordType = "";
                        recordId = "";
                        ScheduledExecutorService service = Executors.newScheduledThreadPool(1);
                        IDialog dialog = IDialog.getInstance();
                        dialog.setMsg("手机来电，请注意接听").setShowCancelBtn(false).show();
                        service.schedule(() -> {
                            if (dialog != null) {
                                dialog.dismissAllowingStateLoss();
                            }
                        }, 3L, TimeUnit.SECONDS);
                        service.shutdown();
                    }
                } else if (number.getType() == 1) {
                    IDialog.getInstance().setMsg(phoneNumber + "存在风险！").setShowCancelBtn(false).show();
                } else {
                    IDialog.getInstance().setMsg(number.getMsg()).setShowCancelBtn(false).show();
                }
            }
        });
    }

    /**
     * Receives the raw VirtualNumber of every reply before this manager applies its own status
     * handling.
     */
    public interface OnQueryTYCPhoneListener {
        void onResultCallback(VirtualNumber number);
    }

}
