/*
 * Stand-in for the Baidu face liveness SDK (vendor AAR, not served), written for this project.
 */
package com.baidu.idl.facelive.api;

import com.baidu.idl.facelive.api.entity.FaceLiveConfig;

/** Holds the quality and liveness settings the next capture would use. */
public class FaceLiveManager {

    private static FaceLiveManager instance;

    private FaceLiveConfig faceConfig;

    private FaceLiveManager() {
    }

    public static synchronized FaceLiveManager getInstance() {
        if (instance == null) {
            instance = new FaceLiveManager();
        }
        return instance;
    }

    public void setFaceConfig(FaceLiveConfig config) {
        this.faceConfig = config;
    }
}
