package com.welrolor.context.constant;

/**
 * Screen events posted on the "screen_status_changed" bus key.
 */
public enum ScreenStatus {
    /**
     * 亮屏
     */
    SCREEN_ON,
    /**
     * 锁屏
     */
    SCREEN_OFF,
    /**
     * 解锁
     */
    SCREEN_USER_PRESENT
}
