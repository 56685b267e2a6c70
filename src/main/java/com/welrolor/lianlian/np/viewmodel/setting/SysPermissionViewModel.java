package com.welrolor.lianlian.np.viewmodel.setting;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.welrolor.context.AppContext;
import com.welrolor.context.viewmodel.BaseViewModel;

/**
 * The permission overview screen: opens the system's settings page of this app, where the user
 * grants what the app asked for.
 */
public class SysPermissionViewModel extends BaseViewModel {

    public void startSystemSettingActivity() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", AppContext.getAppContext().getPackageName(), null));
        navigate(intent);
    }
}
