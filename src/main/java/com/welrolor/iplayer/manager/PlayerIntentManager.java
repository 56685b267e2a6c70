/*
 * Sends a play request to PlayAudioService. If the service is running, the bean is posted on the
 * "audio_play" channel that the service observes. Otherwise the service is started with the bean
 * serialized as JSON under PLAY_PARAMS, which its start handler parses.
 */
package com.welrolor.iplayer.manager;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.welrolor.context.LiveDataBus;
import com.welrolor.context.ServiceManager;
import com.welrolor.iplayer.PlayAudioService;
import com.welrolor.iplayer.bean.IPlayBean;
import com.welrolor.utils.GsonUtils;

/**
 * @Description: 播放服务管理器
 */

public class PlayerIntentManager {
    private static final String TAG = PlayerIntentManager.class.getSimpleName();

    public static void startPlayerService(FragmentActivity context, IPlayBean playBean){
        // Choosing the bus when the service is running means playback switches tracks without
        // another start command.
        if (ServiceManager.isServiceRunning(PlayAudioService.class)){
            LiveDataBus.get().with("audio_play",IPlayBean.class).postValue(playBean);
        }else {
            Intent intent = new Intent(context, PlayAudioService.class);
            intent.setAction("com.welrolor.iplayer.PlayAudioService");
            intent.putExtra(PlayAudioService.PLAY_PARAMS, GsonUtils.toJson(playBean));
            context.startService(intent);
        }
    }
}
