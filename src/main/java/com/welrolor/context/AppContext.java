package com.welrolor.context;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.elvishew.xlog.XLog;
import com.tencent.mmkv.MMKV;
import com.welrolor.context.bean.IAuthInfo;
import com.welrolor.mmkv.config.DSConfig;

import java.util.List;

/**
 * Process-wide access to the Application, the activity the user sees, and the signed-in
 * account's credentials (token and user id). The credentials are kept in the SDK's own MMKV
 * store, so they outlive the process until the session ends.
 */
public class AppContext {
    private static final String TAG = "AppContext";

    private static final String KEY_TOKEN = "auth_token";
    private static final String KEY_UID = "auth_uid";

    private static Application sApplication;

    private static IAuthInfo sAuthInfo;

    private AppContext() {
    }

    /**
     * Called once by {@link LianLianApp#onCreate()}.
     */
    static synchronized void init(Application application) {
        sApplication = application;
        // Read the credentials again from this Application's store.
        sAuthInfo = null;
    }

    /**
     * The Application. Before {@link LianLianApp} has started (or when the app's Application is
     * another class) the process' current Application is looked up.
     */
    public static Application getAppContext() {
        Application app = sApplication;
        return app != null ? app : currentApplication();
    }

    /**
     * The activity on top of the app's stack that is still alive, or null when the app has no
     * such activity.
     */
    public static AppCompatActivity getActivityContext() {
        List<Activity> stack = IActivityLifecycle.getActivityStack();
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity activity = stack.get(i);
            if (activity instanceof AppCompatActivity && !activity.isFinishing()) {
                return (AppCompatActivity) activity;
            }
        }
        return null;
    }

    /**
     * The session token, "" when nobody is signed in.
     */
    public static String getToken() {
        IAuthInfo info = getAuthInfo();
        return info == null || info.getToken() == null ? "" : info.getToken();
    }

    /**
     * The signed-in user's id, "" when nobody is signed in.
     */
    public static String getUid() {
        IAuthInfo info = getAuthInfo();
        return info == null || info.getUid() == null ? "" : info.getUid();
    }

    /**
     * Whether the app itself may record audio, which is what call recording relies on where the
     * phone maker's own recording setting cannot be read.
     */
    public static boolean getAppRecordingPermission() {
        Application app = getAppContext();
        return app != null && ContextCompat.checkSelfPermission(app, Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Keeps the credentials of a sign-in (null signs out).
     */
    static synchronized void setAuthInfo(IAuthInfo info) {
        sAuthInfo = info;
        MMKV store = authStore();
        if (store == null) {
            return;
        }
        if (info == null) {
            store.removeValueForKey(KEY_TOKEN);
            store.removeValueForKey(KEY_UID);
        } else {
            store.encode(KEY_TOKEN, info.getToken() == null ? "" : info.getToken());
            store.encode(KEY_UID, info.getUid() == null ? "" : info.getUid());
        }
    }

    private static synchronized IAuthInfo getAuthInfo() {
        if (sAuthInfo == null) {
            MMKV store = authStore();
            if (store != null) {
                String token = store.decodeString(KEY_TOKEN, "");
                if (token != null && !token.isEmpty()) {
                    sAuthInfo = new IAuthInfo(token, store.decodeString(KEY_UID, ""));
                }
            }
        }
        return sAuthInfo;
    }

    private static MMKV authStore() {
        try {
            return MMKV.mmkvWithID(DSConfig.SDK_COMMON_DS);
        } catch (RuntimeException | Error e) {
            // MMKV not initialised yet: the credentials live in memory only.
            XLog.e(TAG + "->auth store unavailable: " + e);
            return null;
        }
    }

    @SuppressLint("PrivateApi")
    private static Application currentApplication() {
        try {
            Object app = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return app instanceof Application ? (Application) app : null;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
