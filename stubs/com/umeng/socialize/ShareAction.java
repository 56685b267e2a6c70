/*
 * Stand-in for Umeng share (com.umeng.umsdk:share-core, not served), written for this project.
 * No Umeng service or platform SDK is involved: share() hands the link to Android's share sheet.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * Builds one share. share() starts an ACTION_SEND chooser with the link's title as subject and
 * "description\nurl" as text, aimed at the platform's app when it is installed.
 */
public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMWeb web;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public void share() {
        if (activity == null || web == null) {
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        if (web.getTitle() != null) {
            send.putExtra(Intent.EXTRA_SUBJECT, web.getTitle());
        }
        String text = web.getDescription() == null ? web.toUrl() : web.getDescription() + "\n" + web.toUrl();
        send.putExtra(Intent.EXTRA_TEXT, text);
        if (platform != null && isInstalled(platform.getPackageName())) {
            send.setPackage(platform.getPackageName());
        }
        try {
            activity.startActivity(Intent.createChooser(send, web.getTitle()));
        } catch (ActivityNotFoundException e) {
            // nothing on the device takes text shares
        }
    }

    private boolean isInstalled(String packageName) {
        try {
            activity.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
