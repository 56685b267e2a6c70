/*
 * Runs the checks that must pass before the app dials or texts a number over the device SIM,
 * through one shared instance. A call starts in batchCallPhoneBySim, which checks the stored line
 * numbers against their SIM authorization, then recording, call-log and storage permissions, and
 * then hands off to batchCallCheckRisk. That method asks the server about the number and then does
 * one of four things: reports to the caller's listener and queues an empty call record, asks the
 * user to confirm, or dials through call. checkUYouPermission also compares the device's current
 * city with the first one it stored, and reports a change at most once every three hours.
 */
package com.welrolor.lianlian.np.b.manager;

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
import com.welrolor.lianlian.np.b.view.dialog.BUyouPermissionDialog;
import com.welrolor.lianlian.np.b.view.dialog.BUyouPermissionDialog2;
import com.welrolor.lianlian.np.manager.base.BasePhoneManager;
import com.welrolor.lianlian.np.model.AppService;
import com.welrolor.lianlian.np.permission.RxPermissionUtils;
import com.welrolor.lianlian.np.repository.AppRepo;
import com.welrolor.lianlian.np.utils.SimUtils;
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

public class BSimPhoneManager extends BasePhoneManager {

    private static final String TAG = "SimPhoneManager";

    /**
     * Lazy holder: the JVM creates INSTANCE the first time get() touches this class, and class
     * initialization makes that creation happen exactly once, even across threads.
     */
    private static class SimPhoneManagerHolder {
        private static final BSimPhoneManager INSTANCE = new BSimPhoneManager();
    }

    public static BSimPhoneManager get(){
        return SimPhoneManagerHolder.INSTANCE;
    }

    /**
     * Sends an SMS only when the server's risk check for the number returns code 0; for any other
     * code nothing is sent and the caller gets no callback or message.
     */
    public void sendSmsBySim(String phone){
        ISimHttp.querySimRiskControlImpl(phone, (code, success, customer, errorMsg) -> {
                // Types 1 and 2 mark a number the server warns about; every other type comes as 0.
                if (code == 0) {
                    PhoneManager.sendSms(phone);
                }
        });
    }

