/*
 * Upgrade step between the versions named in the class: it reads the installed app's version code
 * and stores it in AccountRepo as the current app version.
 */
package com.welrolor.lianlian.np.versionmanager;

import com.welrolor.lianlian.np.repository.AccountRepo;
import com.welrolor.utils.AppUtils;
import com.welrolor.utils.StringUtils;

/**
 * 版本升级策略
 */
public class Version2052501To2060801 implements UpdateStrategy {
    private static final String TAG = "Version2052501To2060801";

    @Override
    public void update() {
        // Appending an empty string turns the numeric version code into the String form that gets
        // stored.
        String currentVersionCode = AppUtils.getAppVersionCode() + "";
        String currentVersion = AccountRepo.getCurrentVersion();
        StringUtils.isEmpty(currentVersion);
        //保存当前版本的版本号
        AccountRepo.setCurrentAppVersion(currentVersionCode);
    }

}
