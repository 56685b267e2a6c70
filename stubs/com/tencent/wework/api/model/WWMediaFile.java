/*
 * Stand-in for the WeCom (WeWork) open API (vendor jar, not served), written for this project.
 */
package com.tencent.wework.api.model;

/** A file message: the file's name and path on the device. */
public class WWMediaFile extends BaseMessage {
    public String fileName;
    public String filePath;

    /** MIME type of the share intent. */
    public String mimeType() {
        return "*/*";
    }
}
