package com.welrolor.lianlian.np.bean;

import java.io.Serializable;

/**
 * Customer counts of one channel (source): total and by the server's two categories.
 */
public class ChannelStatistics implements Serializable {
    private String channelName;
    private int count;
    private int count1;
    private int count2;

    public String getChannelName() {
        return channelName;
    }

    public int getCount() {
        return count;
    }

    public int getCount1() {
        return count1;
    }

    public int getCount2() {
        return count2;
    }
}
