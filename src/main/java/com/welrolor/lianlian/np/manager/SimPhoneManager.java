/*
 * Gates outgoing SIM calls and texts behind local checks and a server risk query, through one
 * lazily created instance. batchCallPhoneBySim first matches each stored line number against its
 * stored SIM authorization. It then runs checkUYouPermission, the call-permission check and the
 * storage-permission check before handing off to batchCallCheckRisk. That method posts the number
 * to SimService and, by the returned type and message, reports to the OnQuerySIMPhoneListener,
 * queues a zero-length outgoing record for upload, asks for confirmation, or goes to call(), which
 * caches the customer and dials. checkUYouPermission also compares the current location with the
 * first one stored and rate-limits server alarms through locationAlarm.
 */
package com.welrolor.lianlian.np.manager;

import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.elvishew.xlog.XLog;
import com.welrolor.context.AppContext;
import com.welrolor.context.LiveDataBus;
import com.welrolor.context.base.IObserver;
import com.welrolor.context.bean.Customer;
import com.welrolor.context.bean.SysRecording;
import com.welrolor.context.bean.base.HttpResponse;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.context.manager.PhoneManager;
import com.welrolor.context.view.dialog.IDialog;
import com.welrolor.context.view.dialog.StoragePermissionDialog;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.manager.base.BasePhoneManager;
import com.welrolor.lianlian.np.model.AppService;
import com.welrolor.lianlian.np.permission.RxPermissionUtils;
import com.welrolor.lianlian.np.repository.AppRepo;
import com.welrolor.lianlian.np.utils.SimUtils;
import com.welrolor.lianlian.np.view.dialog.UyouPermissionDialog;
import com.welrolor.lianlian.np.view.dialog.UyouPermissionDialog2;
import com.welrolor.localcall.constant.UploadStatus;
import com.welrolor.localcall.manager.UploadManager;
import com.welrolor.map.LocationManager;
import com.welrolor.mmkv.datastore.CommonDataRepo;
import com.welrolor.phone.bean.ISimRiskControlBean;
import com.welrolor.phone.bean.PhoneBean;
import com.welrolor.phone.cache.SimPhoneCache;
import com.welrolor.phone.help.CustomerHelper;
import com.welrolor.phone.http.ISimHttp;
import com.welrolor.phone.http.module.SimService;
import com.welrolor.phone.iface.OnSimCallPhoneResultListener;
import com.welrolor.utils.ExceptionUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.MapUtils;
import com.welrolor.utils.SDCardUtils;
import com.welrolor.utils.StringUtils;
import com.welrolor.utils.SysRecordingUtils;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Map;

/**
 * Holds no instance fields, so all state the flow depends on lives in CommonDataRepo, AppRepo,
 * SimPhoneCache and the dialogs it opens.
 */
public class SimPhoneManager extends BasePhoneManager {

    private static final String TAG = "SimPhoneManager";

    /**
     * Returns the single instance, which is created when this call first loads the holder class.
     */
    public static SimPhoneManager get(){
        return SimPhoneManager.SimPhoneManagerHolder.INSTANCE;
    }

    /**
     * The nested holder defers construction until get() is first called, because the class
     * initializer runs only then.
     */
    private static class SimPhoneManagerHolder{
        private static final SimPhoneManager INSTANCE=new SimPhoneManager();
    }

    /**
     * The SMS is sent once the risk query calls back with code 0. Types 1 and 2 mark a number the
     * server warns about; every other type comes as 0.
     */
    public void sendSmsBySim(String phone) {
        ISimHttp.querySimRiskControlImpl(phone, (code, success, customer, msg) -> {
            // Any non-zero code ends the flow with nothing sent; the success, customer and msg
            // arguments are not read here.
            if (code == 0) {
                PhoneManager.sendSms(phone);
            }
        });
    }

