/*
 * Acts as the in-call service the system binds to while calls exist, and attaches one shared
 * callback to each call it is given. The callback only logs each state change by name. No call is
 * answered, held or ended here.
 */
package com.welrolor.lianlian.np.service;

import android.telecom.Call;
import android.telecom.InCallService;
import android.util.Log;

public class PhoneCallService extends InCallService {

    /**
     * One Callback instance is shared by every call, so onStateChanged receives the Call to tell
     * calls apart; the code here ignores it and logs only the state.
     */
    Call.Callback callback = new Call.Callback() {
        @Override
        public void onStateChanged(Call call, int state) {
            super.onStateChanged(call, state);

            //判断通话底层硬件的状态
            switch (state) {
                case Call.STATE_NEW://新设置
                    Log.i("xd------", "STATE_NEW");
                    break;

                case Call.STATE_DIALING://拨号中
                    Log.i("xd------", "STATE_DIALING");
                    break;
                case Call.STATE_RINGING://响铃
                    Log.i("xd------", "STATE_RINGING");
                    break;
                case Call.STATE_HOLDING://保持
                    Log.i("xd------", "STATE_HOLDING");
                    break;
                case Call.STATE_ACTIVE://活动
                    Log.i("xd------", "STATE_ACTIVE");
                    break;
                case Call.STATE_DISCONNECTED://挂断
                    Log.i("xd------", "STATE_DISCONNECTED");
                    break;
                case Call.STATE_SELECT_PHONE_ACCOUNT://选择电话账号
                    Log.i("xd------", "STATE_SELECT_PHONE_ACCOUNT");
                    break;
                case Call.STATE_CONNECTING://连接中
                    Log.i("xd------", "STATE_CONNECTING");
                    break;
                case Call.STATE_DISCONNECTING://断开连接中
                    Log.i("xd------", "STATE_DISCONNECTING");
                    break;
                case Call.STATE_PULLING_CALL://拉取呼叫
                    Log.i("xd------", "STATE_PULLING_CALL");
                    // Any other state value matches no case and is not logged.
                    break;
            }
        }
    };

    public PhoneCallService() {

    }

    @Override
    public void onCreate() {
        super.onCreate();
    }


    @Override
    public void onCallAdded(Call call) {
        super.onCallAdded(call);
        // Without this registration, no state change of this call would reach the callback.
        call.registerCallback(callback);
    }

    @Override
    public void onCallRemoved(Call call) {
        super.onCallRemoved(call);

    }
}
