/*
 * Holds the unique string codes "1001" to "1011" for recording-playback notifications and related
 * signals. A new code must not reuse an existing value.
 */
package com.welrolor.lianlian.np.constant;

/**
 * @desc : 录音播放，发送通知相关常量
 */
public class PlayControConstant {

    public static final String MEDIA_TYPE_ERROR = "1001";
    public static final String MEDIA_TYPE_FINISH = "1002";
    public static final String MEDIA_TYPE = "1003";
    public static final String MEDIA_TYPE_RESUME = "1004";
    public static final String MEDIA_TYPE_STOP = "1005";
    public static final String MEDIA_TYPE_PAUSE = "1006";
    public static final String MEDIA_PLAY = "1007";
    /**
     * The codes from 1008 to 1010 signal list refreshes and changes between foreground and
     * background, not playback state.
     */
    public static final String REFRESH_CUSTOMER_LIST="1008";
   public static final String APP_IS_FORE_BACK="1009";
   public static final String REFRESH_RECORD_LIST="1010";
   public static final String MEDIA_TYPE_TOTAL_DURATION="1011";

}
