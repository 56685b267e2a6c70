package com.welrolor.lianlian.np;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.welrolor.lianlian.np.view.activity.SplashActivity;
import com.welrolor.lianlian.np.view.activity.login.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

public class LauncherTest extends AppTestBase {

    /** With no one signed in, the launcher's splash opens the login form. */
    @Test
    public void launcherReachesLoginForm() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        Activity splash = launch(SplashActivity.class);
        LoginActivity login = next(splash, LoginActivity.class);
        seen(login.findViewById(R.id.et_phone));
        seen(login.findViewById(R.id.et_pwd));
        assertEquals("登录", read(login, R.id.btn_login));
    }
}
