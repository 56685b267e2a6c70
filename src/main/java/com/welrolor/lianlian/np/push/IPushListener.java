/*
 * Turns each push event from the web link into an app action, chosen by push type: an unread-count
 * refresh, a log upload, a version update prompt, a queued placeholder call record for a risky
 * number, or a phone action. Any other push type is a phone action. onWebLinkListener drops it
 * when the SIP state is 1 through 5 (except for SIP incoming), waits for the call-permission
 * check, builds a VirtualNumber for small-number events and may ask for a same-day confirmation
 * before it hands off to call. call then routes by type, data type and call type to the SIM,
 * small-number, SIP or TYC managers and caches. Shared state lives in CommonDataRepo, AppRepo and
 * the static phone caches, not in this class.
 */
package com.welrolor.lianlian.np.push;

import android.app.Application;
import android.content.Intent;
import android.util.Log;

import com.elvishew.xlog.XLog;
import com.welrolor.context.AppContext;
import com.welrolor.context.LiveDataBus;
import com.welrolor.context.base.IObserver;
import com.welrolor.context.bean.BindInfo;
import com.welrolor.context.bean.Customer;
import com.welrolor.context.bean.SysRecording;
import com.welrolor.context.bean.VirtualNumber;
import com.welrolor.context.cache.AppCacheContext;
import com.welrolor.context.constant.DateTimePattern;
import com.welrolor.context.manager.PhoneManager;
import com.welrolor.context.view.dialog.IDialog;
import com.welrolor.ipush.bean.PushPhoneEvent2App;
import com.welrolor.ipush.listener.WebLinkListener;
import com.welrolor.lianlian.np.MainActivity;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.AppVersion;
import com.welrolor.lianlian.np.helper.LiveDataHelper;
import com.welrolor.lianlian.np.manager.INotificationManager;
import com.welrolor.lianlian.np.manager.SimPhoneManager;
import com.welrolor.lianlian.np.manager.SipPhoneManager;
import com.welrolor.lianlian.np.permission.RxPermissionUtils;
import com.welrolor.lianlian.np.repository.AppRepo;
import com.welrolor.lianlian.np.utils.AppLogUtils;
import com.welrolor.lianlian.np.utils.UpdateUtils;
import com.welrolor.lianlian.np.view.activity.setting.FeatureSettingActivity;
import com.welrolor.localcall.constant.UploadStatus;
import com.welrolor.localcall.manager.UploadManager;
import com.welrolor.mmkv.datastore.CommonDataRepo;
import com.welrolor.oss.AliYunManager;
import com.welrolor.phone.bean.PhoneBean;
import com.welrolor.phone.cache.SimPhoneCache;
import com.welrolor.phone.cache.TYCPhoneCache;
import com.welrolor.phone.cache.XPhoneCache;
import com.welrolor.phone.help.CustomerHelper;
import com.welrolor.sip.SipCacheApp;
import com.welrolor.utils.AppUtils;
import com.welrolor.utils.DateTimeUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.MapUtils;
import com.welrolor.utils.StringUtils;

import java.util.Map;

/**
 * Its only state is mApp, which call uses to build the notification intent for IM events.
 * Everything else is read from static repositories, caches and managers, so one instance can serve
 * many events.
 */
public class IPushListener implements WebLinkListener {
    private static final String TAG = "IPushListener";

    private final Application mApp;
    /**
     * These are the push type values matched against getPushType. LOG_NOTIFY and APPROVE_NOTIFY
     * share one branch, and any push type that matches none of the five falls through to the
     * phone-action branch.
     */
    public static final String LOG_NOTIFY = "LOG_NOTIFY";
    public static final String APPROVE_NOTIFY = "APPROVE_NOTIFY";
    public static final String UPLOAD_LOG = "UPLOAD_LOG";
    public static final String APP_VERSION = "APP_VERSION";
    public static final String CALL_RISK_PHONE = "CALL_RISK_PHONE";

    public IPushListener(Application app) {
        mApp = app;
    }