    /**
     * 校验SIM卡授权和权限后拨号
     */
    public void batchCallPhoneBySim(String phone, int isTaskCall, long taskId, OnQuerySIMPhoneListener listener) {
        // The line numbers and auth maps are read fresh on every call, so a change stored
        // elsewhere applies to the next dial.
        String line1Number = CommonDataRepo.getLine1Number();
        String line2Number = CommonDataRepo.getLine2Number();
        Map<String, Object> simAuth1 = AppRepo.getSIM1Auth();
        Map<String, Object> simAuth2 = AppRepo.getSIM2Auth();
        if (StringUtils.isNotEmpty(line1Number)) {
            Log.d(TAG, "batchCallPhoneBySim: ------>" + GsonUtils.toJson(simAuth1));
            // Fails when the map is empty, its status is the string "0", or its phone differs from
            // the line number. For example, line number "A" with an auth phone of "B" stops here
            // with code 99.
            if (MapUtils.isEmpty(simAuth1) || StringUtils.equals("0", (String) simAuth1.get("status")) || !StringUtils.equals(line1Number, (String) simAuth1.get("phone"))) {
                if (listener != null) {
                    Customer customer = new Customer();
                    customer.setPhone(line1Number);
                    // The listener gets a bare Customer holding only the failing line number, so
                    // the caller can tell which SIM needs authorization.
                    listener.onResultCallback(99, customer);
                }
                return;
            }
        }

        if (StringUtils.isNotEmpty(line2Number)) {
            if (MapUtils.isEmpty(simAuth2) || StringUtils.equals("0", (String) simAuth2.get("status")) || !StringUtils.equals(line2Number, (String) simAuth2.get("phone"))) {
                if (listener != null) {
                    Customer customer = new Customer();
                    customer.setPhone(line2Number);
                    listener.onResultCallback(99, customer);
                }
                return;
            }
        }

        // A false result ends the flow here with no callback to the listener.
        checkUYouPermission(check -> {
            if (check) {
                RxPermissionUtils.judgeHaveCallPermission(AppContext.getActivityContext(), new IObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean check) {
                        if (check) {
                            if (RxPermissionUtils.checkManageStoragePermission()) {
                                // Low free space only shows a warning that call recording may
                                // suffer; the dial still goes on to the risk check.
                                if (SDCardUtils.getFreeSpace() < 100L) {
                                    ToastUtils.showMessage("手机存储空间不足，可能会影响通话录音");
                                }
                                batchCallCheckRisk(phone, isTaskCall, taskId, listener);
                            } else {
                                XLog.d("SimPhoneManager->没有存储管理权限");
                                // The storage dialog's callback ignores check2 and starts the risk
                                // check whenever the dialog invokes it.
                                StoragePermissionDialog.getInstance()
                                        .setOnStoragePermissionListener(check2 -> batchCallCheckRisk(phone, isTaskCall, taskId, listener))
                                        .show();
                            }
                        } else {
                            // A denied call permission shows a toast and gives the listener no
                            // callback.
                            ToastUtils.showMessage("未打开通话相关权限");
                        }
                    }
                });
            }
        });

    }

    /**
     * 校验SIM卡授权和权限后拨号
     */
    public void batchCallPhoneBySim(String phone, int isTaskCall, long taskId,int taskStatus, OnQuerySIMPhoneListener listener) {
        // Same gate and permission chain as the overload above. The only difference is taskStatus,
        // which is carried through to the matching batchCallCheckRisk overload.
        String line1Number = CommonDataRepo.getLine1Number();
        String line2Number = CommonDataRepo.getLine2Number();
        Map<String, Object> simAuth1 = AppRepo.getSIM1Auth();
        Map<String, Object> simAuth2 = AppRepo.getSIM2Auth();
        if (StringUtils.isNotEmpty(line1Number)) {
            Log.d(TAG, "batchCallPhoneBySim: ------>" + GsonUtils.toJson(simAuth1));
            if (MapUtils.isEmpty(simAuth1) || StringUtils.equals("0", (String) simAuth1.get("status")) || !StringUtils.equals(line1Number, (String) simAuth1.get("phone"))) {
                if (listener != null) {
                    Customer customer = new Customer();
                    customer.setPhone(line1Number);
                    listener.onResultCallback(99, customer);
                }
                return;
            }
        }

        if (StringUtils.isNotEmpty(line2Number)) {
            if (MapUtils.isEmpty(simAuth2) || StringUtils.equals("0", (String) simAuth2.get("status")) || !StringUtils.equals(line2Number, (String) simAuth2.get("phone"))) {
                if (listener != null) {
                    Customer customer = new Customer();
                    customer.setPhone(line2Number);
                    listener.onResultCallback(99, customer);
                }
                return;
            }
        }

        checkUYouPermission(check -> {
            if (check) {
                RxPermissionUtils.judgeHaveCallPermission(AppContext.getActivityContext(), new IObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean check) {
                        if (check) {
                            if (RxPermissionUtils.checkManageStoragePermission()) {
                                if (SDCardUtils.getFreeSpace() < 100L) {
                                    ToastUtils.showMessage("手机存储空间不足，可能会影响通话录音");
                                }
                                // Uses the taskStatus overload, so the server request also carries
                                // the task status.
                                batchCallCheckRisk(phone, isTaskCall, taskId,taskStatus, listener);
                            } else {
                                XLog.d("SimPhoneManager->没有存储管理权限");
                                StoragePermissionDialog.getInstance()
                                        .setOnStoragePermissionListener(check2 -> batchCallCheckRisk(phone, isTaskCall, taskId,taskStatus,listener))
                                        .show();
                            }
                        } else {
                            ToastUtils.showMessage("未打开通话相关权限");
                        }
                    }
                });
            }
        });

    }

    /**
     * 检测号码风险
     */
    final void batchCallCheckRisk(String phone, int isTaskCall, long taskId,OnQuerySIMPhoneListener listener) {
        // The request carries only phone and taskId. The handlers below decide between reporting,
        // recording, confirming and dialling.
        RequestMap map = RequestMap.getRequestMap();
        map.put("phone", phone);
        map.put("taskId", taskId);
        ToastUtils.showLoading();
        Log.d(TAG, "batchCallCheckRisk: -------------->" + GsonUtils.toJson(map));
        // Caches the number, the request time and taskId as a string (taskId 42 becomes "42")
        // before the request is sent, so the entry exists even if the request fails.
        SimPhoneCache.setWebTaskCallId(phone, System.currentTimeMillis(),"" + taskId);
        SimService.getInstance().simCallPhone(map, ISimRiskControlBean.class, new OnSimCallPhoneResultListener<ISimRiskControlBean>() {
            @Override
            public void onSucceed(ISimRiskControlBean simRiskControlBean) {
                ToastUtils.dismiss();
                Log.d(TAG, "batchCallCheckRisk: -------------->" + GsonUtils.toJson(simRiskControlBean));
                // Only an httpStatus of "1" reads the type; any other status is handled by the
                // message text in the else branch.
                if (StringUtils.equals("1", simRiskControlBean.getHttpStatus())) {
                    int type = simRiskControlBean.getType();
                    Log.d(TAG, "onSucceed: ------------>0000000");
                    // When the same-call tip setting is off, type 3 is treated as 0. It then dials
                    // without the same-day prompt or the task callback.
                    if (!CommonDataRepo.getShowTipForSameCall() && type == 3){
                        type = 0;
                    }
                    // Types 1 and 2 never dial. The listener gets the type with the server's
                    // customer, or a blank one, carrying the server message.
                    if (1 == type || 2 == type) {
                        if (listener != null) {
                            Customer customer = simRiskControlBean.getCustomer();
                            if (customer == null) {
                                customer = new Customer();
                            }
                            customer.setMsg(simRiskControlBean.getMsg());
                            listener.onResultCallback(type, customer);
                        }
                        // Asks observers of this key to reload the customer list; the posted value
                        // is null, so only the event matters.
                        LiveDataBus.get().with("refresh_customer_list").postValue(null);
                        Log.d(TAG, "onSucceed: ------------>111111");
                        //产生未接电话
                        SysRecording sysRecording = new SysRecording();
                        // Records the blocked attempt as a zero-duration outgoing call so it is
                        // uploaded like a real one. Id, call time, release time and call id each
                        // read the clock separately, so they can differ by a millisecond.
                        sysRecording.setId(System.currentTimeMillis());
                        sysRecording.setDuration(0);
                        sysRecording.setCallTime(System.currentTimeMillis());
                        sysRecording.setReleaseTime(System.currentTimeMillis());
                        sysRecording.setPhoneName("");
                        sysRecording.setPhoneNumber(phone);
                        // The caller field is the automatically chosen line number, not either
                        // SIM's stored number.
                        sysRecording.setCaller(CommonDataRepo.getLineAutoNumber());
                        sysRecording.setCallType(2);//手机拨号，记录为呼出记录
                        sysRecording.setCallResult(2);
                        sysRecording.setCallId(System.currentTimeMillis());
                        sysRecording.setUploadStatus(UploadStatus.WAIT_UPLOAD.getStatus());
                        sysRecording.setAbsolutePath("");
                        sysRecording.setFileName("");
                        sysRecording.setFileSize((long) 0);
                        // The record is queued with WAIT_UPLOAD status, an empty path and name,
                        // and size 0, because no audio file exists.
                        UploadManager.getInstance().addRecording2Task(sysRecording);
                    }else {
                        if (3 == type) {
                            //今天联系过当前的电话号码
                            if (isTaskCall == 1) {//任务电话
                                // For a task call (isTaskCall 1), a same-day hit is only reported
                                // to the listener with code 3; nothing is dialled here.
                                if (listener != null) {
                                    Customer customer = simRiskControlBean.getCustomer();
                                    if (customer == null) {
                                        customer = new Customer();
                                    }
                                    customer.setMsg(simRiskControlBean.getMsg());
                                    listener.onResultCallback(type, customer);
                                }
                            } else {//非任务电话
                                // For other calls, call() runs only from the confirm click.
                                // Dismissing the dialog leaves no callback and no dial.
                                IDialog.getInstance().setOnConfirmClickListener(() -> call(simRiskControlBean, phone,  listener))
                                        .setMsg(phone + " 今日已联系过该号码，是否继续拨打？").show();
                            }
                        }else {
                            // Type 0, and any type not handled above, dials straight away.
                            call(simRiskControlBean, phone, listener);
                        }
                        // This refresh is posted at once in each of these branches, including
                        // before the confirmation dialog is answered.
                        LiveDataBus.get().with("refresh_customer_list").postValue(null);
                    }
                }else {
                    // On a non-"1" status with an empty message, nothing follows: no toast, no
                    // callback, only the loading indicator already dismissed.
                    String msg = simRiskControlBean.getMsg();
                    if (StringUtils.isNotEmpty(msg)) {
                        // Messages mentioning a blacklist, a risk or a special number reach the
                        // listener as code 1 with a new Customer rather than the server's. They
                        // also get the same zero-length outgoing record as types 1 and 2.
                        if (msg.contains("黑名单") || msg.contains("风险") || msg.contains("靓号")){
                            if (listener != null) {
                                Customer customer = new Customer();
                                customer.setMsg(simRiskControlBean.getMsg());
                                listener.onResultCallback(1, customer);
                            }
                            LiveDataBus.get().with("refresh_customer_list").postValue(null);
                            Log.d(TAG, "onSucceed: ------------>111111");
                            //产生未接电话
                            SysRecording sysRecording = new SysRecording();
                            sysRecording.setId(System.currentTimeMillis());
                            sysRecording.setDuration(0);
                            sysRecording.setCallTime(System.currentTimeMillis());
                            sysRecording.setReleaseTime(System.currentTimeMillis());
                            sysRecording.setPhoneName("");
                            sysRecording.setPhoneNumber(phone);
                            sysRecording.setCaller(CommonDataRepo.getLineAutoNumber());
                            sysRecording.setCallType(2);//手机拨号，记录为呼出记录
                            sysRecording.setCallResult(2);
                            sysRecording.setCallId(System.currentTimeMillis());
                            sysRecording.setUploadStatus(UploadStatus.WAIT_UPLOAD.getStatus());
                            sysRecording.setAbsolutePath("");
                            sysRecording.setFileName("");
                            sysRecording.setFileSize((long) 0);
                            UploadManager.getInstance().addRecording2Task(sysRecording);
                        }else {
                            // Any other message refreshes the task info list and is shown as a
                            // toast, with no listener callback.
                            LiveDataBus.get().with("refresh_call_task_info_list", Object.class).postValue(null);
                            ToastUtils.showMessage(simRiskControlBean.getMsg());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Throwable e) {
                // The loading indicator shown before the request is dismissed here as well as in onSucceed.
                ToastUtils.dismiss();
                // A failed request only shows a retry toast; the listener is never called, so a
                // caller waiting on it gets nothing.
                ToastUtils.showMessage("请求失败，请重试");
                XLog.e("ISimHttp->querySimRiskControlImpl，" + ExceptionUtils.getErrorInfo(e));
            }
        });
    }

    /**
     * 检测号码风险
     */
    final void batchCallCheckRisk(String phone, int isTaskCall, long taskId, int taskStatus, OnQuerySIMPhoneListener listener) {
        // Same flow as the overload above, except that taskStatus is added to the request map.
        RequestMap map = RequestMap.getRequestMap();
        map.put("phone", phone);
        map.put("taskId", taskId);
        map.put("taskStatus", taskStatus);
        ToastUtils.showLoading();
        Log.d(TAG, "batchCallCheckRisk: -------------->" + GsonUtils.toJson(map));
        // The cache entry is written before the request, as in the other overload.
        SimPhoneCache.setWebTaskCallId(phone, System.currentTimeMillis(),"" + taskId);
        SimService.getInstance().simCallPhone(map, ISimRiskControlBean.class, new OnSimCallPhoneResultListener<ISimRiskControlBean>() {
            @Override
            public void onSucceed(ISimRiskControlBean simRiskControlBean) {
                ToastUtils.dismiss();
                Log.d(TAG, "batchCallCheckRisk: -------------->" + GsonUtils.toJson(simRiskControlBean));
                if (StringUtils.equals("1", simRiskControlBean.getHttpStatus())) {
                    int type = simRiskControlBean.getType();
                    Log.d(TAG, "onSucceed: ------------>0000000");
                    // Type 3 becomes 0 here too when the same-call tip setting is off.
                    if (!CommonDataRepo.getShowTipForSameCall() && type == 3){
                        type = 0;
                    }
                    if (1 == type || 2 == type) {
                        if (listener != null) {
                            Customer customer = simRiskControlBean.getCustomer();
                            if (customer == null) {
                                customer = new Customer();
                            }
                            customer.setMsg(simRiskControlBean.getMsg());
                            listener.onResultCallback(type, customer);
                        }
                        LiveDataBus.get().with("refresh_customer_list").postValue(null);
                        Log.d(TAG, "onSucceed: ------------>111111");
                        //产生未接电话
                        SysRecording sysRecording = new SysRecording();
                        sysRecording.setId(System.currentTimeMillis());
                        sysRecording.setDuration(0);
                        sysRecording.setCallTime(System.currentTimeMillis());
                        sysRecording.setReleaseTime(System.currentTimeMillis());
                        sysRecording.setPhoneName("");
                        sysRecording.setPhoneNumber(phone);
                        sysRecording.setCaller(CommonDataRepo.getLineAutoNumber());
                        sysRecording.setCallType(2);//手机拨号，记录为呼出记录
                        sysRecording.setCallResult(2);
                        sysRecording.setCallId(System.currentTimeMillis());
                        sysRecording.setUploadStatus(UploadStatus.WAIT_UPLOAD.getStatus());
                        sysRecording.setAbsolutePath("");
                        sysRecording.setFileName("");
                        sysRecording.setFileSize((long) 0);
                        UploadManager.getInstance().addRecording2Task(sysRecording);
                    }else {
                        if (3 == type) {
                            //今天联系过当前的电话号码
                            if (isTaskCall == 1) {//任务电话
                                if (listener != null) {
                                    Customer customer = simRiskControlBean.getCustomer();
                                    if (customer == null) {
                                        customer = new Customer();
                                    }
                                    customer.setMsg(simRiskControlBean.getMsg());
                                    listener.onResultCallback(type, customer);
                                }
                            } else {//非任务电话
                                IDialog.getInstance().setOnConfirmClickListener(() -> call(simRiskControlBean, phone,  listener))
                                        .setMsg(phone + " 今日已联系过该号码，是否继续拨打？").show();
                            }
                        }else {
                            // Dials directly for type 0 and any unlisted type.
                            call(simRiskControlBean, phone, listener);
                        }
                        LiveDataBus.get().with("refresh_customer_list").postValue(null);
                    }
                }else {
                    String msg = simRiskControlBean.getMsg();
                    if (StringUtils.isNotEmpty(msg)) {
                        if (msg.contains("黑名单") || msg.contains("风险") || msg.contains("靓号")){
                            if (listener != null) {
                                Customer customer = new Customer();
                                customer.setMsg(simRiskControlBean.getMsg());
                                listener.onResultCallback(1, customer);
                            }
                            LiveDataBus.get().with("refresh_customer_list").postValue(null);
                            Log.d(TAG, "onSucceed: ------------>111111");
                            //产生未接电话
                            SysRecording sysRecording = new SysRecording();
                            sysRecording.setId(System.currentTimeMillis());
                            sysRecording.setDuration(0);
                            sysRecording.setCallTime(System.currentTimeMillis());
                            sysRecording.setReleaseTime(System.currentTimeMillis());
                            sysRecording.setPhoneName("");
                            sysRecording.setPhoneNumber(phone);
                            sysRecording.setCaller(CommonDataRepo.getLineAutoNumber());
                            sysRecording.setCallType(2);//手机拨号，记录为呼出记录
                            sysRecording.setCallResult(2);
                            sysRecording.setCallId(System.currentTimeMillis());
                            sysRecording.setUploadStatus(UploadStatus.WAIT_UPLOAD.getStatus());
                            sysRecording.setAbsolutePath("");
                            sysRecording.setFileName("");
                            sysRecording.setFileSize((long) 0);
                            // The same zero-length outgoing record as in the other overload is
                            // queued for upload.
                            UploadManager.getInstance().addRecording2Task(sysRecording);
                        }else {
                            LiveDataBus.get().with("refresh_call_task_info_list", Object.class).postValue(null);
                            ToastUtils.showMessage(simRiskControlBean.getMsg());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Throwable e) {
                ToastUtils.dismiss();
                ToastUtils.showMessage("请求失败，请重试");
                // The failure is logged with the error details, and the listener gets no callback.
                XLog.e("ISimHttp->querySimRiskControlImpl，" + ExceptionUtils.getErrorInfo(e));
            }
        });
    }

    private void call(ISimRiskControlBean simRiskControlBean, String phone, OnQuerySIMPhoneListener listener) {
        // A server customer gets MSex derived from its sex value. A missing one is replaced by a
        // blank Customer, so the cache and listener never receive null.
        Customer customer = simRiskControlBean.getCustomer();
        String callTime = simRiskControlBean.getCallTime();
        if (customer != null){
            customer.setMSex(CustomerHelper.getCustomerSex(customer.getSex()));
        }else {
            customer = new Customer();
        }
        // The masked number depends on the customer's owner type and id; for a blank Customer
        // these are its unset values.
        String encodeValue = CustomerHelper.hideNumber(phone, customer.getOwnerType(), customer.getOwnerId());
        // Stores the customer under a PhoneBean of the raw number, an empty second field and the
        // masked number, and this happens before dialling starts.
        SimPhoneCache.setCustomerBySim2(new PhoneBean(phone, "", encodeValue), customer);
        if (listener != null) {
            // Code 0 is sent before the dial, so it does not tell the listener whether dialling
            // succeeded.
            listener.onResultCallback(0, customer);
        }
        // The call time from the risk response is passed with the number to the dialler.
        PhoneManager.callPhoneBySim(phone, callTime);
    }

    public void checkUYouPermission(OnCheckUYouPermissionListener listener) {
        try {
            // The value stays -1 when none of the four vendor checks applies to the device, or
            // when the matching check itself returns -1.
            int recordPermission2 = -1;
            if (SysRecordingUtils.isHUAWEI()) {
                recordPermission2 = com.welrolor.permission.RxPermissionUtils.checkHuaweiRecord2();
            } else if (SysRecordingUtils.isMIUI()) {
                recordPermission2 = com.welrolor.permission.RxPermissionUtils.checkXiaomiRecord2();
            } else if (SysRecordingUtils.isOPPO()) {
                recordPermission2 = com.welrolor.permission.RxPermissionUtils.checkOppoRecord2();
            } else if (SysRecordingUtils.isVIVO()) {
                recordPermission2 = com.welrolor.permission.RxPermissionUtils.checkViVoRecord2();
            }
            XLog.d("SimPhoneManager---hasSimRecordPermission---->" + recordPermission2);
            if (recordPermission2 == -1) {
                XLog.d("SimPhoneManager---hasSimRecordPermission2---->" + AppContext.getAppRecordingPermission());
                // With no vendor result, the app's own recording permission decides first; when it
                // is missing, the remind flag chooses between the second dialog and continuing.
                if (AppContext.getAppRecordingPermission()) {
                    listener.onCheckUYouPermission(true);
                } else if (!CommonDataRepo.getRemindFlag()) {
                    XLog.d("SimPhoneManager---hasSimRecordPermission3---->");
                    // The dialog takes over the listener, so the result arrives only when and if
                    // the dialog reports it.
                    UyouPermissionDialog2.getInstance().setOnCheckUYouPermissionListener(listener).show();
                }else {
                    XLog.d("SimPhoneManager---hasSimRecordPermission4---->");
                    listener.onCheckUYouPermission(true);
                }
            } else if (recordPermission2 != 0) {
                // Any vendor result other than -1 and 0 continues the flow. A result of 0 shows
                // the first permission dialog instead.
                listener.onCheckUYouPermission(true);
            } else {
                UyouPermissionDialog.getInstance().setOnCheckUYouPermissionListener(listener).show();
            }
        }catch (Exception e){
            e.printStackTrace();
            // Any exception in these checks still lets the dial continue with true.
            listener.onCheckUYouPermission(true);
        }
        
        // Runs on every call after the permission step, whether a dialog is open or the listener
        // has already run. Its own failures are swallowed and never reach the listener.
        try {
            AMapLocation location = LocationManager.getLocation();
            if (location != null){
                String province = location.getProvince();
                String city = location.getCity();
                if (StringUtils.isNotEmpty(province) && StringUtils.isNotEmpty(city)) {
                    // The first location seen is stored as "province-city", and later calls
                    // compare only the city part. For example, a stored "P-A" with a current city
                    // of "B" calls locationAlarm("P-A", "PB").
                    String initCity =  CommonDataRepo.getInitLocation();
                    if (StringUtils.isNotEmpty(initCity)) {
                        String[] citys = initCity.split("-");
                        // A stored value that splits into any other count of parts, such as one
                        // whose city contains "-", never raises an alarm and is never replaced.
                        if (citys.length == 2) {
                            if (!StringUtils.equals(citys[1], city)) {
                                locationAlarm(initCity, province + city);
                            }
                        }
                    }else {
                        // Only stored when both province and city are non-empty, so the first
                        // complete fix becomes the reference location.
                        CommonDataRepo.setInitLocation(province + "-" + city);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void locationAlarm(String initCity, String city) {
        // Holds the time of the last alarm sent and is compared with the current time below.
        long phoneAlarmTime = CommonDataRepo.getPhoneAlarmTime();
        long currentTimeMillis = System.currentTimeMillis();
        // 1000 * 60 * 60 * 3 is 10,800,000 ms, which fits in an int. The timestamp is saved before
        // the request, so a failed request still suppresses alarms for the next three hours.
        if (currentTimeMillis - phoneAlarmTime > 1000 * 60 * 60 * 3) {//3小时提醒一次
            CommonDataRepo.setPhoneAlarmTime(currentTimeMillis);
            RequestMap requestMap = RequestMap.getRequestMap();
            requestMap.put("initCity", initCity);
            requestMap.put("city", city);
            // The phone sent here is the device's SIM number from SimUtils, not the number being
            // dialled.
            requestMap.put("phone", SimUtils.getSimNumber());
            XLog.d("位置信息异常-------->" + initCity + "--->" + city);
            // All four observer callbacks are empty, so the server's response and any error are
            // dropped.
            AppService.Companion.locationAlarm(requestMap, new Observer<HttpResponse>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(HttpResponse httpResponse) {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    /**
     * Every call in this class passes true; the permission dialogs that receive the listener
     * report through their own code.
     */
    public interface OnCheckUYouPermissionListener {
        void onCheckUYouPermission(boolean check);
    }

    /**
     * Codes used in this class are 99 for a SIM authorization mismatch, where the customer holds
     * the line number. Codes 1 and 2 are for server-flagged numbers, 3 for a same-day task call,
     * and 0 just before dialling.
     */
    public interface OnQuerySIMPhoneListener {
        void onResultCallback(int code, Customer customer);
    }

}
