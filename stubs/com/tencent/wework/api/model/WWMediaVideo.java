/*
 * Stand-in for the WeCom (WeWork) open API (vendor jar, not served), written for this project.
 */
package com.tencent.wework.api.model;

/** A video file message. */
public class WWMediaVideo extends WWMediaFile {
    @Override
    public String mimeType() {
        return "video/*";
    }
}
