package com.welrolor.context.bean;

import java.io.Serializable;

/**
 * Sign-in credentials the app sends with its requests: the session token and the signed-in
 * user's id, as the login answer gives them.
 */
public class IAuthInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String token;

    private final String uid;

    public IAuthInfo(String token, String uid) {
        this.token = token;
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public String getUid() {
        return uid;
    }
}
