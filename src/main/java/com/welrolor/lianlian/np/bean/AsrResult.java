package com.welrolor.lianlian.np.bean;

import java.io.Serializable;

/**
 * The speech recognition result of a call recording.
 */
public class AsrResult implements Serializable {
    private String speaker;
    private String text;

    public String getSpeaker() {
        return speaker;
    }

    public String getText() {
        return text;
    }
}
