/*
 * Fetches seat info, stores it whatever its status, and on status "1" reconciles the server's call
 * type with the locally stored one, sometimes starting SIP registration. For sim_sip, a local type
 * that is empty, x or sip triggers registerSip, and only an empty one is set to sip. For sim_x, an
 * empty or sip local type becomes x. Any other server type is copied locally as is, with SIP
 * registered first when it is sip.
 */
package com.welrolor.lianlian.np.http;

import android.util.Log;

import com.blankj.utilcode.util.StringUtils;
import com.welrolor.lianlian.np.base.MyHttpObserve;
import com.welrolor.lianlian.np.bean.SeatInfo;
import com.welrolor.lianlian.np.constant.CallTypeConfig;
import com.welrolor.lianlian.np.manager.SipManager;
import com.welrolor.lianlian.np.model.DialService;
import com.welrolor.lianlian.np.other.RequestMap;
import com.welrolor.lianlian.np.utils.LocalStorageUtils;

public class QuerySeatInfoHttp {

    private static final String TAG = "QuerySeatInfoHttp";

    public static void querySeatInfo() {
        DialService.Companion.querySeatInfo(RequestMap.getRequestMap(), new MyHttpObserve<SeatInfo>() {
            @Override
            public void onNext(SeatInfo seatInfo) {
                String status = seatInfo.getStatus();
                // This runs before the status check, so a response with a failed status still
                // overwrites the stored seat info.
                LocalStorageUtils.setSeatInfo(seatInfo);
                if (StringUtils.equals("1", status)) {
                    //请求成功
                    String callType = seatInfo.getCallType();//x,sip,sim,sim_sip,sim_x
                    Log.d(TAG, "querySeatInfo1: -------->" + callType);

                    if (StringUtils.equals(callType, CallTypeConfig.SIM_SIP.getType())) {
                        String localCallType = LocalStorageUtils.getLocalCallType();
                        Log.d(TAG, "querySeatInfo2: -------->" + localCallType);
                        // A local type of sim skips both registration and the save. For example,
                        // local "sim" with server "sim_sip" changes nothing, while local "sip"
                        // registers again and keeps "sip".
                        if (StringUtils.isEmpty(localCallType)
                                || StringUtils.equals(localCallType, CallTypeConfig.X.getType())
                                || StringUtils.equals(localCallType, CallTypeConfig.SIP.getType())) {
                            //尝试去注册sip
                            SipManager.getInstance().registerSip();
                            Log.d(TAG, "querySeatInfo3: -------->");

                            // Only a first-time, empty local type gets sip as its default. An
                            // existing x or sip choice is kept as it is.
                            if (StringUtils.isEmpty(localCallType)) {
                                //保存通话类型为sip
                                if (!StringUtils.equals(localCallType, CallTypeConfig.SIM.getType())) {
                                    Log.d(TAG, "querySeatInfo4: -------->");
                                    LocalStorageUtils.setLocalCallType(CallTypeConfig.SIP.getType());
                                }
                            }

                        }
                    } else if (StringUtils.equals(callType, CallTypeConfig.SIM_X.getType())) {
                        String localCallType = LocalStorageUtils.getLocalCallType();
                        Log.d(TAG, "querySeatInfo5: -------->" + localCallType);
                        // Under sim_x, a local "sip" is switched to "x", while a local "sim" or
                        // "x" stays unchanged.
                        if (StringUtils.isEmpty(localCallType) || StringUtils.equals(localCallType, CallTypeConfig.SIP.getType())) {
                            Log.d(TAG, "querySeatInfo6: -------->");
                            LocalStorageUtils.setLocalCallType(CallTypeConfig.X.getType());
                        }
                    } else {
                        Log.d(TAG, "querySeatInfo7: -------->"+callType);
                        if(StringUtils.equals(CallTypeConfig.SIP.getType(), callType)){
                            //尝试去注册sip
                            SipManager.getInstance().registerSip();
                        }

                        // The local type is overwritten without conditions, so the server's value,
                        // for example "sim", replaces whatever the user had stored.
                        LocalStorageUtils.setLocalCallType(callType);
                    }
                }
            }
        });
    }
}