    /**
     * The push type is compared in a fixed order with StringUtils.equals, and the first match
     * wins. The final else is a catch-all, so a new push type that is not added here will be
     * treated as a phone call request.
     */
    @Override
    public void onWebLinkListener(PushPhoneEvent2App pushPhoneEvent2App) {
        // Log and approval notifications only bump the unread count under the "message" key. No
        // other field of the event is read.
        if (StringUtils.equals(LOG_NOTIFY, pushPhoneEvent2App.getPushType()) || StringUtils.equals(APPROVE_NOTIFY, pushPhoneEvent2App.getPushType())) {
            //通知显示未读消息
            LiveDataHelper.updateUnReadMessageCount("message");
        } else if (StringUtils.equals(UPLOAD_LOG, pushPhoneEvent2App.getPushType())) {
            // The pushed date goes unchanged to uploadLogInfo, together with a fixed system-upload
            // label and a null third argument.
            String date = pushPhoneEvent2App.getDate();
            // AliYunManager is initialised immediately before the upload call. Moving this below
            // uploadLogInfo would run the upload before that setup.
            AliYunManager.getInstance().initAliOSS();
            AppLogUtils.uploadLogInfo("系统自动上传", date, null);
        } else if (StringUtils.equals(APP_VERSION, pushPhoneEvent2App.getPushType())) {
            // The channel is read once, logged with the version fields and then used as the gate
            // below.
            String channel=pushPhoneEvent2App.getChannel();
            XLog.d(
                    "推送：" +
                            "versionName：" + pushPhoneEvent2App.getVersionName() + "\n" +
                            "channel：" + channel + "\n" +
                            "downloadUrl：" + pushPhoneEvent2App.getUrl() + "\n" +
                            "versionCode：" + pushPhoneEvent2App.getVersionCode() + "\n" +
                            "localVersionCode：" + AppUtils.getAppVersionCode() + "\n");

            // Only a channel equal to the literal "llwh" may lead to the update dialog. Any other
            // channel is logged and the method returns without comparing versions.
            if(!StringUtils.equals(channel,"llwh")){
                XLog.d("推送：版本更新，渠道不对");
                return;
            }
            int localVersionCode = AppUtils.getAppVersionCode();
            int versionCode = pushPhoneEvent2App.getVersionCode();
            // The event is serialised to JSON and parsed back as AppVersion.Version, so fields are
            // copied by matching JSON names. Any Version field the event does not carry keeps its
            // default.
            AppVersion.Version version=GsonUtils.fromJson(GsonUtils.toJson(pushPhoneEvent2App),AppVersion.Version.class);
            XLog.d("推送：版本更新开始："+ GsonUtils.toJson(version));
            // The dialog is shown only for a strictly newer build. For example, with local code
            // 120, a pushed 121 opens UpdateUtils.showUpdateDialog, while a pushed 120 or 119 only
            // logs "120----->120" or "119----->120".
            if (versionCode > localVersionCode){
                UpdateUtils.showUpdateDialog(version);
            }else {
                XLog.d("推送：版本更新失败："+versionCode+"----->"+localVersionCode);
            }
        } else if (StringUtils.equals(CALL_RISK_PHONE, pushPhoneEvent2App.getPushType())) {
            // No call is placed for a risky number. A zero-length SysRecording for the pushed
            // phone is built and queued with UploadManager.
            XLog.d("Web联动风险号码: ------------>"+ GsonUtils.toJson(pushPhoneEvent2App));
            String phone = pushPhoneEvent2App.getPhone();
            SysRecording sysRecording=new SysRecording();
            // Id, call time, release time and call id each read currentTimeMillis separately, and
            // none of them comes from the push. They can differ slightly from each other.
            sysRecording.setId(System.currentTimeMillis());
            //通话时间
            sysRecording.setDuration(0);
            //开始时间
            sysRecording.setCallTime(System.currentTimeMillis());
            //结束时间
            sysRecording.setReleaseTime(System.currentTimeMillis());
            // The empty name, empty path, empty file name and zero size describe a record with no
            // audio file attached.
            sysRecording.setPhoneName("");
            //客户号码
            sysRecording.setPhoneNumber(phone);
            //分配号码
            sysRecording.setCaller(CommonDataRepo.getLineAutoNumber());
            //外呼
            sysRecording.setCallType(2);
            //已接听
            sysRecording.setCallResult(2);
            //事件id
            sysRecording.setCallId(System.currentTimeMillis());
            //上传状态
            sysRecording.setUploadStatus(
                    UploadStatus.WAIT_UPLOAD.getStatus());

            sysRecording.setAbsolutePath("");
            sysRecording.setFileName("");
            sysRecording.setFileSize(0L);
            // The record is handed over only after every field, including the WAIT_UPLOAD status,
            // has been set.
            UploadManager.getInstance().addRecording2Task(sysRecording);

        }else {
            AppCacheContext.getPhoneState();
            // The SIP state is read once, before the permission check, and decides whether the
            // whole phone action is dropped.
            int sipState = AppCacheContext.getSipState();
            // A null value is posted on close_window_batch_hung_up before any check. Observers of
            // that key therefore react to every phone-action push, including pushes that are
            // dropped as busy just below.
            LiveDataBus.get().with("close_window_batch_hung_up")
                    .postValue(null);
            Log.d(TAG, "onWebLinkListener: -----------------1");
            // SIP incoming (callType 3, type 2) skips the busy check. Every other combination
            // returns when sipState is 1 to 5. For example, an outgoing SIM request during
            // sipState 3 is logged and dropped, while sipState 0 or 6 continues.
            if (pushPhoneEvent2App.getCallType() == 3 && pushPhoneEvent2App.getType() == 2) {
                //如果是sip呼入，就放过
            } else {
                Log.d(TAG, "onWebLinkListener: -----------------2");
                if (1 == sipState
                        ||  2 == sipState
                        ||  3 == sipState
                        ||  4 == sipState
                        ||  5 == sipState
                ) {
                    XLog.d("onWebLinkListener: 正在通话中1");
                    return;
                }
            }

            Log.d(TAG, "onWebLinkListener: -----------------3");
            // All the work below sits in onNext, so it runs only when judgeHaveCallPermission
            // emits for the current activity context taken from AppContext.
            RxPermissionUtils.judgeHaveCallPermission(
                    AppContext.getActivityContext(), new IObserver<Boolean>() {
                        @Override
                        public void onNext(Boolean aBoolean) {
                            Log.d(TAG, "onWebLinkListener: -----------------4");
                            int callType = pushPhoneEvent2App.getCallType();//1：主卡、2：小号、3：sip、4：TYC
                            int type = pushPhoneEvent2App.getType();//1：外呼、2：呼入、3：发短信、4：IM
                            String phone = pushPhoneEvent2App.getPhone();//联系人号码
                            String phoneArea = pushPhoneEvent2App.getPhoneArea();//联系人号码归属地
                            String cName = pushPhoneEvent2App.getCName();//联系人名称
                            String content = pushPhoneEvent2App.getContent();//联系人短信内容
                            int dataType = pushPhoneEvent2App.getDataType();//客户类型(1:客户,2:员工领取,3:无名客户)
                            String virtualNumber = pushPhoneEvent2App.getVirtualNumber();//虚拟号码
                            String callId = pushPhoneEvent2App.getCallId();//事件id
                            String callTime = pushPhoneEvent2App.getCallTime();//事件时间
                            String subType = pushPhoneEvent2App.getSubType();
                            String channelName = pushPhoneEvent2App.getChannelName();
                            // A new VirtualNumber is created for each event. It stays empty unless
                            // callType is 2, but it is passed to call in every case.
                            VirtualNumber entity = new VirtualNumber();
                            Log.d(TAG, "onWebLinkListener: -----------------5");

                            // For small-number events, the binding (channel name, X phone and its
                            // area, virtual number, contact area) and the call id go into entity.
                            // call later caches entity through XPhoneCache.setCustomerByX2.
                            if (callType == 2) {
                                BindInfo info = new BindInfo();
                                info.setChannelName(pushPhoneEvent2App.getChannelName());
                                info.setXPhone(pushPhoneEvent2App.getXPhone());
                                info.setXPhoneArea(pushPhoneEvent2App.getXPhoneArea());
                                info.setVirtualNumber(virtualNumber);
                                info.setPhoneArea(phoneArea);
                                entity.setCallId(callId);
                                entity.setBindInfo(info);
                            }

                            // Only primary-card events can raise the same-day prompt, and only
                            // when subType is "1" and the tip setting is on. In that case call
                            // runs only from the dialog's confirm listener.
                            if (callType == 1) {
                                //主卡外呼时判断是否当天拨打过该号码
                                boolean isOpen = CommonDataRepo.getShowTipForSameCall();
                                if (StringUtils.equals("1", subType) && isOpen) {//1：当天
                                    IDialog.getInstance()
                                            .setOnConfirmClickListener(() -> call(pushPhoneEvent2App,entity,channelName))
                                            .setMsg("今日已联系过该号码，是否继续拨打？")
                                            .show();
                                } else {
                                    call(pushPhoneEvent2App,entity,channelName);
                                }
                            } else {
                                // channelName is passed as call's sipNumber parameter. call reads
                                // it only for SIP incoming events, in both the customer and the
                                // unknown-contact branches.
                                call(pushPhoneEvent2App,entity,channelName);
                            }
                        }
                    });
        }
    }

