/*
 * Lazily creates and caches two SPUtils handles in private mode, one on the "sp_ll" file for
 * account data and one on the file named by AppConfig.APP_SP_NAME for app-wide data.
 */
package com.welrolor.lianlian.np.utils;

import android.content.Context;

import com.blankj.utilcode.util.SPUtils;
import com.welrolor.lianlian.np.AppConfig;

public class MySpUtils {

    private static SPUtils accountSpInstance;
    private static SPUtils appSpInstance;

    public static SPUtils getAccountSP() {
        // The outer test skips locking once the handle exists; the inner test stops a thread that
        // waited on the lock from creating a second one.
        if (accountSpInstance == null) {
            synchronized (MySpUtils.class) {
                if (accountSpInstance == null) {
                    accountSpInstance = SPUtils.getInstance("sp_ll",Context.MODE_PRIVATE);
                }
            }
        }
        return accountSpInstance;
    }

    public static SPUtils getAppSP() {
        if (appSpInstance == null) {
            synchronized (MySpUtils.class) {
                if (appSpInstance == null) {
                    appSpInstance = SPUtils.getInstance(AppConfig.APP_SP_NAME,Context.MODE_PRIVATE);
                }
            }
        }
        return appSpInstance;
    }
}
