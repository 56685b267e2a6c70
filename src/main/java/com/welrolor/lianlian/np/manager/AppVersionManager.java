/*
 * Reports the app edition. The login's app type is compared with "2", but the later assignment
 * makes LITE the result in every case, and each result is logged at warning level.
 */
package com.welrolor.lianlian.np.manager;

import android.util.Log;

import androidx.constraintlayout.motion.utils.Oscillator;

import com.welrolor.lianlian.np.bean.Login;
import com.welrolor.lianlian.np.repository.AccountRepo;
import com.welrolor.utils.StringUtils;

public class AppVersionManager {

    public enum AppVersion {
        LITE, ADVANCED
    }

    public static AppVersion getAppVersion(){
        AppVersion version = AppVersion.LITE;
        Login loginInfo = AccountRepo.getLoginInfo();
        // A null login or any app type other than "2" keeps LITE at this point.
        if (loginInfo != null && StringUtils.equals("2",loginInfo.getAppType())) {
            version = AppVersion.ADVANCED;
        }
        // 始终返回精简版
        version = AppVersion.LITE;
        Log.w(Oscillator.TAG, "getAppVersion: "+version );
        return version;
    }
}
