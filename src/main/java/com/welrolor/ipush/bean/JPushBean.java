package com.welrolor.ipush.bean;

import java.io.Serializable;

/**
 * The "extras" of a push notification: body holds the app's event as a JSON text
 * ({@link WebLinkPushBody}).
 */
public class JPushBean implements Serializable {

    private String body;

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
