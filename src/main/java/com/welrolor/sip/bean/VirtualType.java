package com.welrolor.sip.bean;

/**
 * What a virtual (X) number is requested for: a call or a text message.
 */
public enum VirtualType {
    DIAL,
    SMS
}
