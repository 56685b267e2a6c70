/*
 * Adds one int check flag to the generic ListResponse; the flag reads 0 when never set.
 */
package com.welrolor.lianlian.np.bean;

import com.welrolor.context.bean.base.ListResponse;

public class PLMemberListResponse<T> extends ListResponse<T> {

    private int check;

    public int getCheck() {
        return check;
    }

    public void setCheck(int check) {
        this.check = check;
    }
}
