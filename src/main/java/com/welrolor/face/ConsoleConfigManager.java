package com.welrolor.face;

import android.content.Context;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Loads the face console settings once from the asset CONFIG_ASSET: a JSON object whose keys
 * are ConsoleConfig's names (planId, useOcr, blur, …, actions as an array of names). Without
 * the asset, or for keys it lacks, ConsoleConfig's defaults hold.
 */
public class ConsoleConfigManager {

    public static final String CONFIG_ASSET = "face_console_config.json";
    private static final String TAG = "ConsoleConfigManager";

    private static ConsoleConfigManager instance;

    private final ConsoleConfig config;

    private ConsoleConfigManager(Context context) {
        config = load(context);
    }

    public static synchronized ConsoleConfigManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConsoleConfigManager(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public ConsoleConfig getConfig() {
        return config;
    }

    private static ConsoleConfig load(Context context) {
        ConsoleConfig c = new ConsoleConfig();
        String text;
        try (InputStream in = context.getAssets().open(CONFIG_ASSET)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            text = new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return c;
        }
        try {
            JSONObject j = new JSONObject(text);
            c.planId = j.optString("planId", c.planId);
            c.useOcr = j.optBoolean("useOcr", c.useOcr);
            c.blur = (float) j.optDouble("blur", c.blur);
            c.illumination = (float) j.optDouble("illumination", c.illumination);
            c.maxIllumination = (float) j.optDouble("maxIllumination", c.maxIllumination);
            c.leftEyeOcclu = (float) j.optDouble("leftEyeOcclu", c.leftEyeOcclu);
            c.rightEyeOcclu = (float) j.optDouble("rightEyeOcclu", c.rightEyeOcclu);
            c.noseOcclu = (float) j.optDouble("noseOcclu", c.noseOcclu);
            c.mouthOcclu = (float) j.optDouble("mouthOcclu", c.mouthOcclu);
            c.leftCheekOcclu = (float) j.optDouble("leftCheekOcclu", c.leftCheekOcclu);
            c.rightCheekOcclu = (float) j.optDouble("rightCheekOcclu", c.rightCheekOcclu);
            c.chinOcclu = (float) j.optDouble("chinOcclu", c.chinOcclu);
            c.pitch = j.optInt("pitch", c.pitch);
            c.yaw = j.optInt("yaw", c.yaw);
            c.roll = j.optInt("roll", c.roll);
            c.faceLiveType = j.optInt("faceLiveType", c.faceLiveType);
            c.faceActionNum = j.optInt("faceActionNum", c.faceActionNum);
            c.liveScore = (float) j.optDouble("liveScore", c.liveScore);
            c.riskScore = (float) j.optDouble("riskScore", c.riskScore);
            c.onlineImageQuality = j.optString("onlineImageQuality", c.onlineImageQuality);
            c.onlineLivenessQuality = j.optString("onlineLivenessQuality", c.onlineLivenessQuality);
            JSONArray actions = j.optJSONArray("actions");
            if (actions != null) {
                c.actions.clear();
                for (int i = 0; i < actions.length(); i++) {
                    c.actions.add(actions.getString(i));
                }
            }
        } catch (JSONException e) {
            Log.w(TAG, CONFIG_ASSET + " is not valid JSON; defaults used");
            return new ConsoleConfig();
        }
        return c;
    }
}
