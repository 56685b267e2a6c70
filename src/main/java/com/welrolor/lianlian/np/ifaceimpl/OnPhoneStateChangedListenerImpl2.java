package com.welrolor.lianlian.np.ifaceimpl;

import com.elvishew.xlog.XLog;
import com.welrolor.context.listener.OnPhoneStateChangedListener;
import com.welrolor.lianlian.np.manager.ServiceIntentManager;

public class OnPhoneStateChangedListenerImpl2 implements OnPhoneStateChangedListener {

    @Override
    public void onInComingListener() {

    }

    @Override
    public void onDialingListener() {

    }

    @Override
    public void onConnectedListener() {

    }

    /**
     * Only disconnection does any work here: after a call ends, the call and push services are
     * started again, each only while the app is in the foreground.
     */
    @Override
    public void onDisConnectedListener() {
        XLog.d("OnPhoneStateChangedListenerImpl2--------------->startPushCoreService()");
        ServiceIntentManager.startWHCoreService();
        ServiceIntentManager.startPushCoreService();
    }

}
