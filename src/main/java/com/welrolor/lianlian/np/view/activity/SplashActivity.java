/*
 * Launch screen that waits one second and then routes the user by saved state. With no token it
 * goes to login. Otherwise the login app type, the fingerprint setting and the last
 * re-authorisation time from CommonDataRepo decide between fingerprint login, a liveness check and
 * the main screen. On every route it fades out and finishes, so back does not return to it.
 */
package com.welrolor.lianlian.np.view.activity;

import android.content.Intent;
import android.os.Build;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.welrolor.context.AppContext;
import com.welrolor.context.viewmodel.BaseViewModel;
import com.welrolor.face.ui.LivnessVerifyActivity;
import com.welrolor.lianlian.np.MainActivity;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.Login;
import com.welrolor.lianlian.np.bean.UserAuth;
import com.welrolor.lianlian.np.databinding.ActivitySplashBinding;
import com.welrolor.lianlian.np.repository.AccountRepo;
import com.welrolor.lianlian.np.view.activity.base.BaseObserverActivity;
import com.welrolor.lianlian.np.view.activity.login.FingerprintAuthActivity;
import com.welrolor.lianlian.np.view.activity.login.LoginActivity;
import com.welrolor.mmkv.datastore.CommonDataRepo;
import com.welrolor.utils.FingerUtils;
import com.welrolor.utils.StringUtils;
import com.welrolor.utils.ThreadUtils;

public class SplashActivity extends BaseObserverActivity<ActivitySplashBinding, BaseViewModel> {
    private static final String TAG = "SplashActivity";

    @Override
    protected void initImmersionBar() {
        // Hides the navigation bar but keeps the status bar, whose font darkness comes from
        // statusBarDarkFont().
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .fullScreen(false)
                .statusBarDarkFont(statusBarDarkFont())
                .autoDarkModeEnable(true)
                .autoStatusBarDarkModeEnable(true)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .navigationBarColor(R.color.textColor)
                .init();
    }

    @Override
    protected void initUI() {
        super.initUI();
        // Routing runs on the UI thread after 1000 ms, so the splash layout stays visible for
        // about one second before the next screen starts.
        ThreadUtils.runOnUiThreadDelayed(() -> {
            // 如果token不存在，就到登录页面
            if (StringUtils.isEmpty(AppContext.getToken())) {
                startActivity(new Intent(this, LoginActivity.class));
            } else {
                //判断是否开启指纹登录功能，如果开启了指纹登录功能并且系统支持，就到指纹登录页面
                boolean fingerprintAuth = CommonDataRepo.getFingerprintAuth();
                //上次重新授权的时间，用于判断是否需要重新认证，ms
                long reAuth2Login = CommonDataRepo.getReAuth2Login();
                //如果上次重新授权登进的时间在30分钟内，就直接进入系统，否则需要重新授权
                if (fingerprintAuth && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && FingerUtils.getInstance(this).isHardFinger()
                        && FingerUtils.getInstance(this).isWindowSafe() && FingerUtils.getInstance(this).isHaveHandler()) {
                    Login loginInfo = AccountRepo.getLoginInfo();
                    // Only app type "2" is held to the 30-minute window; any other type, or
                    // missing login info, goes straight to MainActivity. For example, a
                    // re-authorisation 31 minutes ago gives 1,860,000 ms, which is above
                    // 1,800,000, so the fingerprint screen opens.
                    if (loginInfo != null && StringUtils.equals("2", loginInfo.getAppType())) {
                        if (System.currentTimeMillis() - reAuth2Login > 1800000L) {
                            startActivity(new Intent(this, FingerprintAuthActivity.class));
                        } else {
                            startActivity(new Intent(this, MainActivity.class));
                        }
                    } else {
                        startActivity(new Intent(this, MainActivity.class));
                    }
                } else {
                    Login loginInfo = AccountRepo.getLoginInfo();
                    // 判断是否是企业包2
                    if (loginInfo != null && StringUtils.equals("2", loginInfo.getAppType())) {
                        // 企业包2并且已经过核身
                        UserAuth userAuthInfo = AccountRepo.getUserAuthInfo();
                        // getValid() is boxed, so it is checked for null before being compared
                        // with 1. Users who have not been verified go to MainActivity without a
                        // liveness check.
                        if (userAuthInfo != null && userAuthInfo.getValid() != null && userAuthInfo.getValid() == 1) {
                            // 此处如果距离上次核身超过5天，则进行静默核身
                            if (System.currentTimeMillis() - reAuth2Login > 432000000L) {
                                startActivity(new Intent(this, LivnessVerifyActivity.class));
                            } else {
                                startActivity(new Intent(this, MainActivity.class));
                            }
                        } else {// 企业包2并且没有核身过
                            startActivity(new Intent(this, MainActivity.class));
                        }
                    } else {
                        startActivity(new Intent(this, MainActivity.class));
                    }
                }
            }
            // The fade transition is applied right after whichever startActivity ran and before
            // finish, on every route.
            overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);
            finish();
        }, 1000L);
    }
}
