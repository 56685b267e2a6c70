package com.welrolor.phone.cache;

/**
 * 结构处理sip类型
 */
public class SipPhoneCache {
}
