package com.welrolor.face;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Face capture settings from the face service console: quality thresholds, liveness mode
 * (0 colour, 1 action, 2 silent), actions, pass scores. Built by ConsoleConfigManager; the
 * defaults here are used for what the console file does not set.
 */
public class ConsoleConfig {

    String planId = "";
    boolean useOcr = true;
    float blur = 0.5f;
    float illumination = 40f;
    float maxIllumination = 220f;
    float leftEyeOcclu = 0.6f;
    float rightEyeOcclu = 0.6f;
    float noseOcclu = 0.7f;
    float mouthOcclu = 0.7f;
    float leftCheekOcclu = 0.8f;
    float rightCheekOcclu = 0.8f;
    float chinOcclu = 0.6f;
    int pitch = 20;
    int yaw = 18;
    int roll = 20;
    int faceLiveType = 2;
    List<String> actions = new ArrayList<>();
    int faceActionNum = 1;
    float liveScore = 0.8f;
    /** Similarity (0..100) an identity check must reach. */
    float riskScore = 80f;
    String onlineImageQuality = "NORMAL";
    String onlineLivenessQuality = "NORMAL";

    public String getPlanId() {
        return planId;
    }

    public boolean getUseOcr() {
        return useOcr;
    }

    public float getBlur() {
        return blur;
    }

    public float getIllumination() {
        return illumination;
    }

    public float getMaxIllumination() {
        return maxIllumination;
    }

    public float getLeftEyeOcclu() {
        return leftEyeOcclu;
    }

    public float getRightEyeOcclu() {
        return rightEyeOcclu;
    }

    public float getNoseOcclu() {
        return noseOcclu;
    }

    public float getMouthOcclu() {
        return mouthOcclu;
    }

    public float getLeftCheekOcclu() {
        return leftCheekOcclu;
    }

    public float getRightCheekOcclu() {
        return rightCheekOcclu;
    }

    public float getChinOcclu() {
        return chinOcclu;
    }

    public int getPitch() {
        return pitch;
    }

    public int getYaw() {
        return yaw;
    }

    public int getRoll() {
        return roll;
    }

    public int getFaceLiveType() {
        return faceLiveType;
    }

    public List<String> getActions() {
        return Collections.unmodifiableList(actions);
    }

    public int getFaceActionNum() {
        return faceActionNum;
    }

    public float getLiveScore() {
        return liveScore;
    }

    public float getRiskScore() {
        return riskScore;
    }

    public String getOnlineImageQuality() {
        return onlineImageQuality;
    }

    public String getOnlineLivenessQuality() {
        return onlineLivenessQuality;
    }
}
