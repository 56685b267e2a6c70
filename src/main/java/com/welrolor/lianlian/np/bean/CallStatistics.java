package com.welrolor.lianlian.np.bean;

import com.welrolor.context.bean.base.HttpResponse;

/**
 * Call counts of the statistics screen (count = total, count1.. = by the server's fixed categories).
 */
public class CallStatistics extends HttpResponse {
    private int count;
    private int count1;
    private int count2;
    private int count3;
    private int count4;
    private int count5;
    private int count6;
    private int count7;
    private int count8;

    public int getCount() {
        return count;
    }

    public int getCount1() {
        return count1;
    }

    public int getCount2() {
        return count2;
    }

    public int getCount3() {
        return count3;
    }

    public int getCount4() {
        return count4;
    }

    public int getCount5() {
        return count5;
    }

    public int getCount6() {
        return count6;
    }

    public int getCount7() {
        return count7;
    }

    public int getCount8() {
        return count8;
    }
}
