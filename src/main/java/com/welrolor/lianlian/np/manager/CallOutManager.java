/*
 * Decides how an outgoing call is placed once a contact is chosen. The Fragment and
 * FragmentActivity requestCallOut overloads first ask for overlay and call permissions; every
 * overload then goes through queryXPhone, which refuses while a phone or SIP call is active, drops
 * repeat requests within two seconds, and checks the number and the stored call type. By type it
 * starts a SIP call, dials through the SIM, or asks the server for a virtual number and hands it
 * to OnQueryXPhoneListener. For SIP and SIM the chosen Customer, Clue or CallUnknown is stored on
 * MyApplication first.
 */
package com.welrolor.lianlian.np.manager;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.apkfuns.logutils.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.welrolor.lianlian.np.MyApplication;
import com.welrolor.lianlian.np.base.MyHttpObserve;
import com.welrolor.lianlian.np.base.MyObserve3;
import com.welrolor.lianlian.np.bean.CallClue;
import com.welrolor.lianlian.np.bean.CallCustomer;
import com.welrolor.lianlian.np.bean.CallUnknown;
import com.welrolor.lianlian.np.bean.Clue;
import com.welrolor.lianlian.np.bean.Customer;
import com.welrolor.lianlian.np.bean.SeatInfo;
import com.welrolor.lianlian.np.bean.VirtualNumber;
import com.welrolor.lianlian.np.constant.CallTypeConfig;
import com.welrolor.lianlian.np.constant.PhoneState;
import com.welrolor.lianlian.np.constant.SipStatus;
import com.welrolor.lianlian.np.model.DialService;
import com.welrolor.lianlian.np.other.RequestMap;
import com.welrolor.lianlian.np.utils.AppUtils;
import com.welrolor.lianlian.np.utils.LocalStorageUtils;
import com.welrolor.lianlian.np.utils.RxPermissionUtils;
import com.welrolor.lianlian.np.utils.ToastUtils;

public class CallOutManager {

    private static final String TAG = "CallOutManager";

    private static CallOutManager instance;
    /**
     * Time in ms of the last request that got past the call-state checks; drives the two-second
     * guard.
     */
    private long time;

    public static CallOutManager getInstance() {
        if (instance == null) {
            synchronized (CallOutManager.class) {
                if (instance == null) {
                    instance = new CallOutManager();
                }
            }
        }
        return instance;
    }

    /**
     * Called only when the server reply has status "1" and bind info is present.
     */
    public interface OnQueryXPhoneListener {
        void onQueryXPhoneListener(VirtualNumber virtualNumber);
    }


    /**
     * Skips the permission prompts and passes no activity, so a session-expired reply cannot start
     * the expired-session flow.
     */
    public <T> void requestCallOut(T selectCallObj, RequestMap requestMap, OnQueryXPhoneListener listener) {
        queryXPhone(selectCallObj, null, requestMap, listener);
    }

    public <T> void requestCallOut(final T selectCallObj, final Fragment fragment, final RequestMap requestMap, final OnQueryXPhoneListener listener) {
        // Overlay permission is requested first; its callback then asks for the call permission
        // without checking the overlay result, and only a granted call permission leads on to
        // queryXPhone.
        RxPermissionUtils.requestOverLayPermission(fragment.getActivity(),
                aBoolean1 -> RxPermissionUtils.with(fragment)
                        .requestCallPermission(new MyObserve3<Boolean>() {

                            @Override
                            public void onNext(Boolean mGranted) {
                                if (mGranted) {
                                    queryXPhone(selectCallObj, fragment.getActivity(), requestMap, listener);
                                } else {
                                    ToastUtils.showMessage("用户拒绝授予权限");
                                }
                            }
                        })
        );
    }

    /**
     * Same flow as the Fragment overload, with the activity used for both prompts.
     */
    public <T> void requestCallOut(final T selectCallObj, final FragmentActivity activity, final RequestMap requestMap, final OnQueryXPhoneListener listener) {
        RxPermissionUtils.requestOverLayPermission(activity,
                aBoolean1 -> RxPermissionUtils.with(activity)
                        .requestCallPermission(new MyObserve3<Boolean>() {
                            @Override
                            public void onNext(Boolean mGranted) {
                                if (mGranted) {
                                    queryXPhone(selectCallObj, activity, requestMap, listener);
                                } else {
                                    ToastUtils.showMessage("用户拒绝授予权限");
                                }
                            }
                        }));
    }