    /**
     * Entry point for dialing one number. The listener gets 99 with the failing line number when a
     * SIM check fails. Later stages report through batchCallCheckRisk or show a toast, and a
     * failed recording check ends the flow silently.
     */
    public void batchCallPhoneBySim(String phone, int isTaskCall, OnQuerySIMPhoneListener listener){
        String phone1 = CommonDataRepo.getLine1Number();
        String phone2 = CommonDataRepo.getLine2Number();
        Map<String,Object> sim1 = AppRepo.getSIM1Auth();
        Map<String,Object> sim2 = AppRepo.getSIM2Auth();
        if(StringUtils.isNotEmpty(phone1)){
            Log.d(TAG, "batchCallPhoneBySim: ------>"+ GsonUtils.toJson(sim1));
            // Authorization fails when the map is empty, its status is "0", or its phone differs
            // from the stored number. For example, stored line "A" with auth phone "B" returns 99
            // before any permission check runs.
            if(MapUtils.isEmpty(sim1) || StringUtils.equals("0",(String) sim1.get("status")) || !StringUtils.equals(phone1, (String) sim1.get("phone"))){
                if(listener != null){
                    Customer customer = new Customer();
                    customer.setPhone(phone1);
                    listener.onResultCallback(99, customer);
                }
                return;
            }
        }

        if(StringUtils.isNotEmpty(phone2)){
            if(MapUtils.isEmpty(sim2) || StringUtils.equals("0",(String) sim2.get("status")) || !StringUtils.equals(phone2, (String) sim2.get("phone"))){
                if(listener != null){
                    Customer customer = new Customer();
                    customer.setPhone(phone2);
                    listener.onResultCallback(99, customer);
                }
                return;
            }
        }

        // This callback may run later from a dialog; a false status ends the flow here with no
        // toast and no listener call.
        checkUYouPermission(status -> {
            if(status){
                //判断通话记录权限
                com.welrolor.lianlian.np.permission.RxPermissionUtils.judgeHaveCallPermission(AppContext.getActivityContext(), new IObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean status) {
                        if (status) {
                            if(RxPermissionUtils.checkManageStoragePermission()){
                                // Low free space only produces a warning; the call still
                                // continues.
                                if (SDCardUtils.getFreeSpace() < 100) {
                                    ToastUtils.showMessage("手机存储空间不足，可能会影响通话录音");
                                }
                                batchCallCheckRisk(phone, isTaskCall, listener);
                            }else{
                                XLog.d("SimPhoneManager->没有存储管理权限");
                                // Without manage-storage permission the dialog is shown, and the
                                // risk check runs with the same arguments once the dialog's
                                // listener fires.
                                StoragePermissionDialog.getInstance().setOnStoragePermissionListener(status2 -> {
                                    batchCallCheckRisk(phone, isTaskCall, listener);
                                }).show();
                            }
                        } else {
                            // The listener is not called here, so a batch caller waiting on a
                            // result receives none.
                            ToastUtils.showMessage("未打开通话相关权限");
                        }
                    }
                });
            }
        });
    }

    /**
     * Posts the number to the server's SIM call check and maps the reply to an outcome. A loading
     * indicator is shown first and is dismissed as the first step of both the success and failure
     * callbacks. Being package-private, it lets code in this package run the risk check without
     * the SIM and permission checks done by batchCallPhoneBySim.
     */
    final void batchCallCheckRisk(String phone, int isTaskCall, OnQuerySIMPhoneListener listener) {
        RequestMap requestMap = RequestMap.getRequestMap();
        requestMap.put("phone", phone);
        ToastUtils.showLoading();
        Log.d(TAG, "batchCallCheckRisk: -------------->" + phone);
        SimService.getInstance().simCallPhone(requestMap, ISimRiskControlBean.class, new OnSimCallPhoneResultListener<ISimRiskControlBean>() {
            @Override
            public void onSucceed(ISimRiskControlBean bean) {
                ToastUtils.dismiss();
                Log.d(TAG, "batchCallCheckRisk: -------------->" + GsonUtils.toJson(bean));
                // An HTTP status other than "1" falls to the message-based branch below.
                if (StringUtils.equals("1", bean.getHttpStatus())) {
                    int type = bean.getType();
                    //type=0 正常呼叫
                    //type=3 是否继续呼叫
                    Log.d(TAG, "onSucceed: ------------>"+"0000000");
                    // With the same-day tip turned off, a repeat-call reply is treated as type 0.
                    // For example, type 3 with the flag false goes straight to call.
                    if (!CommonDataRepo.getShowTipForSameCall() && type == 3) {
                        type = 0;
                    }

                    // Types 1 and 2 never dial. The listener gets the server message on the bean's
                    // customer (or a new one), the customer list is told to refresh, and a
                    // zero-length call record is queued.
                    if (1 == type || 2 == type) {
                        if (listener != null) {
                            Customer customer = bean.getCustomer();
                            if (customer == null) {
                                customer = new Customer();
                            }
                            customer.setMsg(bean.getMsg());
                            listener.onResultCallback(type, customer);
                        }
                        //刷新主页
                        LiveDataBus.get().with("refresh_customer_list").postValue(null);
                        Log.d(TAG, "onSucceed: ------------>"+"111111");
                        //存入本地通话记录
                        SysRecording sysRecording = new SysRecording();
                        sysRecording.setId(System.currentTimeMillis());
                        sysRecording.setDuration(0);
                        sysRecording.setCallTime(System.currentTimeMillis());
                        sysRecording.setReleaseTime(System.currentTimeMillis());
                        sysRecording.setPhoneName("");
                        sysRecording.setPhoneNumber(phone);
                        sysRecording.setCaller(CommonDataRepo.getLineAutoNumber());
                        sysRecording.setCallType(2);
                        sysRecording.setCallResult(2);
                        sysRecording.setCallId(System.currentTimeMillis());
                        sysRecording.setUploadStatus(UploadStatus.WAIT_UPLOAD.getStatus());
                        sysRecording.setAbsolutePath("");
                        sysRecording.setFileName("");
                        sysRecording.setFileSize(0L);
                        UploadManager.getInstance().addRecording2Task(sysRecording);

                    } else if (3 == type) {
                        // Task calls (isTaskCall 1) skip the dialog and pass type 3 back to the
                        // listener; no call is placed here.
                        if (isTaskCall == 1) {
                            if (listener != null) {
                                Customer customer = bean.getCustomer();
                                if (customer == null) {
                                    customer = new Customer();
                                }
                                customer.setMsg(bean.getMsg());
                                listener.onResultCallback(type, customer);
                            }
                        } else {
                            //是否再次呼叫
                            IDialog.getInstance().setOnConfirmClickListener(() -> {
                                call(bean, phone, listener);
                            }).setMsg(phone + " 今日已联系过该号码，是否继续拨打？").show();
                        }

                    } else {
                        // Type 0, and any value not handled above, dials directly.
                        call(bean, phone, listener);
                    }

                } else {
                    // With an empty message nothing is shown; the loading indicator is already
                    // gone.
                    String msg = bean.getMsg();
                    if (StringUtils.isNotEmpty(msg)) {
                        // Messages mentioning a blacklist, risk or a premium number are handled
                        // like type 1. Here the listener gets a new customer holding only the
                        // message, not the bean's customer.
                        if (msg.contains("黑名单") || msg.contains("风险") || msg.contains("靓号")) {
                            if (listener != null) {
                                Customer customer = new Customer();
                                customer.setMsg(bean.getMsg());
                                listener.onResultCallback(1, customer);
                            }
                            LiveDataBus.get().with("refresh_customer_list").postValue(null);
                            Log.d(TAG, "onSucceed: ------------>"+"111111");
                            //存入本地通话记录
                            SysRecording sysRecording = new SysRecording();
                            sysRecording.setId(System.currentTimeMillis());
                            sysRecording.setDuration(0);
                            sysRecording.setCallTime(System.currentTimeMillis());
                            sysRecording.setReleaseTime(System.currentTimeMillis());
                            sysRecording.setPhoneName("");
                            sysRecording.setPhoneNumber(phone);
                            sysRecording.setCaller(CommonDataRepo.getLineAutoNumber());
                            sysRecording.setCallType(2);
                            sysRecording.setCallResult(2);
                            sysRecording.setCallId(System.currentTimeMillis());
                            sysRecording.setUploadStatus(UploadStatus.WAIT_UPLOAD.getStatus());
                            sysRecording.setAbsolutePath("");
                            sysRecording.setFileName("");
                            sysRecording.setFileSize(0L);
                            UploadManager.getInstance().addRecording2Task(sysRecording);
                        } else {
                            // Any other message is only shown as a toast.
                            ToastUtils.showMessage(bean.getMsg());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Throwable e) {
                // Failures only toast and log; the listener is not called.
                ToastUtils.dismiss();
                ToastUtils.showMessage("请求失败，请重试");
                XLog.e("ISimHttp->querySimRiskControlImpl，" + ExceptionUtils.getErrorInfo(e));
            }
        });
    }

    /**
     * Prepares and places the call. The customer (from the bean, or an empty one) gets its display
     * sex and a masked number built from the phone, owner type and owner id. It is cached under
     * the phone before the listener hears 0 and PhoneManager dials with the bean's call time.
     */
    private void call(ISimRiskControlBean bean, String phone, OnQuerySIMPhoneListener listener){
        Customer customer = bean.getCustomer();
        String callTime = bean.getCallTime();
        if (customer != null) {
            customer.setMSex(CustomerHelper.getCustomerSex(customer.getSex()));
        } else {
            customer = new Customer();
        }
        String hiddenPhone = CustomerHelper.hideNumber(phone, customer.getOwnerType(), customer.getOwnerId());
        SimPhoneCache.setCustomerBySim3(new PhoneBean(phone, "", hiddenPhone), customer);
        if (listener != null) {
            listener.onResultCallback(0, customer);
        }
        PhoneManager.callPhoneBySim(phone, callTime);
    }

    /**
     * Decides whether recording permission lets a call go ahead, and reports it to the listener
     * either at once or later from a dialog. Only four vendors get a specific check; other devices
     * keep -1. After that, whatever the outcome, it runs the location check below.
     */
    public void checkUYouPermission(OnCheckUYouPermissionListener listener){
        try {
            //检测录音权限
            int recordStatus = -1;
            if (SysRecordingUtils.isHUAWEI()) {
                recordStatus = com.welrolor.permission.RxPermissionUtils.checkHuaweiRecord2();
            } else if (SysRecordingUtils.isMIUI()) {
                recordStatus = com.welrolor.permission.RxPermissionUtils.checkXiaomiRecord2();
            } else if (SysRecordingUtils.isOPPO()) {
                recordStatus = com.welrolor.permission.RxPermissionUtils.checkOppoRecord2();
            }else if (SysRecordingUtils.isVIVO()) {
                recordStatus = com.welrolor.permission.RxPermissionUtils.checkViVoRecord2();
            }

            XLog.d("SimPhoneManager---hasSimRecordPermission---->" + recordStatus);
            // -1 means unknown, so the app's own recording permission flag decides. If that flag
            // is off, the second dialog is shown only while the remind flag is false; otherwise
            // the call proceeds.
            if (recordStatus == -1) {
                //-1 未知
                XLog.d("SimPhoneManager---hasSimRecordPermission2---->" + AppContext.getAppRecordingPermission());
                if (AppContext.getAppRecordingPermission()) {
                    listener.onCheckUYouPermission(true);
                }else{
                    if (!CommonDataRepo.getRemindFlag()) {
                        XLog.d("SimPhoneManager---hasSimRecordPermission3---->");
                        BUyouPermissionDialog2.getInstance().setOnCheckUYouPermissionListener(listener)
                                .show();
                    } else {
                        XLog.d("SimPhoneManager---hasSimRecordPermission4---->");
                        listener.onCheckUYouPermission(true);
                    }
                }
            } else if (recordStatus == 0) {
                //权限未打开
                BUyouPermissionDialog.getInstance().setOnCheckUYouPermissionListener(listener)
                        .show();
            }else{
                // Any status other than -1 or 0 counts as granted.
                listener.onCheckUYouPermission(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // An exception in the vendor check is treated as permission granted.
            listener.onCheckUYouPermission(true);
        }

        try {
            // The location check has its own try, so a failure here cannot change the permission
            // result already reported.
            AMapLocation location = LocationManager.getLocation();
            if (location != null) {
                //目前地址
                String province = location.getProvince();
                String city = location.getCity();
                if (StringUtils.isNotEmpty(province) && StringUtils.isNotEmpty(city)) {
                    //初始化地址
                    String initLocation = CommonDataRepo.getInitLocation();
                    if (StringUtils.isNotEmpty(initLocation)) {
                        String[] address = initLocation.split("-");
                        // Only the city is compared, and only when the stored value splits into
                        // exactly two parts, so a name containing "-" disables the alarm. For
                        // example, stored "Guangdong-Shenzhen" with current city Guangzhou sends
                        // initCity "Guangdong-Shenzhen" and city "GuangdongGuangzhou".
                        if (address.length == 2) {
                            if (!StringUtils.equals(address[1], city)) {
                                locationAlarm(initLocation, province + city);
                            }
                        }
                    } else {
                        CommonDataRepo.setInitLocation(province + "-" + city);
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void locationAlarm(String initCity, String city) {
        // Sends a location-change report at most once per three hours (3*60*60*1000 = 10,800,000
        // ms, which fits in an int). The timestamp is saved before the request, so a failed
        // request still suppresses reports for that window.
        long waitTime = CommonDataRepo.getPhoneAlarmTime();
        long nowTime = System.currentTimeMillis();
        if ((nowTime - waitTime) > 3 * 60 * 60 * 1000) {
            CommonDataRepo.setPhoneAlarmTime(nowTime);
            RequestMap requestMap = RequestMap.getRequestMap();
            requestMap.put("initCity", initCity);
            requestMap.put("city", city);
            requestMap.put("phone", SimUtils.getSimNumber());
            XLog.d("位置信息异常-------->" + initCity + "--->" + city);
            // All observer callbacks are empty, so the response and any error are ignored.
            AppService.Companion.locationAlarm(requestMap, new Observer<HttpResponse>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(HttpResponse response) {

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
     * Result codes: 99 for a failed SIM authorization, and 1 or 2 for server-flagged numbers (1
     * also for blacklist, risk or premium-number messages). The others are 3 for a repeat task
     * call and 0 just before dialing.
     */
    public interface OnQuerySIMPhoneListener {
        void onResultCallback(int type, Customer customer);
    }

    /**
     * true lets the call flow continue; false stops batchCallPhoneBySim without further feedback.
     */
    public interface OnCheckUYouPermissionListener {
        void onCheckUYouPermission(boolean status);
    }
}
