package com.welrolor.lianlian.np.bean;

import com.welrolor.context.bean.base.HttpResponse;

/**
 * Answer of the registration steps: the new account's uid, its phone and the invitation code.
 */
public class RegisterBean extends HttpResponse {
    private String uid;
    private String phone;
    private String inviteCode;

    public String getUid() {
        return uid;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getInviteCode() {
        return inviteCode;
    }
}
