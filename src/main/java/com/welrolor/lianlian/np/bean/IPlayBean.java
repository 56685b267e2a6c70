package com.welrolor.lianlian.np.bean;

/**
 * What the player is to play (the same bean as the player module's).
 */
public class IPlayBean extends com.welrolor.iplayer.bean.IPlayBean {

    public IPlayBean(String url) {
        super(url);
    }
}
