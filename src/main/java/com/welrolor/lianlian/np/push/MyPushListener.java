/*
 * Registers the app's handler for business pushes arriving through JPushManager. The handler first
 * drops pushes while a phone call or SIP session is busy. Call pushes are then resolved into a
 * clue, customer or unknown-caller record and stored on MyApplication before the call is started.
 * SMS pushes send a message through CallManager. Incoming-SMS pushes post a notification that
 * opens the SMS page and raise the stored unread count, which is pushed to the navigation bar and
 * to EventBus subscribers.
 */
package com.welrolor.lianlian.np.push;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.apkfuns.logutils.LogUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.welrolor.lianlian.np.MainActivity;
import com.welrolor.lianlian.np.MyApplication;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.BindInfo;
import com.welrolor.lianlian.np.bean.CallClue;
import com.welrolor.lianlian.np.bean.CallCustomer;
import com.welrolor.lianlian.np.bean.CallUnknown;
import com.welrolor.lianlian.np.bean.Clue;
import com.welrolor.lianlian.np.bean.Customer;
import com.welrolor.lianlian.np.bean.EventMessage;
import com.welrolor.lianlian.np.bean.PushBody;
import com.welrolor.lianlian.np.constant.CallTypeConfig;
import com.welrolor.lianlian.np.constant.PhoneState;
import com.welrolor.lianlian.np.constant.SipStatus;
import com.welrolor.lianlian.np.manager.CallManager;
import com.welrolor.lianlian.np.manager.CallOutManager;
import com.welrolor.lianlian.np.manager.CusConfigManager;
import com.welrolor.lianlian.np.other.RequestMap;
import com.welrolor.lianlian.np.utils.LocalStorageUtils;
import com.welrolor.lianlian.np.view.fragment.clue.common.ClueCommon;
import com.welrolor.lianlian.np.view.fragment.customer.common.CustomerCommon;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateFormatUtils;
import org.greenrobot.eventbus.EventBus;

public class MyPushListener {

    private static final String TAG = "MyPushListener";

    public static long lastPushTime;

    public static final String CALL = "CALL";
    public static final String CALL_APP = "CALL_APP";
    public static final String CALL_IN = "CALL_IN";
    public static final String SMS = "SMS";
    public static final String SMS_IN = "SMS_IN";

