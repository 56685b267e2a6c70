package com.welrolor.lianlian.np;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.welrolor.context.AppContext;
import com.welrolor.face.ui.LivnessVerifyActivity;
import com.welrolor.lianlian.np.bean.Login;
import com.welrolor.lianlian.np.repository.AccountRepo;
import com.welrolor.lianlian.np.view.activity.SplashActivity;
import com.welrolor.lianlian.np.view.activity.fitness.SelectStoreForLoginActivity;
import com.welrolor.lianlian.np.view.activity.login.LoginActivity;
import com.welrolor.lianlian.np.view.activity.login.SelectCompanyLoginActivity;
import com.welrolor.map.LocationManager;
import com.welrolor.mmkv.datastore.CommonDataRepo;
import com.welrolor.stubserver.Data;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The login job: sign-in, company and store choice, log-out, and the next start. */
public class LoginJobTest extends AppTestBase {

    /** The first start's privacy dialog, agreed to as the user does. */
    static void agreePrivacy(FragmentActivity activity) {
        waitFor(() -> !activity.getSupportFragmentManager().getFragments().isEmpty());
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) {
                tap(((DialogFragment) f).getDialog().findViewById(R.id.ll_agree));
            }
        }
    }

    /** Waits for the activity to start another one and checks which (without opening it). */
    static Intent started(Context from, Class<? extends Activity> expected) {
        Intent[] intent = new Intent[1];
        waitFor(() -> (intent[0] = from instanceof Activity ? shadowOf((Activity) from).getNextStartedActivity()
                : shadowOf((Application) from).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), intent[0].getComponent().getClassName());
        return intent[0];
    }

    /** Clicks the row of a list whose text is the given name. */
    static void clickRow(Activity activity, String name) {
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        View[] row = new View[1];
        waitFor(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 720, 1280);
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView tv = list.getChildAt(i).findViewById(R.id.tv_name);
                if (tv != null && name.equals(tv.getText().toString())) {
                    row[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        tap(row[0]);
    }

    /** Opens the login form, agrees to the first start's privacy dialog, types and taps the login button. */
    static LoginActivity signIn(String phone, String password) {
        LoginActivity login = launch(LoginActivity.class);
        agreePrivacy(login);
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_pwd, password);
        click(login, R.id.btn_login);
        return login;
    }

    /** A one-company user signs in: the main screen opens with the session stored. */
    @Test
    public void goodLoginReachesMainScreen() {
        LoginActivity login = signIn("13800000001", "abc12345");
        started(login, MainActivity.class);
        assertEquals("10001", server.getData().session(AppContext.getToken(), Data.Kind.COMPANY).userId);
        Login info = AccountRepo.getLoginInfo();
        assertEquals("10001", info.getUserId());
        assertEquals(AppContext.getToken(), info.getToken());
    }

    /**
     * Refused logins stay on the form: a phone that is not a mobile number is stopped by the
     * form itself, a wrong password by the server, whose message is shown.
     */
    @Test
    public void refusedLoginStaysOnForm() {
        LoginActivity login = signIn("", "abc12345");
        assertEquals("请输入正确的手机号", lastToast());
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_pwd, "wrong-pass1");
        click(login, R.id.btn_login);
        waitFor(() -> "手机号或密码错误".equals(lastToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        assertTrue(AppContext.getToken().isEmpty());
        assertTrue(server.getData().table("loginRecords").isEmpty());
    }

    /**
     * A user of two companies chooses one, then one of its stores: signed in to that company,
     * working in that store, on the main screen.
     */
    @Test
    public void severalCompaniesChooseCompanyThenStore() {
        LoginActivity login = signIn("13800000002", "Sales2024");
        SelectCompanyLoginActivity company = next(login, SelectCompanyLoginActivity.class);
        clickRow(company, "示例健身连锁");
        SelectStoreForLoginActivity store = next(company, SelectStoreForLoginActivity.class);
        clickRow(store, "示例健身·东区店");
        started(store, MainActivity.class);
        Data.Session session = server.getData().session(AppContext.getToken(), Data.Kind.COMPANY);
        assertEquals("1001", session.cid);
        assertEquals("2002", session.storeId);
        assertEquals("2002", AccountRepo.getCurrentStore().getId());
    }

    /** A company with one store: the store is switched to without asking. */
    @Test
    public void companyWithOneStoreSwitchesToIt() {
        LoginActivity login = signIn("13800000002", "Sales2024");
        SelectCompanyLoginActivity company = next(login, SelectCompanyLoginActivity.class);
        clickRow(company, "示例教育科技");
        started(company, MainActivity.class);
        Data.Session session = server.getData().session(AppContext.getToken(), Data.Kind.COMPANY);
        assertEquals("1002", session.cid);
        assertEquals("2101", AccountRepo.getCurrentStore().getId());
    }

    /** The one-store switch still opens the main screen where the company screen is destroyed once it finishes, as on a device. */
    @Test
    public void oneStoreSwitchOutlivesAFinishedCompanyScreen() {
        ActivityController<SelectCompanyLoginActivity> company = opened(signIn("13800000002", "Sales2024"), SelectCompanyLoginActivity.class);
        clickRow(company.get(), "示例教育科技");
        waitFor(company.get()::isFinishing);
        company.pause().stop().destroy();
        started(company.get(), MainActivity.class);
        assertEquals("2101", AccountRepo.getCurrentStore().getId());
    }

    /**
     * Signing out from the settings tab ends the session on the server and here, and opens the
     * login form.
     */
    @Test
    public void logOutClearsSession() {
        View mine = SettingsJobTest.mine("13800000001", "abc12345").getView();
        String token = AppContext.getToken();
        tap(mine, R.id.btn_logout);
        Dialog[] dialog = new Dialog[1];
        // the confirmation, not the company notice that the token check may bring at the same time
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing()
                && viewWithText((dialog[0] = d).getWindow().getDecorView(), "确定退出登录吗？退出后未上传完成的话单将会丢失，请谨慎操作。") != null));
        tap(dialog[0].findViewById(R.id.tv_confirm));
        waitFor(() -> AppContext.getToken().isEmpty());
        assertNull(server.getData().session(token, Data.Kind.COMPANY));
        assertNull(AccountRepo.getLoginInfo());
        started(RuntimeEnvironment.getApplication(), LoginActivity.class);
    }

    /** With a stored session, the next start goes from the splash past the login form. */
    @Test
    public void secondStartSkipsLoginForm() {
        started(signIn("13800000001", "abc12345"), MainActivity.class);
        started(launch(SplashActivity.class), MainActivity.class);
    }

    /**
     * A face-verified user of the appType "2" edition is sent to the face re-check when the last
     * verification is more than 5 days old, and straight on before that.
     */
    @Test
    public void faceRecheckAfterFiveDays() {
        signInToMain("13800000003", "coach888a");
        waitFor(() -> AccountRepo.getUserAuthInfo() != null);
        started(launch(SplashActivity.class), MainActivity.class);
        // the last verification (the sign-in) was 5 days and a minute ago
        CommonDataRepo.setReAuth2Login(CommonDataRepo.getReAuth2Login() - Duration.ofDays(5).plusMinutes(1).toMillis());
        started(launch(SplashActivity.class), LivnessVerifyActivity.class);
    }

    /**
     * Location is off at the first sign-in and on before the next (location permitted): from then on the app
     * follows the phone, so a move is known without asking again.
     */
    @Test
    public void positionFollowsThePhoneOnceLocationIsOn() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        android.location.LocationManager lm = app.getSystemService(android.location.LocationManager.class);
        for (String provider : lm.getAllProviders()) shadowOf(lm).setProviderEnabled(provider, false);
        signInToMain("13800000001", "abc12345");
        shadowOf(lm).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).simulateLocation(fix(23.13, 113.26));
        signInToMain("13800000001", "abc12345");
        shadowOf(lm).simulateLocation(fix(22.54, 114.06));
        waitFor(() -> LocationManager.getLocation().getLatitude() == 22.54);
    }

    private static Location fix(double latitude, double longitude) {
        Location fix = new Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return fix;
    }
}
