package com.welrolor.lianlian.np;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.welrolor.context.AppContext;
import com.welrolor.lianlian.np.bean.Login;
import com.welrolor.lianlian.np.repository.AccountRepo;
import com.welrolor.lianlian.np.view.activity.login.LoginActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class LoginJobTest extends AppTestBase {

    /** The first start's privacy dialog, agreed to as the user does. */
    static void agreePrivacy(FragmentActivity activity) {
        waitFor(() -> !activity.getSupportFragmentManager().getFragments().isEmpty());
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) {
                ((DialogFragment) f).getDialog().findViewById(R.id.ll_agree).performClick();
            }
        }
    }

    /** Waits for the activity to start another one and checks which (without opening it). */
    static Intent started(Activity from, Class<? extends Activity> expected) {
        Intent[] intent = new Intent[1];
        waitFor(() -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), intent[0].getComponent().getClassName());
        return intent[0];
    }

    /** A one-company user signs in: the main screen opens with the session stored. */
    @Test
    public void goodLoginReachesMainScreen() {
        LoginActivity login = launch(LoginActivity.class);
        agreePrivacy(login);
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_pwd, "abc12345");
        click(login, R.id.btn_login);
        started(login, MainActivity.class);
        assertFalse(AppContext.getToken().isEmpty());
        Login info = AccountRepo.getLoginInfo();
        assertEquals("10001", info.getUserId());
        assertEquals(AppContext.getToken(), info.getToken());
    }
}