    /**
     * Checks run in order: phone state, SIP status, the two-second guard, empty number, missing
     * call type; the first that fails ends the request, most of them with a toast.
     */
    final <T> void queryXPhone(T selectCallObj, final FragmentActivity activity, final RequestMap requestMap, final OnQueryXPhoneListener listener) {
        PhoneState currPhonestate = MyApplication.getPhoneState();
        SipStatus currSipStatus = MyApplication.getSipStatus();
        //通话状态拦截
        if (PhoneState.DIALING == currPhonestate
                || PhoneState.CONNECTED == currPhonestate
                || PhoneState.INCOMING == currPhonestate) {
            ToastUtils.showMessage("正在通话中");
            LogUtils.d("mPushListener: -------->正在通话中");
            return;
        }
        // Any of these five SIP statuses counts as an active call.
        if (currSipStatus == SipStatus.SIP_STATUS_1
                || currSipStatus == SipStatus.SIP_STATUS_2
                || currSipStatus == SipStatus.SIP_STATUS_3
                || currSipStatus == SipStatus.SIP_STATUS_4
                || currSipStatus == SipStatus.SIP_STATUS_5) {
            ToastUtils.showMessage("正在通话中");
            LogUtils.d("mPushListener: -------->SIP正在通话中");
            return;
        }

        // The time is stored before the number and call-type checks, so a rejected attempt also
        // starts the window. Example: accepted at 10000 ms, a tap at 11500 returns silently, one
        // at 12000 passes because 2000 is not below 2000.
        long currTime = System.currentTimeMillis();
        if (currTime - time < 2000) {
            return;
        }
        time = currTime;


        //类型（"1"为发送短信）
        Object type = requestMap.get("type");
        //呼叫号码
        String cPhone = (String) requestMap.get("phone");
        // A missing phone entry becomes empty and is rejected just below.
        if (cPhone == null) {
            cPhone = "";
        }
        if (StringUtils.isEmpty(cPhone)) {
            ToastUtils.showMessage("号码不能为空");
            return;
        }

        //查询座席呼叫类型
        String cType = LocalStorageUtils.getLocalCallType();

        Log.d(TAG, "queryXPhoneIntercept: -------->" + cType);

        // With no stored call type, only the seat message is shown, if seat info exists.
        if (org.apache.commons.lang3.StringUtils.isEmpty(cType)) {
            SeatInfo seatInfo = LocalStorageUtils.getSeatInfo();
            if (seatInfo != null) {
                ToastUtils.showMessage(seatInfo.getMsg());
            }
            return;
        }
        // Only the SIP and SIM paths store the selected object on MyApplication; the X path does
        // not. A call type matching none of the three branches below does nothing further.
        if (StringUtils.equals(CallTypeConfig.SIP.getType(), cType)
                || StringUtils.equals(CallTypeConfig.SIM.getType(), cType)) {
            if (selectCallObj != null) {
                if (selectCallObj instanceof Customer) {
                    Customer curr = (Customer) selectCallObj;
                    CallCustomer callCustomer = new CallCustomer();
                    callCustomer.setCustomer(curr);
                    callCustomer.setCPhone(cPhone);
                    MyApplication.setCallCustomer(callCustomer);
                } else if (selectCallObj instanceof Clue) {
                    Clue clue = (Clue) selectCallObj;
                    CallClue callClue = new CallClue();
                    callClue.setClue(clue);
                    callClue.setCPhone(cPhone);
                    MyApplication.setCallClue(callClue);
                } else if (selectCallObj instanceof CallUnknown) {
                    CallUnknown curr = (CallUnknown) selectCallObj;
                    MyApplication.setCallUnknown(curr);
                }
            }
        }

        //SIP外呼
        if (StringUtils.equals(CallTypeConfig.SIP.getType(), cType)) {
            // type "1" asks for an SMS, which the SIP path refuses.
            if (type != null && StringUtils.equals("1", String.valueOf(type))) {
                ToastUtils.showMessage("暂不支持SIP发送短信");
                return;
            }

            // Loading stays up once makeCall starts; both failure branches dismiss it themselves.
            ToastUtils.showLoading();
            //SIP
            SeatInfo seatInfo = LocalStorageUtils.getSeatInfo();
            if (seatInfo != null) {
                // Seat status "1" permits a SIP call; any other status shows the seat's message.
                if (StringUtils.equals("1", seatInfo.getStatus())) {
                    //sip
                    Log.d(TAG, "queryCallType: ------>cPhone:" + cPhone);
                    SipManager.getInstance().makeCall(cPhone);
                } else {
                    ToastUtils.dismiss();
                    ToastUtils.showMessage(seatInfo.getMsg());
                }
            } else {
                ToastUtils.dismiss();
                ToastUtils.showMessage("查询坐席信息失败");
            }

        } else if (StringUtils.equals(cType, CallTypeConfig.X.getType())) {
            //即时通呼叫
            queryXPhone(activity, requestMap, listener);
        } else if (StringUtils.equals(cType, CallTypeConfig.SIM.getType())) {
            //SIM卡外呼
            CallManager.callOut(cPhone);
        }
    }

    /**
     * Asks the server for a virtual number. Status "1" passes the reply on only when bind info and
     * a listener are present, and otherwise ends silently; "2" means the session expired; any
     * other status shows the server message. Both error branches call
     * MyApplication.clearOutCallData.
     */
    private void queryXPhone(final FragmentActivity activity, RequestMap requestMap, final OnQueryXPhoneListener listener) {
        ToastUtils.showLoading();
        DialService.Companion.callPhone(requestMap, new MyHttpObserve<VirtualNumber>() {
            @Override
            public void onNext(VirtualNumber virtualNumber) {
                ToastUtils.dismiss();
                String status = virtualNumber.getStatus();
                if ("1".equals(status)) {
                    if (virtualNumber.getBindInfo() != null) {
                        if (listener != null) {
                            listener.onQueryXPhoneListener(virtualNumber);
                        }
                    }
                } else if ("2".equals(status)) {
                    //会话过期
                    MyApplication.clearOutCallData();

                    // activity is null when the request came through the overload that skips
                    // permissions.
                    if (activity != null) {
                        AppUtils.sessionExpired(activity);
                    }
                } else {
                    ToastUtils.showMessage(virtualNumber.getMsg());
                    MyApplication.clearOutCallData();
                }
            }
        });
    }
}