    public static void mPushListener(Application application) {
        // Replaces any listener registered earlier, since JPushManager holds just one.
        JPushManager.setOnPushReceiverListener(body -> {

            PhoneState phoneState = MyApplication.getPhoneState();
            SipStatus sipStatus = MyApplication.getSipStatus();

            Log.d(TAG, "mPushListener: ----------->" + GsonUtils.toJson(body));

            // Any active, dialing or ringing phone call makes the handler drop the push entirely.
            // This check runs before the null check on body.
            if (PhoneState.DIALING == phoneState || PhoneState.CONNECTED == phoneState || PhoneState.INCOMING == phoneState) {
                com.apkfuns.logutils.LogUtils.d("mPushListener: -------->正在通话中");
                return;
            }

            // The same drop applies to any of five SIP status values.
            if (sipStatus == SipStatus.SIP_STATUS_1 || sipStatus == SipStatus.SIP_STATUS_2 || sipStatus == SipStatus.SIP_STATUS_3 || sipStatus == SipStatus.SIP_STATUS_4 || sipStatus == SipStatus.SIP_STATUS_5) {
                Log.d(TAG, "mPushListener: --------<SIP正在通话中");
                return;
            }

            // 推送时间超过30秒时记录日志
            long now = System.currentTimeMillis();
            if (body == null) {
                return;
            }
            long pushTime = body.getTime();
            // The age is only logged. For example, a push time of 1,000 ms with now at 32,000 ms
            // gives 31,000 > 30,000, which logs a message, but processing still continues below.
            if (now - pushTime > 1000 * 30) {
                Log.d(TAG, "mPushListener: -------超过30秒，忽略");
            }

            String type = body.getType();
            String xPhone = "";
            // The virtual number is read whenever bind info exists, whatever the local call type.
            // getCustomerByPushBody, by contrast, keeps it only for the X call type.
            if (body.getData() != null && body.getData().getBindInfo() != null) {
                xPhone = body.getData().getBindInfo().getVirtualNumber();
            }

            // For all three call types, the call record is stored on MyApplication first, so it is
            // in place before any call starts. CALL_IN stops after that step.
            if (StringUtils.equals(CALL, type) || StringUtils.equals(CALL_IN, type) || StringUtils.equals(CALL_APP, type)) {

                // 匹配对应功能结构体
                getCustomerByPushBody(body);

                if (StringUtils.equals(CALL, type) || StringUtils.equals(CALL_APP, type)) {
                    if (body.getData() == null) {
                        return;
                    }
                    // CALL and CALL_APP both report the call ID through CallManager.callBack
                    // before dialing.
                    CallManager.callBack(body.getData().getCallId());

                    // 呼出电话
                    if (StringUtils.equals(CALL_APP, type)) {
                        // 移动APP外呼
                        String customerPhone = body.getData().getPhone();
                        if (StringUtils.isNotEmpty(customerPhone)) {
                            String callType = LocalStorageUtils.getLocalCallType();
                            RequestMap requestMap = RequestMap.getRequestMap();
                            requestMap.put("phone", customerPhone);
                            // For CALL_APP, the customer phone is sent to the call-out request.
                            // Only when the stored call type equals the X type does the result
                            // callback dial the returned bind info's XPhone. For other types, null
                            // is passed as the callback.
                            CallOutManager.getInstance().requestCallOut(null, requestMap, StringUtils.equals(callType, CallTypeConfig.X.getType()) ? number -> CallManager.callOut(number.getBindInfo().getXPhone()) : null);
                        }
                    } else {
                        // CALL dials the virtual number taken from the push, which may be "" when
                        // there is no bind info.
                        CallManager.callOut(xPhone);
                    }
                }

            } else if (StringUtils.equals(SMS, type)) {
                if (body.getData() == null) {
                    return;
                }
                // The SMS goes through the virtual number with the text taken from the push data.
                CallManager.sendSms(xPhone, body.getData().getContent());
            } else if (StringUtils.equals(SMS_IN, type)) {

                PushBody.DataBean data = body.getData();
                if (data == null) {
                    return;
                }

                Intent intent = new Intent(application, MainActivity.class);
                intent.putExtra("flag", "SmsPage");
                // Tapping the notification opens MainActivity with flag "SmsPage".
                // FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent.
                PendingIntent resultPendingIntent = PendingIntent.getActivity(application, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                NotificationManager notificationManager = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
                // On Android O and later a notification needs a channel. Channel "0" is created
                // here and used by the builder below.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel mChannel = new NotificationChannel("0", "短信通知", NotificationManager.IMPORTANCE_HIGH);
                    notificationManager.createNotificationChannel(mChannel);
                }
                String customerName = data.getCustomerName();
                // The customer name is the title. If the name is empty, the phone number is passed
                // through CusConfigManager.hideNumber and used instead.
                String businessTitle = customerName;
                if (StringUtils.isEmpty(customerName)) {
                    businessTitle = CusConfigManager.hideNumber(data.getPhone(), 0, 0L);
                }
                NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(application, "0").setContentTitle(businessTitle).setContentIntent(resultPendingIntent).setDefaults(Notification.DEFAULT_ALL).setWhen(System.currentTimeMillis()).setSmallIcon(R.mipmap.ic_launcher)
                        .setPriority(Notification.PRIORITY_HIGH).setStyle(new NotificationCompat.BigTextStyle().bigText(data.getContent())).setAutoCancel(true);

                // 通知ID，随机生成
                int id = (int) (Math.random() * 1000);
                // The ID comes from Math.random() * 1000 truncated, so it lies between 0 and 999.
                // Posting with an ID already on screen replaces that notification.
                notificationManager.notify(id, mBuilder.build());

                MainActivity mainActivity = MainActivity.getInstance();
                // The badge is set to the stored count + 1 before that same increment is saved.
                // The navigation bar, the store and the EventBus post therefore all see the same
                // new value.
                mainActivity.getNavigationBar().setMsgPointCount(1, LocalStorageUtils.getUnReadSmsCount() + 1);

                LocalStorageUtils.setUnReadSmsCount(LocalStorageUtils.getUnReadSmsCount() + 1);
                // 通知刷新未读短信数
                EventBus.getDefault().post(new EventMessage("updateCount", LocalStorageUtils.getUnReadSmsCount()));
            }

        });
    }

