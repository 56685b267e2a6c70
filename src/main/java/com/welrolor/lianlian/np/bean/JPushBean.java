package com.welrolor.lianlian.np.bean;

/**
 * The extras of a push notification (the same bean as the push module's).
 */
public class JPushBean extends com.welrolor.ipush.bean.JPushBean {
}
