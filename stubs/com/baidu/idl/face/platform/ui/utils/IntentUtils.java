/*
 * Stand-in for the Baidu face SDK's UI helpers (vendor AAR, not served), written for this project.
 */
package com.baidu.idl.face.platform.ui.utils;

import com.baidu.idl.facelive.api.entity.LivenessResult;

/**
 * Carries the last liveness result between the SDK's screens. No capture runs in this build, so
 * the result stays null.
 */
public class IntentUtils {

    private static IntentUtils instance;

    private LivenessResult livenessResult;

    private IntentUtils() {
    }

    public static synchronized IntentUtils getInstance() {
        if (instance == null) {
            instance = new IntentUtils();
        }
        return instance;
    }

    public LivenessResult getLivenessResult() {
        return livenessResult;
    }

    /** Drops what the capture screens left behind. */
    public static synchronized void destroyActivity() {
        if (instance != null) {
            instance.livenessResult = null;
        }
    }
}
