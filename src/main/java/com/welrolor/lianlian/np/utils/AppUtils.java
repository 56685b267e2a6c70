package com.welrolor.lianlian.np.utils;

import android.app.Activity;

import com.welrolor.context.manager.SessionManager;

/**
 * Session helpers of the older screens; the session is ended by the app's SessionManager.
 */
public final class AppUtils {

    private AppUtils() {
    }

    /**
     * The server no longer accepts the session: sign out and go to the login screen.
     */
    public static void sessionExpired(Activity activity) {
        SessionManager.sessionExpired();
    }

    /**
     * The user signs out: the account's data is dropped, every screen is closed and the login
     * screen opens.
     */
    public static void logOut(Activity activity) {
        SessionManager.logOut();
    }
}