    /**
     * 根据推送数据，组合对应的类型（销售客户，线索，未知）
     *
     * @param body 推送数据结构内容
     */
    private static void getCustomerByPushBody(PushBody body) {

        // Without push data no record is built, and the MyApplication call records stay as they
        // were.
        PushBody.DataBean data = body.getData();
        if (data == null) {
            return;
        }
        String type = body.getType();

        String xPhone = "";
        String xPhoneArea = "";
        String phoneArea = "";
        String channelName = "";
        BindInfo bindInfo = data.getBindInfo();
        // The virtual number and its area are kept only when the stored call type equals the X
        // type. The phone area and channel name are copied whenever bind info is present.
        if (bindInfo != null) {
            String localCallType = LocalStorageUtils.getLocalCallType();
            if (StringUtils.equals(localCallType, CallTypeConfig.X.getType())) {
                xPhone = data.getBindInfo().getVirtualNumber();
                xPhoneArea = data.getBindInfo().getXPhoneArea();
            }
            phoneArea = data.getBindInfo().getPhoneArea();
            channelName = data.getBindInfo().getChannelName();
        }
        // 客户号
        String cPhone = "";
        // The customer number depends on direction. For CALL_IN it is the first caller in the bind
        // info, or "" when the list is missing or empty. For the other types it is the phone in
        // the push data.
        if (StringUtils.equals(CALL_IN, type)) {
            // 呼入时取第一个主叫号码为客户号
            List<String> caller = bindInfo != null ? bindInfo.getCaller() : null;
            if (caller != null && caller.size() != 0) {
                cPhone = caller.get(0);
            }
        } else {
            // 主动呼出时，推送为客户号
            cPhone = data.getPhone();
        }
        String callId = data.getCallId();

        // 判断是否为线索
        String isClue = data.getIsClue();
        // An isClue of exactly "1" makes the record a clue. A clue flag with no clue object
        // returns without storing anything.
        if (StringUtils.equals("1", isClue)) {
            // 线索
            PushBody.DataBean.ClueBean clue = data.getClues();
            if (clue == null) {
                return;
            }
            // The push clue is copied to a Clue by serializing it to JSON and parsing it back. It
            // is then converted with the stored customer config before being stored.
            Clue clueCls = GsonUtils.fromJson(GsonUtils.toJson(clue), Clue.class);
            String customerConfig = LocalStorageUtils.getCustomerConfig();
            Clue clueCls1 = ClueCommon.convertClue(customerConfig, clueCls);
            CallClue callClue = new CallClue();
            callClue.setClue(clueCls1);
            callClue.setCPhone(cPhone);
            callClue.setCallId(callId);
            callClue.setXPhone(xPhone);
            callClue.setPhoneArea(phoneArea);
            callClue.setXPhoneArea(xPhoneArea);
            callClue.setChannelName(channelName);

            MyApplication.setCallClue(callClue);
        } else {
            // 客户
            PushBody.DataBean.CustomersBean customer = data.getCustomers();
            // A customers object with a non-empty customerId gives a sales customer record.
            // Anything else falls through to an unknown caller.
            if (customer != null && StringUtils.isNotEmpty(customer.getCustomerId())) {
                // 销售客户
                String nextContactTime = customer.getNextContactTime();
                try {
                    // The next contact time is parsed with TimeUtils' default pattern and
                    // rewritten as yyyy-MM-dd before the copy. If parsing throws, the exception is
                    // printed and the original string is kept.
                    if (StringUtils.isNotEmpty(nextContactTime)) {
                        Date date = TimeUtils.string2Date(nextContactTime);
                        String format = DateFormatUtils.format(date, "yyyy-MM-dd");
                        customer.setNextContactTime(format);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Customer customerCls = GsonUtils.fromJson(GsonUtils.toJson(customer), Customer.class);
                String customerConfig = LocalStorageUtils.getCustomerConfig();
                Customer customerCls1 = CustomerCommon.convertCustomer(customerConfig, customerCls);
                CallCustomer callCustomer = new CallCustomer();
                callCustomer.setCustomer(customerCls1);
                callCustomer.setCPhone(cPhone);
                callCustomer.setCallId(callId);
                callCustomer.setXPhone(xPhone);
                callCustomer.setPhoneArea(phoneArea);
                callCustomer.setXPhoneArea(xPhoneArea);
                callCustomer.setChannelName(channelName);

                Log.d(TAG, "mPushListener: ------>" + GsonUtils.toJson(callCustomer));

                MyApplication.setCallCustomer(callCustomer);
            } else {
                // 未知
                CallUnknown callUnknown = new CallUnknown();
                // An unknown caller keeps only the phone, call and bind details, with no customer
                // data.
                callUnknown.setCPhone(cPhone);
                callUnknown.setCallId(data.getCallId());
                callUnknown.setXPhone(xPhone);
                callUnknown.setPhoneArea(phoneArea);
                callUnknown.setXPhoneArea(xPhoneArea);
                callUnknown.setChannelName(channelName);

                MyApplication.setCallUnknown(callUnknown);
            }
        }
    }

}
