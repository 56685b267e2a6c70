/*
 * Keeps RemoteService running: every start of this service starts and binds RemoteService, and a
 * dropped binding triggers another start and bind. One ServiceConnection is reused for every bind
 * and is unbound when this service is destroyed. Binders handed out by onBind expose only this
 * class's name through the AIDL stub.
 */
package com.welrolor.lianlian.np.service;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.welrolor.lianlian.np.aidl.IServiceAidlInterface;

public class LocalService extends Service {


    private static final String TAG = "LocalService";

    /**
     * When connected, the connection only logs the peer's name; a RemoteException from that call
     * is printed and ignored.
     */
    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            IServiceAidlInterface aidl = IServiceAidlInterface.Stub.asInterface(service);
            try {
                String serviceName = aidl.getServiceName();
                Log.d(TAG, "connected with " + serviceName);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // On Android O and later, startForegroundService is used. Rebinding with the same
            // connection lets this handler fire again on the next drop.
            Log.d(TAG, "onServiceDisconnected: -------链接断开，重新启动 RemoteService");
            // 链接断开后重新启动并绑定
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(new Intent(LocalService.this, RemoteService.class));
            } else {
                startService(new Intent(LocalService.this, RemoteService.class));
            }
            bindService(new Intent(LocalService.this, RemoteService.class), connection, Context.BIND_IMPORTANT);
        }
    };

    /**
     * 服务销毁时解除绑定
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unbindService(connection);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "onStartCommand: -------->LocalService 启动");
        //启动RemoteService ，启动双进程守护
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(new Intent(this, RemoteService.class));
        } else {
            startService(new Intent(this, RemoteService.class));
        }
        bindService(new Intent(this, RemoteService.class), connection, Context.BIND_IMPORTANT);
        // START_STICKY asks the system to recreate the service after it is killed, which runs this
        // start-and-bind again.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new MyBinder();
    }

    private static class MyBinder extends IServiceAidlInterface.Stub {

        @Override
        public String getServiceName() throws RemoteException {
            // Reports this service's fully qualified class name to the bound peer.
            return LocalService.class.getName();
        }
    }
}
