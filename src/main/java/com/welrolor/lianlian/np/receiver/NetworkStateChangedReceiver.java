/*
 * Turns connectivity-change broadcasts into NetWorkType values posted on the LiveDataBus channel
 * "network_changed", so observers of that channel learn about network changes without registering
 * their own receiver. One shared instance is handed out through getInstance.
 */
package com.welrolor.lianlian.np.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.elvishew.xlog.XLog;
import com.welrolor.context.LiveDataBus;
import com.welrolor.context.constant.NetWorkType;
import com.welrolor.utils.NetWorkUtils;

public class NetworkStateChangedReceiver extends BroadcastReceiver {

    private final static String TAG = "NetworkStateChangedReceiver";

    /**
     * Holder idiom: INSTANCE is created when getInstance first touches this nested class, once per
     * class loader.
     */
    private static class NetWorkStateChangedReceiverHolder{
        private static final NetworkStateChangedReceiver INSTANCE=new NetworkStateChangedReceiver();
    }

    public static NetworkStateChangedReceiver getInstance(){
        return NetWorkStateChangedReceiverHolder.INSTANCE;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action delivered to this receiver is ignored.
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())){
            NetWorkType netWorkType = NetWorkUtils.getNetworkType(context);
            XLog.d("当前网络连接状态-------->"+netWorkType.getDesc());
            LiveDataBus.get().with("network_changed", NetWorkType.class).postValue(netWorkType);
        }
    }
}
