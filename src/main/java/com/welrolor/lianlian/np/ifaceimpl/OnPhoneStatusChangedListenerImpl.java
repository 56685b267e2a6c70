/*
 * Routes each call-phase callback to the floating-window service that matches the current call
 * type. Customer, clue and unknown calls each go to their own singleton service. Any other type,
 * including null, leaves the windows untouched. The dialing, incoming and connected phases show
 * the out-call view, while disconnecting shows the hung-up view.
 */
package com.welrolor.lianlian.np.ifaceimpl;

import com.welrolor.lianlian.np.MyApplication;
import com.welrolor.lianlian.np.constant.CallType;
import com.welrolor.lianlian.np.iface.OnPhoneStateChangedListener;
import com.welrolor.lianlian.np.service.ClueWindowService;
import com.welrolor.lianlian.np.service.CustomerWindowService;
import com.welrolor.lianlian.np.service.UnknownWindowService;

public class OnPhoneStatusChangedListenerImpl implements OnPhoneStateChangedListener {

    private static final String TAG = "OnPhoneStatusChadImpl";


    @Override
    public void onDialingListener() {
        // The type is read fresh from MyApplication on every callback, so a change between phases
        // is picked up.
        CallType callType = MyApplication.getCallType();
        if (callType == CallType.CUSTOMER) {
            CustomerWindowService.getInstance().initOutCallView();
        } else if (callType == CallType.CLUE) {
            ClueWindowService.getInstance().initOutCallView();
        } else if (callType == CallType.UNKNOWN) {
            UnknownWindowService.getInstance().initOutCallWindow();
        }
    }

    @Override
    public void onInComingListener() {
        CallType callType = MyApplication.getCallType();
        if (callType == CallType.CUSTOMER) {
            // Hiding before re-initialising means the incoming phase rebuilds the view; the other
            // phases call the init method without hiding first.
            CustomerWindowService.getInstance().hideWindow();
            CustomerWindowService.getInstance().initOutCallView();
        } else if (callType == CallType.CLUE) {
            ClueWindowService.getInstance().hideWindow();
            ClueWindowService.getInstance().initOutCallView();
        } else if (callType == CallType.UNKNOWN) {
            UnknownWindowService.getInstance().hideWindow();
            UnknownWindowService.getInstance().initOutCallWindow();
        }
    }

    @Override
    public void onConnectedListener() {
        CallType callType = MyApplication.getCallType();
        if (callType == CallType.CUSTOMER) {
            CustomerWindowService.getInstance().initOutCallView();
        } else if (callType == CallType.CLUE) {
            ClueWindowService.getInstance().initOutCallView();
        } else if (callType == CallType.UNKNOWN) {
            UnknownWindowService.getInstance().initOutCallWindow();
        }
    }

    @Override
    public void onDisConnectedListener() {
        // Uses the same type switch as the other phases, but targets the hung-up view or window
        // instead.
        CallType callType = MyApplication.getCallType();
        if (callType == CallType.CUSTOMER) {
            CustomerWindowService.getInstance().initHungUpView();
        } else if (callType == CallType.CLUE) {
            ClueWindowService.getInstance().initHungUpView();
        } else if (callType == CallType.UNKNOWN) {
            UnknownWindowService.getInstance().initHungUpWindow();
        }
    }
}
