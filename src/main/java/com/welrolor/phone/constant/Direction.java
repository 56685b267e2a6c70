/*
 * Names the ways a video view may shift: left, right, or following the phone's movement.
 */
package com.welrolor.phone.constant;

public enum Direction {
    /**
     * 整个视频向左移动
     */
    left,
    /**
     * 整个视频向右移动
     */
    right,
    /**
     * 移动手机时，视频移动
     */
    move
}
