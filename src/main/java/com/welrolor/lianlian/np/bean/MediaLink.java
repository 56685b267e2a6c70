package com.welrolor.lianlian.np.bean;

import java.io.Serializable;

/**
 * A web page link to share to WeChat: address, title, description and thumbnail.
 */
public class MediaLink implements Serializable {
    private String webpageUrl;
    private String title;
    private String description;
    private String thumbUrl;

    public String getWebpageUrl() {
        return webpageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }
}
