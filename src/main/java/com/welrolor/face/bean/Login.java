package com.welrolor.face.bean;

import com.google.gson.JsonElement;

import java.util.List;

/**
 * Answer of the face login (/loginByFace). httpStatus "1" signed in, "0" no such authenticated
 * user; flag "1" means a company must be chosen from company. The app stores it as its login
 * info, so the fields the app reads from that (appType, name, storeList, msg) are kept too.
 */
public class Login {

    private String httpStatus;
    private String msg;
    private String token;
    private String userId;
    private String flag;
    private String appType;
    private String name;
    private List<JsonElement> company;
    private List<JsonElement> storeList;

    public String getHttpStatus() {
        return httpStatus;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public String getFlag() {
        return flag;
    }

    public List<JsonElement> getCompany() {
        return company;
    }
}
