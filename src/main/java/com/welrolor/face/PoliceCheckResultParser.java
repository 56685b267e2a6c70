package com.welrolor.face;

import com.welrolor.face.exception.FaceException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the answer of the face service's identity check (liveness compared with the ID card
 * holder's photo): {"error_code":0,"error_msg":..,"result":{"score":..,"face_liveness":..,
 * "risk_level":..,"verify_status":..,"dec_image":..}}.
 */
public class PoliceCheckResultParser {

    /** Code of an answer that is missing or not JSON. */
    public static final int ERROR_BAD_ANSWER = -1;

    /**
     * The result; null when the answer has no result object. A non-zero error_code, or an
     * answer that is not JSON, throws FaceException.
     */
    public LivenessVsIdcardResult parse(String json) throws FaceException {
        if (json == null || json.trim().isEmpty()) {
            throw new FaceException(ERROR_BAD_ANSWER, "empty answer");
        }
        JSONObject root;
        try {
            root = new JSONObject(json);
        } catch (JSONException e) {
            throw new FaceException(ERROR_BAD_ANSWER, "answer is not JSON");
        }
        int errorCode = root.optInt("error_code", 0);
        if (errorCode != 0) {
            throw new FaceException(errorCode, root.optString("error_msg", ""));
        }
        JSONObject result = root.optJSONObject("result");
        if (result == null) {
            return null;
        }
        return new LivenessVsIdcardResult(
                result.optInt("risk_level", 0),
                result.optDouble("face_liveness", 0),
                result.optDouble("score", 0),
                result.optInt("verify_status", -1),
                result.toString());
    }
}
