/*
 * Stand-in for Umeng share (com.umeng.umsdk:share-core, not served), written for this project.
 */
package com.umeng.socialize.bean;

/** Share targets the app names, each with the Android package of its app. */
public enum SHARE_MEDIA {
    WEIXIN("com.tencent.mm"),
    QQ("com.tencent.mobileqq");

    private final String packageName;

    SHARE_MEDIA(String packageName) {
        this.packageName = packageName;
    }

    /** Package of the platform's app; used to aim the share intent at it when installed. */
    public String getPackageName() {
        return packageName;
    }
}
