package com.welrolor.lianlian.np.bean;

import com.welrolor.context.bean.base.HttpResponse;

import java.util.List;

/**
 * Answer of the forgotten-password SMS steps: the token that allows the reset, flag "1" when the user is in
 * several companies (company lists them).
 */
public class CheckVerifyCodeBean extends HttpResponse {
    private String token;
    private String flag;
    private List<Company> company;

    public String getToken() {
        return token;
    }

    public String getFlag() {
        return flag;
    }

    public List<Company> getCompany() {
        return company;
    }
}
