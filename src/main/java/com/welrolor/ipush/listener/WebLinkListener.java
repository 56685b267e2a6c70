/*
 * Single-method callback that hands a PushPhoneEvent2App bean to its implementer.
 */
package com.welrolor.ipush.listener;

import com.welrolor.ipush.bean.PushPhoneEvent2App;

/**
 * @Description: 推送监听回调接口
 */
public interface WebLinkListener {
    void onWebLinkListener(PushPhoneEvent2App bean);
}
