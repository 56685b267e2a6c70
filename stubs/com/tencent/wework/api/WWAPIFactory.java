/*
 * Stand-in for the WeCom (WeWork) open API (vendor jar, not served), written for this project.
 * It reaches the WeCom app only through Android intents; nothing of the vendor's is involved.
 */
package com.tencent.wework.api;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.tencent.wework.api.model.BaseMessage;
import com.tencent.wework.api.model.WWMediaFile;
import com.tencent.wework.api.model.WWMediaLink;
import com.tencent.wework.api.model.WWMediaText;

import java.io.File;

/** Creates the API object for a context. */
public class WWAPIFactory {

    /** Android package of the WeCom app. */
    static final String WECOM_PACKAGE = "com.tencent.wework";

    private WWAPIFactory() {
    }

    public static IWWAPI createWWAPI(Context context) {
        return new IntentApi(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    /**
     * isWWAppInstalled asks the PackageManager. openWWApp starts WeCom's launcher activity and
     * sendMessage hands the message to WeCom as an ACTION_SEND; both answer false when WeCom is
     * not installed or takes nothing.
     */
    private static final class IntentApi implements IWWAPI {
        private final Context context;
        private String scheme;

        IntentApi(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String scheme) {
            this.scheme = scheme;
            return scheme != null && !scheme.isEmpty();
        }

        @Override
        public boolean isWWAppInstalled() {
            try {
                context.getPackageManager().getPackageInfo(WECOM_PACKAGE, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

        @Override
        public boolean openWWApp() {
            if (!isWWAppInstalled()) {
                return false;
            }
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(WECOM_PACKAGE);
            return launch != null && start(launch);
        }

        @Override
        public boolean sendMessage(BaseMessage message) {
            if (message == null || !isWWAppInstalled()) {
                return false;
            }
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setPackage(WECOM_PACKAGE);
            if (message instanceof WWMediaText) {
                send.setType("text/plain");
                send.putExtra(Intent.EXTRA_TEXT, ((WWMediaText) message).text);
            } else if (message instanceof WWMediaLink) {
                WWMediaLink link = (WWMediaLink) message;
                send.setType("text/plain");
                send.putExtra(Intent.EXTRA_SUBJECT, link.title);
                String text = link.description == null ? link.webpageUrl : link.description + "\n" + link.webpageUrl;
                send.putExtra(Intent.EXTRA_TEXT, text);
            } else if (message instanceof WWMediaFile) {
                WWMediaFile file = (WWMediaFile) message;
                if (file.filePath == null) {
                    return false;
                }
                send.setType(file.mimeType());
                send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(file.filePath)));
                send.putExtra(Intent.EXTRA_TITLE, file.fileName);
            } else {
                return false;
            }
            return start(send);
        }

        private boolean start(Intent intent) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
                return true;
            } catch (ActivityNotFoundException | SecurityException e) {
                return false;
            }
        }
    }
}
