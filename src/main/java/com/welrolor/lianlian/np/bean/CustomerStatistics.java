package com.welrolor.lianlian.np.bean;

import com.welrolor.context.bean.base.HttpResponse;

/**
 * Customer counts for the statistics screen and the list badges (count = total, count1.. = by the server's
 * fixed categories).
 */
public class CustomerStatistics extends HttpResponse {
    private int count;
    private int count1;
    private int count2;
    private int count3;
    private int count4;
    private int count5;
    private int count6;
    private int count7;
    private int count8;
    private int count9;
    private int count10;
    private int count11;
    private int count12;
    private int count13;
    private int count14;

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

    public int getCount9() {
        return count9;
    }

    public int getCount10() {
        return count10;
    }

    public int getCount11() {
        return count11;
    }

    public int getCount12() {
        return count12;
    }

    public int getCount13() {
        return count13;
    }

    public int getCount14() {
        return count14;
    }
}
