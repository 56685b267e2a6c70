package com.welrolor.iplayer.bean;

import java.io.Serializable;

/**
 * What the player service is to play: the audio's address (local path or URL).
 */
public class IPlayBean implements Serializable {

    private String url;

    /** for Gson */
    private IPlayBean() {
    }

    public IPlayBean(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
