/*
 * Keeps one static SoundPool that plays one sound at a time from raw resources.
 * getSoundPoolInstance builds the pool lazily: it uses the builder API on Lollipop and above and
 * the legacy constructor below that. play loads a resource and plays it when loading succeeds.
 */
package com.welrolor.iplayer;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;

import com.elvishew.xlog.XLog;

/**
 * SoundPool 负责sound effects の playback
 * playback 按键提示音
 */
public class SoundPoolManager {
    private static final String TAG = "SoundPoolManager";
    /**
     * The instance is created eagerly, while the pool is created separately and lazily.
     */
    private static final SoundPoolManager instance = new SoundPoolManager();
    private static SoundPool mSoundPool;

    /**
     * The first call builds the static SoundPool with one stream; every call returns the same instance.
     */
    public static SoundPoolManager getSoundPoolInstance() {
        // If building failed earlier, mSoundPool is still null, so the next call tries again.
        if (mSoundPool != null) {
            return instance;
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                SoundPool.Builder builder = new SoundPool.Builder();
                // A single stream means at most one sound plays at a time.
                builder.setMaxStreams(1);
                AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
                attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
                builder.setAudioAttributes(attrBuilder.build());
                mSoundPool = builder.build();
            } else {
                // Pre-Lollipop constructor: one stream, music stream type, quality 0.
                mSoundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
            }
        } catch (Exception e) {
            // The pool stays null. A later play() call then fails inside its own try block and
            // only logs.
            XLog.e("SoundPoolManager初始化SoundPool出错" );
        }
        return instance;
    }

    /**
     * @param context Activity
     * @param soundId raw下的音频rawId
     */
    public void play(Context context, int soundId) {
        // A soundId of 0 or less is skipped silently.
        if(soundId>0) {
            try {
                int load = mSoundPool.load(context, soundId, 1);// 1 优先级
                // The listener is set again on every call. It plays the sample id captured from
                // this call's load.
                mSoundPool.setOnLoadCompleteListener((soundPool, sampleId, status) -> {
                    // A status of 0 means the sample loaded successfully.
                    if (status == 0) {
                        try {
                            // Arguments: left and right volume 1, priority 1, loop 0 (play once),
                            // rate 1 (normal speed).
                            soundPool.play(load, 1, 1, 1, 0, 1);
                        } catch (Exception e) {
                            XLog.e("SoundPoolManager播放按键提示音出错2" );
                        }
                    }
                });
            } catch (Exception e) {
                XLog.e("SoundPoolManager播放按键提示音出错1" );
            }
        }
    }

}
