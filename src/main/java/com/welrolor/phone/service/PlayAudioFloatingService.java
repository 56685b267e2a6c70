/*
 * Shows a small floating view while audio plays, as a service. Showing is triggered by the start
 * intent or the "audio_show_play_floating" bus channel, and a true value on "audio_play_finish"
 * hides it. Tapping the view opens PlayAudioActivity with the last title and hides the view.
 */
package com.welrolor.phone.service;

import android.content.Intent;

import com.welrolor.context.BaseLifeCycleService;
import com.welrolor.context.LiveDataBus;
import com.welrolor.context.component.VoiceMiniFloatingView;
import com.welrolor.phone.PlayAudioActivity;
import com.welrolor.utils.StringUtils;

public class PlayAudioFloatingService extends BaseLifeCycleService {

    private static final String TAG = "PlayVoiceService";
    public static final String AUDIO_TITLE = "audio_title";
    private VoiceMiniFloatingView mFloatingView;
    private String audioTitle;

    @Override
    protected void onICreate() {
        mFloatingView = new VoiceMiniFloatingView(this);
    }

    @Override
    protected void bindLiveData() {
        LiveDataBus.get().with("audio_show_play_floating", String.class).observe(this, audioTitle -> {
            // An empty title keeps the previous one, so the activity still gets a title when the
            // bus sends none.
            if (StringUtils.isNotEmpty(audioTitle)) {
                this.audioTitle = audioTitle;
            }
            mFloatingView.show();
            onFloatingViewClickListener();
        });
        LiveDataBus.get().with("audio_play_finish", Boolean.class).observe(this, isFinish -> {
            if (isFinish) {
               mFloatingView.dismiss();
            }
        });

    }

    @Override
    protected void onIStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            mFloatingView.show();
            // Unlike the bus path, the intent title replaces the stored one even when the extra is
            // absent.
            this.audioTitle = intent.getStringExtra(AUDIO_TITLE);
            onFloatingViewClickListener();
        }
    }

    @Override
    protected void onIDestroy() {
        mFloatingView.dismiss();
        mFloatingView = null;
    }

    private void onFloatingViewClickListener() {
        // The listener reads audioTitle at click time, so it passes the latest title rather than
        // the one current when it was set.
        mFloatingView.setOnClickListener(view -> {
            Intent intent = new Intent(PlayAudioFloatingService.this, PlayAudioActivity.class);
            // NEW_TASK is needed because the activity is started from a service context rather
            // than from an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("audio_title", audioTitle);
            startActivity(intent);
            mFloatingView.dismiss();
        });
    }
}
