package com.welrolor.lianlian.np.bean;

import com.welrolor.context.bean.base.HttpResponse;

/**
 * The signed-in user (or another user of the company) as /getUserInfo gives it.
 */
public class UserInfo extends HttpResponse {
    private String userId;
    private String userName;
    private String nickName;
    private String englishName;
    private String telephone;
    private String email;
    private String empNum;
    private String title;
    private String deptName;
    private String cpyName;
    private String companyCode;
    private String userType;
    /** last day of the seat, "yyyy-MM-dd" */
    private String effectiveEnd;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getEnglishName() {
        return englishName;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getEmail() {
        return email;
    }

    public String getEmpNum() {
        return empNum;
    }

    public String getTitle() {
        return title;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getCpyName() {
        return cpyName;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public String getUserType() {
        return userType;
    }

    public String getEffectiveEnd() {
        return effectiveEnd;
    }
}
