package com.welrolor.lianlian.np.manager;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.ToneGenerator;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * The local sounds of a SIP call: the ring-back tone while calling out, the hang-up tone and the
 * key tones of the in-call pad. They are played with the system's tone generator on the voice-call
 * stream; only one sound plays at a time.
 */
public final class MediaPlayerManager {

    private static final String TAG = "MediaPlayerManager";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final int VOLUME = 80;
    private static final int HUNG_UP_MS = 800;
    private static final int KEY_TONE_MS = 120;

    private static ToneGenerator toneGenerator;
    private static Runnable pendingCompletion;

    private MediaPlayerManager() {
    }

    private static synchronized ToneGenerator generator() {
        if (toneGenerator == null) {
            try {
                toneGenerator = new ToneGenerator(AudioManager.STREAM_VOICE_CALL, VOLUME);
            } catch (RuntimeException e) {
                Log.e(TAG, "no tone generator: " + e);
                return null;
            }
        }
        return toneGenerator;
    }

    /** Plays the ring-back tone until {@link #stopAndReleasePlay()}. */
    public static synchronized void playCallOutRing(Context context) {
        stopAndReleasePlay();
        ToneGenerator generator = generator();
        if (generator != null) {
            generator.startTone(ToneGenerator.TONE_SUP_RINGTONE);
        }
    }

    /**
     * Stops what is playing and frees the tone generator. A pending hang-up completion is
     * dropped.
     */
    public static synchronized void stopAndReleasePlay() {
        if (pendingCompletion != null) {
            MAIN.removeCallbacks(pendingCompletion);
            pendingCompletion = null;
        }
        if (toneGenerator != null) {
            toneGenerator.stopTone();
            toneGenerator.release();
            toneGenerator = null;
        }
    }

    /**
     * Plays the hang-up tone; when it has ended the listener is called on the main thread (with
     * no MediaPlayer: the tone generator has none). The listener is called even when no tone can
     * be played.
     */
    public static synchronized void playHungUpRing(Context context, MediaPlayer.OnCompletionListener listener) {
        stopAndReleasePlay();
        ToneGenerator generator = generator();
        if (generator != null) {
            generator.startTone(ToneGenerator.TONE_PROP_PROMPT, HUNG_UP_MS);
        }
        Runnable completion = new Runnable() {
            @Override
            public void run() {
                synchronized (MediaPlayerManager.class) {
                    if (pendingCompletion == this) {
                        pendingCompletion = null;
                    }
                    stopAndReleasePlay();
                }
                if (listener != null) {
                    listener.onCompletion(null);
                }
            }
        };
        pendingCompletion = completion;
        MAIN.postDelayed(completion, generator != null ? HUNG_UP_MS : 0);
    }

    /**
     * Plays a short key tone (a ToneGenerator tone type, see DialKey.getTipVoiceByKey); a negative
     * type plays nothing.
     */
    public static synchronized void playPressTipVoice(Context context, int toneType) {
        if (toneType < 0) {
            return;
        }
        ToneGenerator generator = generator();
        if (generator != null) {
            generator.startTone(toneType, KEY_TONE_MS);
        }
    }
}
