/*
 * Keeps a two-way link with LocalService: when started it binds to LocalService with
 * BIND_IMPORTANT, and whenever that link drops it starts LocalService again and rebinds. Clients
 * that bind to it get a binder whose only call returns this class's fully qualified name.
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

public class RemoteService extends Service {

    private static final String TAG = "RemoteService";

    /**
     * One connection object is reused by onStartCommand, the disconnect handler and onDestroy, so
     * the unbind in onDestroy targets the same connection that was bound.
     */
    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // asInterface wraps the raw binder as the AIDL proxy; getServiceName is a
            // cross-process call that may throw RemoteException, which is only printed here.
            IServiceAidlInterface isai = IServiceAidlInterface.Stub.asInterface(service);
            try {
                Log.i(TAG, "connected with " + isai.getServiceName());
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.d(TAG, "onServiceDisconnected: ---链接断开，重新启动 LocalService");
            // API level 26 and above take the foreground-start path; lower levels go
            // through startService.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(new Intent(RemoteService.this, LocalService.class));
            } else {
                startService(new Intent(RemoteService.this, LocalService.class));
            }
            //绑定 LocalService
            bindService(new Intent(RemoteService.this, LocalService.class),connection, Context.BIND_IMPORTANT);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbindService(connection);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "onStartCommand: --------RemoteService 启动");
        //绑定 LocalService
        bindService(new Intent(this,LocalService.class),connection, Context.BIND_IMPORTANT);
        // START_STICKY asks the system to recreate the service after it is killed, which runs
        // onStartCommand and its bind again.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new RemoteService.MyBinder();
    }

    private static class MyBinder extends IServiceAidlInterface.Stub {

        @Override
        public String getServiceName() throws RemoteException {
            return RemoteService.class.getName();
        }
    }

}
