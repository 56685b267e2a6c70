/*
 * Stand-in for the Baidu OCR SDK (vendor jar, not served), written for this project.
 */
package com.baidu.ocr.sdk.model;

/** An OCR access token. This build never obtains one. */
public class AccessToken {

    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
