package com.welrolor.face;

/** The signed-in user as the app keeps it (JSON), as far as the face screens need it. */
public class UserInfo {

    private String userId;
    private String userName;
    private String companyCode;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getCompanyCode() {
        return companyCode;
    }
}
