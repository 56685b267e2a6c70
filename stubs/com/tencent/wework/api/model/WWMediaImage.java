/*
 * Stand-in for the WeCom (WeWork) open API (vendor jar, not served), written for this project.
 */
package com.tencent.wework.api.model;

/** An image file message. */
public class WWMediaImage extends WWMediaFile {
    @Override
    public String mimeType() {
        return "image/*";
    }
}
