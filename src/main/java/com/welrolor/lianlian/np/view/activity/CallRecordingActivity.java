/*
 * Screen with an entry to the upload screen that also holds a connection to PlayerService.
 * onCreate both starts and binds the service. The binder arrives in PlayerConnection, which stores
 * it as an IPlayerController, and onDestroy unbinds.
 */
package com.welrolor.lianlian.np.view.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.databinding.ActivityCallRecordingBinding;
import com.welrolor.lianlian.np.iface.IPlayerController;
import com.welrolor.lianlian.np.service.PlayerService;

public class CallRecordingActivity extends AppCompatActivity {

    private static final String TAG = "SysMsgActivity";

    private ActivityCallRecordingBinding binding;

    private PlayerConnection playerConnection;
    private IPlayerController iPlayerController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_call_recording);
        binding.setLifecycleOwner(this);

        binding.llUploadRecording.setOnClickListener(v -> {
            Intent intent = new Intent(this, UploadRecordingActivity.class);
            startActivity(intent);
        });

        // Starting the service before binding makes it a started service, so it keeps running
        // after onDestroy unbinds. A service that is only bound is stopped once its last client
        // unbinds.
        startService(new Intent(this, PlayerService.class));
        if (playerConnection == null) {
            playerConnection = new PlayerConnection();
        }
        bindService(new Intent(this, PlayerService.class), playerConnection, BIND_AUTO_CREATE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (playerConnection != null) {
            unbindService(playerConnection);
        }
    }

    /**
     * The service's binder must implement IPlayerController, or the cast in onServiceConnected
     * throws. iPlayerController is null until the connection completes, and becomes null again
     * after a disconnect.
     */
    private class PlayerConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            iPlayerController = (IPlayerController) iBinder;
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            iPlayerController = null;
        }
    }
}
