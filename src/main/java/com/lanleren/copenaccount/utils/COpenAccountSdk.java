package com.lanleren.copenaccount.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.lanleren.copenaccount.progress.ProgressManager;
import com.lanleren.copenaccount.ui.OpenAccountActivity;
import com.lanleren.copenaccount.utils.net.OkLogger;
import com.lanleren.copenaccount.utils.net.ServerAddressInterceptor;
import com.lanleren.copenaccount.utils.net.UYouHttpClient;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * Entry of the account-opening module ("U友" mobile account opening):
 * {@code COpenAccountSdk.getInstance().start(activity, successActivity)} opens the opening form.
 * <p>
 * The module's server is the one named by the system property {@value #SERVER_PROPERTY} (e.g.
 * {@code http://127.0.0.1:8080/}); it is unset by default, and then every request of the module
 * fails with a network error. Addresses written in the code are never called: the HTTP client
 * given to {@link UYouHttpClient} sends every request to the configured server.
 */
public class COpenAccountSdk {

    /** System property with the address of the account-opening server. */
    public static final String SERVER_PROPERTY = "copenaccount.server";

    /** Version of this SDK, sent with every request. */
    public static final String SDK_VERSION = "1.0.0";

    /** Where the screen to open after a submitted order is kept (read by the confirm screen). */
    public static final String KEY_ACTION_PATH = "action_path";

    private static volatile COpenAccountSdk sInstance;

    private boolean clientInstalled;

    private COpenAccountSdk() {
    }

    public static COpenAccountSdk getInstance() {
        if (sInstance == null) {
            synchronized (COpenAccountSdk.class) {
                if (sInstance == null) {
                    sInstance = new COpenAccountSdk();
                }
            }
        }
        return sInstance;
    }

    /**
     * Opens the opening form from activity. successActivity is the class name of the screen to
     * show once an order is submitted; when no activity of this app has that name, the calling
     * activity is shown again instead.
     */
    public void start(Activity activity, String successActivity) {
        init(activity);
        AppConfigs.setStringSF(activity, KEY_ACTION_PATH, resolveSuccessActivity(activity, successActivity));
        activity.startActivity(new Intent(activity, OpenAccountActivity.class));
    }

    /**
     * Gives UYouHttpClient the module's HTTP client (once): requests go to the configured server,
     * report upload progress to ProgressManager and are logged.
     */
    public synchronized void init(Context context) {
        if (clientInstalled) {
            return;
        }
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(new ServerAddressInterceptor(COpenAccountSdk::serverBaseUrl))
                .connectTimeout(120, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS);
        ProgressManager.getInstance().with(builder);
        builder.addInterceptor(new OkLogger());
        UYouHttpClient.getInstance().setOkHttpClient(builder.build());
        clientInstalled = true;
    }

    /** The configured server address, or null when {@value #SERVER_PROPERTY} is unset or invalid. */
    public static HttpUrl serverBaseUrl() {
        String value = System.getProperty(SERVER_PROPERTY);
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        value = value.trim();
        if (!value.endsWith("/")) {
            value += "/";
        }
        return HttpUrl.parse(value);
    }

    /** path resolved against the configured server, or null when no server is configured. */
    public static String serverUrl(String path) {
        HttpUrl base = serverBaseUrl();
        if (base == null) {
            return null;
        }
        HttpUrl url = base.resolve(path);
        return url == null ? null : url.toString();
    }

    private static String resolveSuccessActivity(Activity activity, String successActivity) {
        String name = successActivity == null ? "" : successActivity.trim();
        if (!name.isEmpty()) {
            try {
                activity.getPackageManager().getActivityInfo(new ComponentName(activity.getPackageName(), name), 0);
                return name;
            } catch (PackageManager.NameNotFoundException e) {
                // not an activity of this app
            }
            ULogger.e("COpenAccountSdk", "no activity " + name + ", returning to " + activity.getClass().getName());
        }
        return activity.getClass().getName();
    }
}
