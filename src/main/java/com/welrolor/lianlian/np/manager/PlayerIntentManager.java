/*
 * Starts audio playback for a bean. A running PlayAudioService gets the bean through the
 * LiveDataBus "audio_play" channel; otherwise the service is started with the bean as JSON in the
 * "play_params" extra.
 */
package com.welrolor.lianlian.np.manager;

import android.content.Intent;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.welrolor.context.LiveDataBus;
import com.welrolor.context.ServiceManager;
import com.welrolor.lianlian.np.bean.IPlayBean;
import com.welrolor.lianlian.np.service.PlayAudioService;
import com.welrolor.utils.GsonUtils;

public class PlayerIntentManager {
    private static final String TAG = "PlayerIntentManager";

    public static void startPlayerService(FragmentActivity fa, IPlayBean iPlayBean){
        if(ServiceManager.isServiceRunning(PlayAudioService.class)){
            //已开启
            Log.d(TAG, "startPlayerService: -----------1");

            // postValue delivers to observers on the main thread, and only the latest value is
            // kept if several are posted before delivery runs.
            LiveDataBus.get().with("audio_play",IPlayBean.class).postValue(iPlayBean);
        }else{
            Log.d(TAG, "startPlayerService: -----------2");
            //未开启
            Intent intent = new Intent(fa, PlayAudioService.class);
            intent.setAction("com.welrolor.lianlian.np.service.PlayAudioService");
            intent.putExtra("play_params", GsonUtils.toJson(iPlayBean));
            fa.startService(intent);
        }
    }
}
