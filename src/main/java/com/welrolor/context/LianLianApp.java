package com.welrolor.context;

import android.app.Application;

import com.tencent.mmkv.MMKV;
import com.welrolor.context.bean.IAuthInfo;

/**
 * Base Application of the app: opens the MMKV stores, makes the Application reachable through
 * {@link AppContext}, and tracks the activity stack ({@link IActivityLifecycle}).
 */
public class LianLianApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        MMKV.initialize(this);
        AppContext.init(this);
        registerActivityLifecycleCallbacks(new IActivityLifecycle());
    }

    /**
     * Keeps the credentials of a successful sign-in; requests and {@link AppContext#getToken()} /
     * {@link AppContext#getUid()} use them from then on.
     */
    public static void setIAuthInfo(IAuthInfo iAuthInfo) {
        AppContext.setAuthInfo(iAuthInfo);
    }
}
