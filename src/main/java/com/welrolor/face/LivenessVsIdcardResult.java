package com.welrolor.face;

/**
 * A liveness capture checked against the ID card holder's photo: risk level (1 and 2 are risky),
 * liveness score (0..1), similarity score (0..100), verify status, and the service's result JSON
 * (which carries the captured face as dec_image, Base64).
 */
public class LivenessVsIdcardResult {

    private int riskLevel;
    private double faceliveness;
    private double score;
    private int verifyStatus;
    private String jsonRes;

    public LivenessVsIdcardResult(int riskLevel, double faceliveness, double score, int verifyStatus, String jsonRes) {
        this.riskLevel = riskLevel;
        this.faceliveness = faceliveness;
        this.score = score;
        this.verifyStatus = verifyStatus;
        this.jsonRes = jsonRes;
    }

    public int getRiskLevel() {
        return riskLevel;
    }

    public double getFaceliveness() {
        return faceliveness;
    }

    public double getScore() {
        return score;
    }

    public int getVerifyStatus() {
        return verifyStatus;
    }

    public String getJsonRes() {
        return jsonRes;
    }
}
