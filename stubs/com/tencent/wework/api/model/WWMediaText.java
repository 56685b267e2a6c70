/*
 * Stand-in for the WeCom (WeWork) open API (vendor jar, not served), written for this project.
 */
package com.tencent.wework.api.model;

/** A text message. */
public class WWMediaText extends BaseMessage {
    public String text;

    public WWMediaText(String text) {
        this.text = text;
    }
}