    /**
     * Nests by type first (1 outgoing, 2 incoming, 3 SMS, 4 IM), then by dataType for types 1 and
     * 2, then by callType, then by type again in a switch. dataType 2, and any combination with no
     * matching case, do nothing beyond the caching and logging already reached.
     */
    private void call(PushPhoneEvent2App pushPhoneEvent2App, VirtualNumber entity,String sipNumber) {
        int callType = pushPhoneEvent2App.getCallType();//1：主卡、2：小号、3：sip、4：TYC
        int type = pushPhoneEvent2App.getType();//1：外呼、2：呼入、3：发短信、4：IM
        String phone = pushPhoneEvent2App.getPhone();//联系人号码
        String phoneArea = pushPhoneEvent2App.getPhoneArea();//联系人号码归属地
        String cName = pushPhoneEvent2App.getCName();//联系人名称
        String content = pushPhoneEvent2App.getContent();//联系人短信内容
        int dataType = pushPhoneEvent2App.getDataType();//客户类型(1:客户,2:员工领取,3:无名客户)
        String virtualNumber = pushPhoneEvent2App.getVirtualNumber();//虚拟号码
        String callId = pushPhoneEvent2App.getCallId();//事件id
        String callTime = pushPhoneEvent2App.getCallTime();//事件时间
        String subType = pushPhoneEvent2App.getSubType();
        // An empty callTime is replaced with the current time in the with-seconds pattern before
        // it is copied for the SIM dial lambdas.
        if(StringUtils.isEmpty(callTime)){
            callTime = DateTimeUtils.getCurrentTime(DateTimePattern.getDateTimeWithSecondFormat());
        }
        if (type == 1 || type == 2) {
            // For a known customer, getCustomer must return a Customer, because its owner type and
            // owner id are read straight away to build the masked display name.
            if (dataType == 1) {
                Customer customer = pushPhoneEvent2App.getCustomer();
                String name = CustomerHelper.hideNumber(
                        phone, customer.getOwnerType(), customer.getOwnerId());
                // The customer is cached under SIM slot 2 before the switch, so outgoing and
                // incoming primary-card events both leave it cached. Incoming only logs after
                // that.
                if (callType == 1) {
                    // 默认缓存卡2
                    SimPhoneCache.setCustomerBySim2(
                            new PhoneBean(phone, phoneArea, name, callId), customer
                    );
                    switch (type) {
                        case 1:
                            XLog.d("客户->主卡->外呼->phone：" + phone + "\tcallTime：" + callTime);
                            // The web task call id is stored with the phone, the current time and
                            // the task id before the permission check, so it is kept even if
                            // dialing stops at a later check.
                            SimPhoneCache.setWebTaskCallId(phone, System.currentTimeMillis(),pushPhoneEvent2App.getTaskId());
                            // callTime is reassigned above, so it is not effectively final. This
                            // copy is what lets the lambda below capture it.
                            String customerCallTime = callTime;
                            // The dial sequence runs only when the callback reports isGranted. It
                            // then requires an auto line, then checks each configured SIM line's
                            // authentication, and dials only if every check passes.
                            SimPhoneManager.get().checkUYouPermission(isGranted -> {
                                if (isGranted) {
                                    //判断选择通话卡是否有
                                    String auto = CommonDataRepo.getLineAutoNumber();
                                    // Without an auto-selected line, the dialog's confirm opens
                                    // FeatureSettingActivity and the dial is abandoned. Confirming
                                    // does not retry the call.
                                    if (StringUtils.isEmpty(auto)) {
                                        IDialog.getInstance()
                                                .setOnConfirmClickListener(() -> {
                                                    Intent intent = new Intent(
                                                            AppContext.getActivityContext(),
                                                            FeatureSettingActivity.class);
                                                    AppContext.getActivityContext().startActivity(intent);
                                                })
                                                .setMsg("请设置SIM卡号码，并使用设置的号码外呼")
                                                .show();
                                        return;
                                    }
                                    String line1Number= CommonDataRepo.getLine1Number();
                                    String line2Number=CommonDataRepo.getLine2Number();
                                    Map sim1 = AppRepo.getSIM1Auth();
                                    Map<String, Object> sim2 = AppRepo.getSIM2Auth();
                                    // A line is checked only when its number is set. It fails when
                                    // its auth map is empty, its status is "0", or its phone
                                    // differs from the line number. For example, line "A" with
                                    // {status "1", phone "A"} passes, while {status "0"} or phone
                                    // "B" shows the 去认证 dialog and returns.
                                    if (StringUtils.isNotEmpty(line1Number)) {
                                        Log.d(TAG, "batchCallPhoneBySim: ------>" + GsonUtils.toJson(sim1));
                                        if (MapUtils.isEmpty(sim1)
                                                || StringUtils.equals("0",
                                                        (String) sim1.get("status"))
                                                || !StringUtils.equals(line1Number,
                                                        (String) sim1.get("phone"))) {
                                            IDialog.getInstance()
                                                    .setMsg(
                                                            "您有未认证的号码\n" + line1Number)
                                                    .setConfirmText("去认证")
                                                    .setOnConfirmClickListener(() -> {
                                                        Intent intent = new Intent(
                                                                AppContext.getActivityContext(),
                                                                FeatureSettingActivity.class);
                                                        AppContext.getActivityContext()
                                                                .startActivity(intent);
                                                    })
                                                    .setShowCancelBtn(true).show();
                                            return;
                                        }
                                    }

                                    if (StringUtils.isNotEmpty(line2Number)) {
                                        if (MapUtils.isEmpty(sim2)
                                                || StringUtils.equals("0",
                                                        (String) sim2.get("status"))
                                                || !StringUtils.equals(line2Number,
                                                        (String) sim2.get("phone"))) {
                                            IDialog.getInstance()
                                                    .setMsg(
                                                            "您有未认证的号码\n" + line2Number)
                                                    .setConfirmText("去认证")
                                                    .setOnConfirmClickListener(() -> {
                                                        Intent intent = new Intent(
                                                                AppContext.getActivityContext(),
                                                                FeatureSettingActivity.class);
                                                        AppContext.getActivityContext()
                                                                .startActivity(intent);
                                                    })
                                                    .setShowCancelBtn(true).show();
                                            return;
                                        }
                                    }

                                    // Reached only when an auto line exists and every configured
                                    // line is authenticated. customerCallTime is the event time,
                                    // or the current time when the event had none.
                                    PhoneManager.callPhoneBySim(phone, customerCallTime);
                                }
                            });
                            break;
                        case 2:
                            XLog.d("客户->主卡->呼入");
                            break;
                    }
                } else if (callType == 2) {
                    // Small-number events cache entity, which carries the binding built in
                    // onWebLinkListener. Outgoing dials the virtual number, not the contact's
                    // phone.
                    XPhoneCache.setCustomerByX2(
                            new PhoneBean(phone, phoneArea, name, callId), customer, entity);
                    switch (type) {
                        case 1:
                            XLog.d("客户->小号->外呼->vNumber：" + virtualNumber);
                            PhoneManager.callPhoneByX(virtualNumber);
                            break;
                        case 2:
                            XLog.d("客户->小号->呼入");
                            break;
                    }
                } else if (callType == 3) {
                    switch (type) {
                        case 1:
                            XLog.d("客户->SIP->外呼->phone：" + phone);
                            // SIP outgoing caches nothing here. It hands the Customer object and
                            // the phone directly to SipPhoneManager.
                            SipPhoneManager.get().callCustomerBySip(customer,phone);
                            break;
                        case 2:
                            XLog.d("客户->SIP->呼入vNumber" + virtualNumber);
                            // For SIP incoming, the virtual number, the channel name received as
                            // sipNumber and the customer are stored first. The window refresh is
                            // triggered after that, so it comes after the new info is set.
                            SipCacheApp.setSipCallInNumberInfo(virtualNumber, sipNumber,customer);

                            //刷新页面
                            LiveDataHelper.refreshSipCallOutWindow();
                            break;
                    }
                } else if (callType == 4) {
                    // TYC events only cache the customer. Incoming logs, and outgoing has no case
                    // here, so no TYC call is started from this branch.
                    TYCPhoneCache.setCustomerByTYC2(
                            new PhoneBean(phone, phoneArea, name, callId), customer);
                    switch (type) {
                        case 2:
                            XLog.d("客户->双向呼->呼入");
                            break;
                    }
                }
            } else if (dataType == 2) {
                //不做处理
            } else if (dataType == 3) {
                if (callType == 1) {
                    // Unknown contacts have no Customer. hideNumber gets owner type 0 and owner id
                    // 0L, and an empty new Customer is cached in its place.
                    String numberNo = CustomerHelper.hideNumber(phone, 0, 0L);
                    // 默认缓存卡2
                    SimPhoneCache.setCustomerBySim2(
                            new PhoneBean(phone, phoneArea, numberNo, callId), new Customer());
                    // Only outgoing is handled for an unknown contact on the primary card. The
                    // permission, auto-line and authentication checks match the known-customer
                    // branch step for step.
                    switch (type) {
                        case 1:
                            XLog.d("陌生->主卡->外呼->phone：" + phone + "\tcallTime：" + callTime);
                            // The copy exists for the same lambda-capture reason as
                            // customerCallTime.
                            String unknownCallTime = callTime;
                            SimPhoneManager.get().checkUYouPermission(isGranted -> {
                                if (isGranted) {
                                    //判断选择通话卡是否有
                                    String auto = CommonDataRepo.getLineAutoNumber();
                                    if (StringUtils.isEmpty(auto)) {
                                        IDialog.getInstance()
                                                .setOnConfirmClickListener(() -> {
                                                    Intent intent = new Intent(
                                                            AppContext.getActivityContext(),
                                                            FeatureSettingActivity.class);
                                                    AppContext.getActivityContext().startActivity(intent);
                                                })
                                                .setMsg("请设置SIM卡号码，并使用设置的号码外呼")
                                                .show();
                                        return;
                                    }
                                    String line1Number= CommonDataRepo.getLine1Number();
                                    String line2Number=CommonDataRepo.getLine2Number();
                                    Map sim1 = AppRepo.getSIM1Auth();
                                    Map<String, Object> sim2 = AppRepo.getSIM2Auth();
                                    if (StringUtils.isNotEmpty(line1Number)) {
                                        Log.d(TAG, "batchCallPhoneBySim: ------>" + GsonUtils.toJson(sim1));
                                        if (MapUtils.isEmpty(sim1)
                                                || StringUtils.equals("0",
                                                (String) sim1.get("status"))
                                                || !StringUtils.equals(line1Number,
                                                (String) sim1.get("phone"))) {
                                            IDialog.getInstance()
                                                    .setMsg(
                                                            "您有未认证的号码\n" + line1Number)
                                                    .setConfirmText("去认证")
                                                    .setOnConfirmClickListener(() -> {
                                                        Intent intent = new Intent(
                                                                AppContext.getActivityContext(),
                                                                FeatureSettingActivity.class);
                                                        AppContext.getActivityContext()
                                                                .startActivity(intent);
                                                    })
                                                    .setShowCancelBtn(true).show();
                                            return;
                                        }
                                    }

                                    if (StringUtils.isNotEmpty(line2Number)) {
                                        if (MapUtils.isEmpty(sim2)
                                                || StringUtils.equals("0",
                                                (String) sim2.get("status"))
                                                || !StringUtils.equals(line2Number,
                                                (String) sim2.get("phone"))) {
                                            IDialog.getInstance()
                                                    .setMsg(
                                                            "您有未认证的号码\n" + line2Number)
                                                    .setConfirmText("去认证")
                                                    .setOnConfirmClickListener(() -> {
                                                        Intent intent = new Intent(
                                                                AppContext.getActivityContext(),
                                                                FeatureSettingActivity.class);
                                                        AppContext.getActivityContext()
                                                                .startActivity(intent);
                                                    })
                                                    .setShowCancelBtn(true).show();
                                            return;
                                        }
                                    }

                                    PhoneManager.callPhoneBySim(phone, unknownCallTime);
                                }
                            });
                            break;
                    }
                } else if (callType == 2) {
                    String numberNo = CustomerHelper.hideNumber(phone, 0, 0L);
                    // Unlike the known-customer call, this setCustomerByX2 overload receives an
                    // empty Customer and two extra empty strings alongside entity.
                    XPhoneCache.setCustomerByX2(
                            new PhoneBean(phone, phoneArea, numberNo, callId), new Customer(), entity, "", "");
                    switch (type) {
                        case 1:
                            XLog.d("陌生->小号->外呼->vNumber：" + virtualNumber);
                            PhoneManager.callPhoneByX(virtualNumber);
                            break;
                    }
                } else if (callType == 3) {
                    Log.d(TAG, "1111onNext: ------->");
                    switch (type) {
                        case 1:
                            XLog.d("陌生->SIP->外呼->phone：" + phone);
                            // Unknown SIP outgoing passes the contact area instead of a Customer.
                            SipPhoneManager.get().callUnknownBySip(phone, phoneArea);
                            break;
                        case 2:
                            XLog.d("陌生->SIP->呼入->phone：" + virtualNumber);
                            // Unknown SIP incoming stores a null customer, then triggers the same
                            // window refresh as the known-customer case.
                            SipCacheApp.setSipCallInNumberInfo(virtualNumber, sipNumber,null);
                            //刷新页面
                            LiveDataHelper.refreshSipCallOutWindow();
                            break;
                    }
                } else if (callType == 4) {
                    // TYC unknown contacts are cached with a masked name and an empty Customer.
                    // The outgoing case only logs.
                    String numberNo = CustomerHelper.hideNumber(phone, 0, 0L);
                    TYCPhoneCache.setCustomerByTYC2(
                            new PhoneBean(phone, phoneArea, numberNo, callId), new Customer());
                    switch (type) {
                        case 1:
                            XLog.d("陌生->主卡->外呼->phone：" + phone + "\tcallTime：" + callTime);
                            break;
                    }
                }
            }
        } else if (type == 3) {
            // SMS is sent only for primary-card and small-number events. dataType is not
            // consulted, and SIP or TYC SMS pushes do nothing.
            if (callType == 1 || callType == 2) {
                PhoneManager.sendSms(phone, content);
            }
        } else if (type == 4) {
            // IM pushes post a notification that opens MainActivity with flag "SmsPage". Its title
            // is cName, or the masked phone when cName is empty. The "record" unread count is
            // updated after it.
            Intent intent = new Intent(mApp, MainActivity.class);
            intent.putExtra("flag", "SmsPage");
            INotificationManager.showReceiveSmsNotification(intent,
                    StringUtils.isEmpty(cName) ? CustomerHelper.hideNumber(phone, 0, 0L)
                            : cName, content, R.mipmap.ic_launcher);
            //通知显示未读消息
            LiveDataHelper.updateUnReadMessageCount("record");
        }
    }
}
