package com.welrolor.lianlian.np.bean;

import com.welrolor.context.bean.base.HttpResponse;

/**
 * Member counts by the member list's categories (count1..count5).
 */
public class MemberCount extends HttpResponse {
    private String count1;
    private String count2;
    private String count3;
    private String count4;
    private String count5;

    public String getCount1() {
        return count1;
    }

    public String getCount2() {
        return count2;
    }

    public String getCount3() {
        return count3;
    }

    public String getCount4() {
        return count4;
    }

    public String getCount5() {
        return count5;
    }
}
