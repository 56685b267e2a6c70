/*
 * Plays one audio URL at a time through a single static MediaPlayer. Commands arrive in two ways:
 * the JSON in the start intent, or LiveDataBus channels for play, stop, pause and resume.
 * preparePlayer releases any earlier player and prepares a new one asynchronously. play() then
 * starts it once it is prepared and starts a timer. Every 8 ms the timer posts duration and
 * progress, or posts finish. The player, the timer and each tick are guarded by the service
 * instance's monitor, so ticks never run at the same time as stop, pause or resume.
 */
package com.welrolor.iplayer;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.elvishew.xlog.XLog;
import com.welrolor.context.BaseLifeCycleService;
import com.welrolor.context.LiveDataBus;
import com.welrolor.iplayer.bean.IPlayBean;
import com.welrolor.utils.ExceptionUtils;
import com.welrolor.utils.GsonUtils;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 音频播放服务,通过LiveDataBus接收播放、停止、暂停、继续的指令
 */

public class PlayAudioService extends BaseLifeCycleService {
    private static final String TAG = PlayAudioService.class.getSimpleName();
    /**
     * Static, so every instance of this service shares one player. Null means nothing is loaded,
     * and stop() always sets it back to null after releasing it.
     */
    private static MediaPlayer mediaPlayer;
    //启动服务时传递播放参数(json)的key
    public static final String PLAY_PARAMS = "play_params";
    //当前播放音频的总时长
    private int duration;
    /**
     * Each tick checks this reference against the timer it belongs to, so a tick from a replaced
     * timer does nothing.
     */
    private Timer timer;

    @Override
    protected void bindLiveData() {
        // Each observer is bound with this service as its lifecycle owner. A new bean replaces
        // whatever is playing.
        LiveDataBus.get().with("audio_play",IPlayBean.class).observe(this,bean -> preparePlayer(bean));
        LiveDataBus.get().with("audio_play_stop",Boolean.class).observe(this, b -> {
            // Only true stops playback. A false value is ignored.
            if (b) {
                stop();
            }
        });
        // The posted Boolean is not read, so any value pauses.
        LiveDataBus.get().with("audio_pause",Boolean.class).observe(this, b -> {pause();});
        // The posted Integer is passed to resume as the seek position.
        LiveDataBus.get().with("audio_resume",Integer.class).observe(this, this::resume);
    }

    @Override
    protected void onICreate() {
    }

    @Override
    protected void onIStartCommand(Intent intent, int flags, int startId) {
        // A null intent carries no parameters, so nothing is prepared.
        if (intent!=null) {
            String params = intent.getStringExtra(PLAY_PARAMS);
            // The JSON under PLAY_PARAMS comes from PlayerIntentManager, which writes it with
            // GsonUtils.toJson.
            IPlayBean bean = GsonUtils.fromJson(params, IPlayBean.class);
            preparePlayer(bean);
        }
    }

    @Override
    protected void onIDestroy() {
        // Cancels the timer and releases the player, so nothing keeps playing after the service is
        // destroyed.
        stop();
    }
    /**
     * 准备播放器
     */
    private synchronized void preparePlayer(IPlayBean iPlayBean) {
        try {
            // Releases the previous player first, so at most one track is loaded.
            if (mediaPlayer!=null) {
                stop();
            }
            mediaPlayer = new MediaPlayer();
            //设置媒体的流类型
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(iPlayBean.getUrl());
            mediaPlayer.setLooping(false);
            // prepareAsync returns before preparation is done. play() then attaches the listener
            // that starts playback when the player is ready.
            mediaPlayer.prepareAsync();
            play();
        } catch (IOException e) {
            // The error is only printed. mediaPlayer stays set but unprepared, and a later stop()
            // still releases it.
            e.printStackTrace();
        }
    }

    /**
     * 播放
     */
    public void play(){
        mediaPlayer.setOnPreparedListener(player -> {
            duration = mediaPlayer.getDuration();
            LiveDataBus.get().with("audio_duration").postValue(duration);
            // Posting false tells observers that a new track has begun before any finish=true
            // arrives.
            LiveDataBus.get().with("audio_play_finish",Boolean.class).postValue(false);
            player.start();
            startTimer();
        });
    }

    private synchronized void startTimer(){
        // Cancels any running timer so only one progress loop exists.
        stopTimer();
        final Timer current = new Timer();
        // The local copy `current` lets each tick tell whether this timer has since been replaced.
        timer=current;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Takes the same lock as the synchronized methods, so a tick cannot interleave
                // with stop, pause or resume.
                synchronized (PlayAudioService.this) {
                // A tick that waited on the lock while startTimer or stopTimer swapped the timer
                // returns here.
                if (timer != current) {
                    return;
                }
                try {
                    if (mediaPlayer!=null) {
                        if (mediaPlayer.isPlaying()) {
                            // For example, with duration 180000 ms, a position of 180000 stops
                            // playback and posts finish=true.
                            if (mediaPlayer.getCurrentPosition() >= duration) {
                                stop();
                                LiveDataBus.get().with("audio_play_finish", Boolean.class).postValue(true);
                            }else{
                                LiveDataBus.get().with("audio_duration").postValue(duration);
                                LiveDataBus.get().with("audio_progress").postValue(mediaPlayer.getCurrentPosition());
                            }
                        } else {
                            // pause() cancels the timer before pausing, so a pause never reaches
                            // this branch. A player that stopped on its own is treated as
                            // finished.
                            stop();
                            LiveDataBus.get().with("audio_play_finish", Boolean.class).postValue(true);
                        }
                    }else{
                        stop();
                        LiveDataBus.get().with("audio_play_finish", Boolean.class).postValue(true);
                    }
                } catch (Exception e) {
                    // The exception is logged and the timer keeps ticking.
                    e.printStackTrace();
                    XLog.e("PlayAudioService---->" + ExceptionUtils.getErrorInfo(e));
                }
                }
            }
        },0,8);
    }

    /**
     * Not synchronized itself. Every caller (startTimer, stop, pause) is synchronized.
     */
    private void stopTimer(){
        if (timer!=null){
            timer.cancel();
            timer=null;
        }
    }

    /**
     * 停止
     */
    public synchronized void stop(){
        stopTimer();
        if (null != mediaPlayer) {
            try {
                // stop() throws IllegalStateException in some player states. It is caught so that
                // release() below still runs.
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                XLog.e("PlayAudioService--stop-->" + ExceptionUtils.getErrorInfo(e));
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * 暂停播放
     */
    public synchronized void pause() {
        try {
            // Acts only while playing. A second pause, or a pause with no player, does nothing.
            if (null != mediaPlayer && mediaPlayer.isPlaying()) {
                stopTimer();
                mediaPlayer.pause();
            }
        }catch (Exception e){
            e.printStackTrace();
            XLog.e("PlayAudioService--pause-->" + ExceptionUtils.getErrorInfo(e));
        }
    }

    /**
     * 播放位置  // 毫秒
     */
    public synchronized void resume(int progress) {
        // With no player, the request is ignored. Otherwise it seeks, restarts playback and
        // restarts the progress timer.
        if (mediaPlayer!=null) {
            mediaPlayer.seekTo(progress);
            mediaPlayer.start();
            startTimer();
        }
    }

}
