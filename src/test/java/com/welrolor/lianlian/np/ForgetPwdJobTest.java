package com.welrolor.lianlian.np;

import androidx.databinding.DataBindingUtil;

import com.welrolor.lianlian.np.databinding.ActivityLoginBinding;
import com.welrolor.lianlian.np.view.activity.login.ForgetPwdActivity;
import com.welrolor.lianlian.np.view.activity.login.LoginActivity;
import com.welrolor.lianlian.np.view.activity.login.SelectCompanyLoginActivity;
import com.welrolor.lianlian.np.view.activity.setting.ResetPwdActivity;

import org.junit.Test;

import static com.welrolor.lianlian.np.LoginJobTest.agreePrivacy;
import static com.welrolor.lianlian.np.LoginJobTest.clickRow;
import static com.welrolor.lianlian.np.LoginJobTest.signIn;
import static com.welrolor.lianlian.np.LoginJobTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The forgotten-password job: SMS code, (company,) new password, sign-in with it. */
public class ForgetPwdJobTest extends AppTestBase {

    /** From the login form's link to the SMS code step, with the code sent to the phone. */
    private ForgetPwdActivity sendCode(String phone) {
        LoginActivity login = launch(LoginActivity.class);
        agreePrivacy(login);
        ActivityLoginBinding form = DataBindingUtil.findBinding(login.findViewById(R.id.ll_root));
        tap(form.tvForgetPwd);
        ForgetPwdActivity forget = next(login, ForgetPwdActivity.class);
        type(forget, R.id.et_phone, phone);
        click(forget, R.id.tv_timer_down);
        // and the app has the reply (its countdown runs): the next step reads it
        waitFor(() -> server.lastSmsCode(phone) != null && !forget.findViewById(R.id.tv_timer_down).isClickable());
        return forget;
    }

    /** Sets the new password on the reset screen; the login form opens again. */
    private LoginActivity newPassword(ResetPwdActivity reset, String password) {
        type(reset, R.id.et_pwd, password);
        type(reset, R.id.et_confirm_pwd, password);
        click(reset, R.id.tv_finish);
        return next(reset, LoginActivity.class);
    }

    /** Code by SMS, a new password, and the new password signs in. */
    @Test
    public void resetPasswordThenSignInWithIt() {
        ForgetPwdActivity forget = sendCode("13800000001");
        type(forget, R.id.et_authCode, server.lastSmsCode("13800000001"));
        click(forget, R.id.tv_next_step);
        LoginActivity login = newPassword(next(forget, ResetPwdActivity.class), "newPass2024");
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_pwd, "newPass2024");
        click(login, R.id.btn_login);
        started(login, MainActivity.class);
    }

    /** A member of several companies picks the company before setting the new password. */
    @Test
    public void severalCompaniesPickCompanyFirst() {
        ForgetPwdActivity forget = sendCode("13800000002");
        type(forget, R.id.et_authCode, server.lastSmsCode("13800000002"));
        click(forget, R.id.tv_next_step);
        SelectCompanyLoginActivity company = next(forget, SelectCompanyLoginActivity.class);
        clickRow(company, "示例教育科技");
        newPassword(next(company, ResetPwdActivity.class), "Sales2025x");
        started(signIn("13800000002", "Sales2025x"), SelectCompanyLoginActivity.class);
    }

    /** A wrong code is refused with the server's message and the screen stays. */
    @Test
    public void wrongCodeIsRefused() {
        ForgetPwdActivity forget = sendCode("13800000001");
        type(forget, R.id.et_authCode, "000000".equals(server.lastSmsCode("13800000001")) ? "111111" : "000000");
        click(forget, R.id.tv_next_step);
        waitFor(() -> "验证码错误".equals(lastToast()));
        assertNull(shadowOf(forget).getNextStartedActivity());
        assertEquals("YWJjMTIzNDU=", server.getData().userByPhone("13800000001").get("password").getAsString());
    }
}
