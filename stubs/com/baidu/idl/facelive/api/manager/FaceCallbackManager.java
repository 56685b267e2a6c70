/*
 * Stand-in for the Baidu face liveness SDK (vendor AAR, not served), written for this project.
 */
package com.baidu.idl.facelive.api.manager;

import com.baidu.idl.facelive.api.entity.LivenessResult;

/** Holds the callback that receives the liveness result when the SDK's screens close. */
public class FaceCallbackManager {

    public interface ILivenessCallback {
        void onLivenessResult(LivenessResult result);
    }

    private static FaceCallbackManager instance;

    /** Set by whoever starts a capture; cleared by the receiver after use. */
    public ILivenessCallback mLivenessCallback;

    private FaceCallbackManager() {
    }

    public static synchronized FaceCallbackManager getInstance() {
        if (instance == null) {
            instance = new FaceCallbackManager();
        }
        return instance;
    }
}
