package com.welrolor.lianlian.np.constant;

import android.media.ToneGenerator;

import java.util.List;
import java.util.Map;

/**
 * Keys of the dial pads (the same rows as {@link com.welrolor.sip.constant.DialKey}) and the key
 * tone each key plays.
 */
public final class DialKey {

    private DialKey() {
    }

    /**
     * The rows of the pad: type 1 is the full dial pad, any other type the digits only (the
     * in-call pad). Entry key = label (and the digit sent), entry value = the small text.
     */
    public static List<Map<String, String>> getKeys(int type) {
        return com.welrolor.sip.constant.DialKey.getKeys(type);
    }

    /**
     * The DTMF tone (a ToneGenerator tone type) of a key label, -1 for a label that is not a digit,
     * * or #.
     */
    public static int getTipVoiceByKey(String key) {
        if (key == null || key.length() != 1) {
            return -1;
        }
        switch (key.charAt(0)) {
            case '0': return ToneGenerator.TONE_DTMF_0;
            case '1': return ToneGenerator.TONE_DTMF_1;
            case '2': return ToneGenerator.TONE_DTMF_2;
            case '3': return ToneGenerator.TONE_DTMF_3;
            case '4': return ToneGenerator.TONE_DTMF_4;
            case '5': return ToneGenerator.TONE_DTMF_5;
            case '6': return ToneGenerator.TONE_DTMF_6;
            case '7': return ToneGenerator.TONE_DTMF_7;
            case '8': return ToneGenerator.TONE_DTMF_8;
            case '9': return ToneGenerator.TONE_DTMF_9;
            case '*': return ToneGenerator.TONE_DTMF_S;
            case '#': return ToneGenerator.TONE_DTMF_P;
            default: return -1;
        }
    }
}
