package com.welrolor.context.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.elvishew.xlog.XLog;
import com.welrolor.context.AppContext;
import com.welrolor.context.IActivityLifecycle;
import com.welrolor.context.LianLianApp;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.context.db.AppDBManager;
import com.welrolor.lianlian.np.view.activity.login.LoginActivity;
import com.welrolor.mmkv.AccountMMKV;

/**
 * Ends the signed-in session, either because the server no longer accepts its token or because
 * the user signs out: the credentials are dropped (on sign-out the account's stored data too),
 * every screen is closed and the login screen opens.
 */
public class SessionManager {
    private static final String TAG = "SessionManager";

    private SessionManager() {
    }

    /**
     * The server said the session's token is no longer valid. Only the first report of a session
     * ends it; later ones (other requests of the same moment) find nobody signed in and do
     * nothing.
     */
    public static synchronized void sessionExpired() {
        if (AppContext.getToken().isEmpty()) {
            XLog.d(TAG + "->sessionExpired: no session");
            return;
        }
        ToastUtils.showMessage("登录已失效，请重新登录");
        LianLianApp.setIAuthInfo(null);
        toLogin();
    }

    /**
     * The user signs out: besides the credentials, the signed-in account's data is dropped: what
     * the account store holds (login info, user info, the account's settings and histories) and
     * the local database (recordings not yet uploaded, local call tasks), as the sign-out dialog
     * warns.
     */
    public static synchronized void logOut() {
        LianLianApp.setIAuthInfo(null);
        AccountMMKV.clearAll();
        ThreadPoolManager.newInstance().addExecuteTask(() -> {
            try {
                AppDBManager.clearAllTables();
            } catch (RuntimeException e) {
                XLog.e(TAG + "->clearing the local database failed: " + e);
            }
        });
        toLogin();
    }

    /**
     * Opens the login screen as the only screen.
     */
    private static void toLogin() {
        Context context = AppContext.getAppContext();
        if (context != null) {
            Intent intent = new Intent(context, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
        for (Activity activity : IActivityLifecycle.getActivityStack()) {
            activity.finish();
        }
    }
}
