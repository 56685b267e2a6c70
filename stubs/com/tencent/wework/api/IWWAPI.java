/*
 * Stand-in for the WeCom (WeWork) open API (vendor jar, not served), written for this project.
 */
package com.tencent.wework.api;

import com.tencent.wework.api.model.BaseMessage;

/** Talks to the WeCom app installed on the device. */
public interface IWWAPI {
    boolean registerApp(String scheme);

    boolean isWWAppInstalled();

    boolean openWWApp();

    boolean sendMessage(BaseMessage message);
}
