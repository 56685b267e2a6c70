/*
 * Plays one audio clip at a time from a URL and reports its duration, progress and completion on
 * the LiveDataBus. A clip arrives either as JSON in the start Intent or as an IPlayBean on
 * "audio_play". Each new clip stops the old player, builds a fresh MediaPlayer and prepares it
 * asynchronously. Once the clip is prepared, playback starts and an 8 ms timer posts the position
 * until playback ends or is stopped. The player and the timer are changed under a lock on
 * PlayAudioService.class, which the timer task also takes before it reads them.
 */
package com.welrolor.lianlian.np.service;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

import com.elvishew.xlog.XLog;
import com.welrolor.context.BaseLifeCycleService;
import com.welrolor.context.LiveDataBus;
import com.welrolor.lianlian.np.bean.IPlayBean;
import com.welrolor.utils.ExceptionUtils;
import com.welrolor.utils.GsonUtils;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class PlayAudioService extends BaseLifeCycleService {
    private static final String TAG = "PlayAudioService";
    public static final String PLAY_PARAMS = "play_params";

    /**
     * Static, so it belongs to the class rather than to one service instance, and the prepared
     * listener reads it by class name.
     */
    private static MediaPlayer mediaPlayer;

    /**
     * Volatile because the timer thread compares it with its own Timer while other threads replace
     * it.
     */
    private volatile Timer timer;

    /**
     * Total length in milliseconds from getDuration, set when preparation completes; the timer
     * ends playback once the position reaches it.
     */
    private int duration;

    @Override
    protected void onICreate() {

    }

    @Override
    protected void bindLiveData() {
        LiveDataBus.get().with("audio_play", IPlayBean.class).observe(this, this::preparePlayer);
        LiveDataBus.get().with("audio_play_stop", Boolean.class).observe(this, aBoolean -> {
            if (aBoolean) {
                stop();
            }
        });
        LiveDataBus.get().with("audio_pause", Boolean.class).observe(this, aBoolean -> pause());
        // The Integer posted is the position, in milliseconds, to seek to before playback
        // restarts.
        LiveDataBus.get().with("audio_resume", Integer.class).observe(this, this::resume);
    }

    @Override
    protected void onIStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            preparePlayer(GsonUtils.fromJson(intent.getStringExtra(PLAY_PARAMS), IPlayBean.class));
        }
    }

    @Override
    protected void onIDestroy() {
        stop();
    }

    private void preparePlayer(IPlayBean playBean) {
        try {
            // Stopping first releases the old player and cancels its timer, so only one clip plays
            // and no old timer posts progress.
            if (mediaPlayer != null) {
                stop();
            }

            Log.d(TAG, "preparePlayer: --------1");

            mediaPlayer = new MediaPlayer();

            Log.d(TAG, "preparePlayer: --------2");

            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

            Log.d(TAG, "preparePlayer: --------3");

            //播放音频的路径或者链接地址
            mediaPlayer.setDataSource(playBean.getUrl());

            Log.d(TAG, "preparePlayer: --------4");

            // 设置播放器是否循环播放
            mediaPlayer.setLooping(false);
            //prepare很重要，把数据源准备好才能播放
            mediaPlayer.prepareAsync();

            Log.d(TAG, "preparePlayer: --------5");

            // play only installs the prepared listener; playback actually starts when prepareAsync
            // finishes.
            play();

        } catch (IOException e) {
            e.printStackTrace();
            Log.d(TAG, "preparePlayer: -------" + e.getMessage());
        }
    }

    public void play() {
        mediaPlayer.setOnPreparedListener(mediaPlayer -> {
            //开始播放的监听
            duration = PlayAudioService.mediaPlayer.getDuration();

            // Observers get the duration first, and the finish flag is reset to false so a true
            // from the previous clip does not linger.
            LiveDataBus.get().with("audio_duration").postValue(duration);
            LiveDataBus.get().with("audio_play_finish", Boolean.class).postValue(false);
            //prepareAsync() 异步准备好后的通知，可以开始播放了
            mediaPlayer.start();
            startTimer();
        });
    }

    private void startTimer() {
        stopTimer();
        timer = new Timer();
        // The task keeps its own Timer in current. If startTimer or stopTimer has since replaced
        // or cleared the field, the check in run makes a late tick return without touching the
        // player.
        final Timer current = timer;

        //固定时间，重复不断执行
        //计时器立刻调用run方法，之后每8毫秒执行一次
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                //在开启计时器之后，isPlaying的状态会持续改变，当mediaPlayer播放结束的时候或者mediaPlayer出现异常，
                //isPlaying为false，停止timer计时器。
                synchronized (PlayAudioService.class) {
                    if (timer != current) {
                        return;
                    }
                    try {
                        if (mediaPlayer != null && mediaPlayer.isPlaying()) {

                            //播放位置已到达总时长，结束播放
                            if (mediaPlayer.getCurrentPosition() >= duration) {
                                stop();
                                LiveDataBus.get().with("audio_play_finish", Boolean.class).postValue(true);
                            } else {

                                LiveDataBus.get().with("audio_duration").postValue(duration);
                                //获取当前音乐播放的位置
                                LiveDataBus.get().with("audio_progress").postValue(mediaPlayer.getCurrentPosition());
                            }
                        } else {
                            //停止计时器
                            stop();
                            LiveDataBus.get().with("audio_play_finish", Boolean.class).postValue(true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        XLog.e(TAG + "---->" + ExceptionUtils.getErrorInfo(e));
                    }
                }
            }
        }, 0, 8);
    }

    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void stop() {
        synchronized (PlayAudioService.class) {
            stopTimer();

            if (mediaPlayer != null) {
                try {
                    // stop throws IllegalStateException in player states where stopping is not
                    // allowed; catching it lets release still run.
                    mediaPlayer.stop();
                } catch (IllegalStateException e) {
                    XLog.e(TAG + "--stop-->" + ExceptionUtils.getErrorInfo(e));
                }
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
    }


    public void pause() {
        try {
            synchronized (PlayAudioService.class) {
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    // Cancelling the timer under the lock before pausing makes any pending tick
                    // return early, so it cannot see isPlaying as false and release the paused
                    // player.
                    stopTimer();
                    mediaPlayer.pause();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            XLog.e(TAG + "--pause-->" + ExceptionUtils.getErrorInfo(e));
        }

    }

    public void resume(int progress) {
        if(mediaPlayer != null) {
            // Example: posting 30000 on "audio_resume" seeks to 30 s and restarts playback with a
            // fresh timer; if no player exists, nothing happens.
            mediaPlayer.seekTo(progress);
            mediaPlayer.start();
            startTimer();
        }
    }

}
