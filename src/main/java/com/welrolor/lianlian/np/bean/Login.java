package com.welrolor.lianlian.np.bean;

import com.welrolor.context.bean.base.HttpResponse;

import java.util.List;

/**
 * Answer of the sign-in (/loginByMobile, /loginComapny): the session token and who signed in. flag "1" means
 * the user belongs to several companies and must pick one (company); storeList holds the stores of the
 * company signed in to. appType "2" is the fitness edition.
 */
public class Login extends HttpResponse {
    private String token;
    private String userId;
    private String name;
    private String appType;
    private String flag;
    private List<Company> company;
    private List<Store> storeList;
    private String needChangePassword;

    /** The envelope's status under its older name (the same value as httpStatus). */
    public String getStatus() {
        return getHttpStatus();
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getAppType() {
        return appType;
    }

    public String getFlag() {
        return flag;
    }

    public List<Company> getCompany() {
        return company;
    }

    public List<Store> getStoreList() {
        return storeList;
    }

    public String getNeedChangePassword() {
        return needChangePassword;
    }
}
