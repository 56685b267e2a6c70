/*
 * Stand-in for the WeCom (WeWork) open API (vendor jar, not served), written for this project.
 */
package com.tencent.wework.api.model;

/** A web link message with title, description and thumbnail address. */
public class WWMediaLink extends BaseMessage {
    public String thumbUrl;
    public String webpageUrl;
    public String title;
    public String description;
}
